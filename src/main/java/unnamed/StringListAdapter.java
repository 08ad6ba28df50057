/*
 * An ArrayAdapter of strings that also stores a mode, a selected index, a secondary index and
 * header, footer and allow-none flags for code that renders or queries the list. The setters for
 * mode and for the indexes call notifyDataSetChanged so attached views redraw; the three boolean
 * setters do not.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class StringListAdapter extends ArrayAdapter<String> {
    public int mode;
    public int selectedIndex;
    public int secondaryIndex;
    public boolean showFooter = false;
    public boolean showHeader = false;
    public boolean allowNone = false;

    public StringListAdapter(Context context, int resource, int textViewResourceId, List<String> items) {
        super(context, resource, textViewResourceId, items);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    /**
     * Sets both indexes and then refreshes once, avoiding the two redraws that separate
     * setSelectedIndex and setSecondaryIndex calls would cause.
     */
    public void setIndexes(int selectedIndex, int secondaryIndex) {
        this.selectedIndex = selectedIndex;
        this.secondaryIndex = secondaryIndex;
        mode = mode;
        notifyDataSetChanged();
    }

    public void setSecondaryIndex(int secondaryIndex) {
        this.secondaryIndex = secondaryIndex;
        notifyDataSetChanged();
    }

    /**
     * No notifyDataSetChanged here, so the change shows only after the next refresh, such as a
     * later setMode or setSelectedIndex call.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setAllowNone(boolean allowNone) {
        this.allowNone = allowNone;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {

        return showFooter;
    }

    @Override
    public boolean isEnabled(int i) {
        return super.isEnabled(i);
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public boolean isAllowNone() {
        return allowNone;
    }
}
