/*
 * Holds a pipe-delimited string and splits it into a list on request.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PipeSeparatedList {

    public final String value;

    public List<String> items = new ArrayList<>();

    public PipeSeparatedList(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public List<String> getItems() {
        if (!TextUtils.isEmpty(value)) {
            // The pipe is escaped because split takes a regex, so "a|b" gives [a, b]. An empty or
            // null value keeps the previous list.
            items = Arrays.asList(value.split("\\|"));
        }
        return items;
    }
}
