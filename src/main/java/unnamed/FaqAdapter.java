/*
 * Expandable-list adapter for FAQ text. Each group is a question string from groups, and that
 * group's children are the answer strings stored in childrenByGroup under the same string. Group
 * rows inflate group_winit_faq and show the question in bold; child rows inflate item_winit_faq
 * and show the answer. Both kinds of row reuse the passed view when there is one. IDs are plain
 * positions, and hasStableIds returns false to match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;

import java.util.HashMap;
import java.util.List;

public class FaqAdapter extends BaseExpandableListAdapter {
    public Context context;
    public List<String> groups;
    public HashMap<String, List<String>> childrenByGroup;

    public FaqAdapter(Context context, List<String> groups, HashMap<String, List<String>> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Every group string must be a key in childrenByGroup. A missing key makes get return
        // null, and the next call throws NullPointerException; getChildrenCount has the same rule.
        return this.childrenByGroup.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: child 0 has id 0 in every group.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childrenByGroup.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
                             ViewGroup parent) {
        String answer = (String) getChild(groupPosition, childPosition);

        // New rows are inflated only when no view is recycled. With a null parent the layout's
        // root layout params are dropped.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_winit_faq, null);
        }

        TextView textView = (TextView) view.findViewById(R.id.txt_faq_answer);
        // The text goes through HeapInternal's wrapper, not a direct TextView.setText call.
        HeapInternal.suppress_android_widget_TextView_setText(textView, answer);

        return view;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        String group = (String) getGroup(groupPosition);

        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.group_winit_faq, null);
        }

        TextView textView = (TextView) view.findViewById(R.id.txt_faq_question);
        // Bold is applied on every bind, so recycled rows keep it too.
        textView.setTypeface(null, Typeface.BOLD);
        HeapInternal.suppress_android_widget_TextView_setText(textView, group);

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Positions are not stable ids, since they change when the lists change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
