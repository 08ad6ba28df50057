/*
 * Keeps the given strings; the array is stored as passed, not copied.
 */
package unnamed;

public class StringArrayHolder {
    public String[] values;

    public StringArrayHolder(String... values) {
        this.values = values;
    }

    public String[] getValues() {
        return values;
    }
}
