package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter laid out as header rows, then content rows, then footer rows. Subclasses
 * give each section's count, holders and binding; positions handed to them are relative to their
 * section. The section methods go by two sets of names: {@code getHeaderItemCount},
 * {@code onCreateHeaderViewHolder}, {@code onBindHeaderViewHolder}... and the shorter
 * {@code getHeaderCount}, {@code createHeaderHolder}, {@code bindHeader}...; the first set
 * falls back to the second, so a subclass overrides whichever it uses.
 */
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_CONTENT = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    public int getHeaderItemCount() {
        return getHeaderCount();
    }

    public int getContentItemCount() {
        return 0;
    }

    public int getFooterItemCount() {
        return getFooterCount();
    }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return createContentHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeader(holder, position);
    }

    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContent(holder, position);
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFooter(holder, position);
    }

    public int getHeaderCount() {
        return 0;
    }

    public int getFooterCount() {
        return 0;
    }

    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public RecyclerView.ViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindHeader(RecyclerView.ViewHolder holder, int position) {
    }

    public void bindContent(RecyclerView.ViewHolder holder, int position) {
    }

    public void bindFooter(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return getHeaderItemCount() + getContentItemCount() + getFooterItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderItemCount();
        if (position < headers) {
            return VIEW_TYPE_HEADER;
        }
        return position - headers < getContentItemCount() ? VIEW_TYPE_CONTENT : VIEW_TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, viewType);
            case VIEW_TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, viewType);
            default:
                return onCreateContentViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = getHeaderItemCount();
        int content = getContentItemCount();
        if (position < headers) {
            onBindHeaderViewHolder(holder, position);
        } else if (position - headers < content) {
            onBindContentViewHolder(holder, position - headers);
        } else {
            onBindFooterViewHolder(holder, position - headers - content);
        }
    }

    /** Notifies a change of content rows, by their position within the content. */
    public void notifyContentItemRangeChanged(int positionStart, int itemCount) {
        notifyItemRangeChanged(getHeaderItemCount() + positionStart, itemCount);
    }

    public void notifyContentItemRangeInserted(int positionStart, int itemCount) {
        notifyItemRangeInserted(getHeaderItemCount() + positionStart, itemCount);
    }

    public void notifyContentItemRangeRemoved(int positionStart, int itemCount) {
        notifyItemRangeRemoved(getHeaderItemCount() + positionStart, itemCount);
    }
}
