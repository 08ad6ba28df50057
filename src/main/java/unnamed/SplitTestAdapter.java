package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.SplitTestData;

import java.util.List;

/**
 * Rows of the split test QA page: each test's id and name, and a box checked while its enabled
 * flag is "1". The list is shared with the fragment, which toggles the flags and redraws.
 */
public class SplitTestAdapter extends ArrayAdapter<SplitTestData> {

    private final int resource;
    private final LayoutInflater inflater;

    public SplitTestAdapter(Context context, int resource, List<SplitTestData> splitTests, Activity activity) {
        super(context, resource, splitTests);
        this.resource = resource;
        this.inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(resource, parent, false);
        SplitTestData splitTest = getItem(position);
        TextView name = row.findViewById(R.id.tv_split_test_name);
        CheckBox enabled = row.findViewById(R.id.cb_split_test_enabled);
        name.setText(splitTest.getId() + " " + (splitTest.getName() != null ? splitTest.getName() : splitTest.getTestName()));
        enabled.setChecked("1".equals(splitTest.getEnabled()));
        return row;
    }
}
