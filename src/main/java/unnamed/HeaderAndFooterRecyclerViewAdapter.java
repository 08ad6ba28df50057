package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link HeaderFooterAdapter} whose subclasses name the content rows "items" ({@code getCount},
 * {@code onCreateItemViewHolder}, {@code onBindItemViewHolder}) and count headers and footers
 * with {@code getHeadersCount} and {@code getFootersCount}.
 */
public abstract class HeaderAndFooterRecyclerViewAdapter extends HeaderFooterAdapter {

    public abstract int getCount();

    public abstract int getHeadersCount();

    public abstract int getFootersCount();

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getHeaderItemCount() {
        return getHeadersCount();
    }

    @Override
    public int getContentItemCount() {
        return getCount();
    }

    @Override
    public int getFooterItemCount() {
        return getFootersCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }
}
