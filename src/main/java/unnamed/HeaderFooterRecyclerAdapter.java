package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link HeaderFooterAdapter} whose subclasses name their section holders
 * {@code onCreate...ItemViewHolder} and {@code onBind...ItemViewHolder}.
 */
public abstract class HeaderFooterRecyclerAdapter extends HeaderFooterAdapter {

    public abstract RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return onCreateHeaderItemViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return onCreateContentItemViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return onCreateFooterItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindHeaderItemViewHolder(holder, position);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindContentItemViewHolder(holder, position);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindFooterItemViewHolder(holder, position);
    }
}
