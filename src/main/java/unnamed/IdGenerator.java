package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out view type ids ({@link #counter}) and, per adapter, keeps the item view delegates by
 * their view type and dispatches the adapter's calls to the delegate that takes the item.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class IdGenerator {

    /** The next free view type id. */
    public static final AtomicInteger counter = new AtomicInteger();

    private final SparseArray<ItemViewDelegate> delegates = new SparseArray<>();

    public void addDelegate(ItemViewDelegate delegate) {
        delegates.put(delegate.getViewType(), delegate);
    }

    public void removeDelegate(ItemViewDelegate delegate) {
        delegates.remove(delegate.getViewType());
    }

    public int getItemViewType(SelectionAdapter adapter, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate delegate = delegates.valueAt(i);
            if (delegate.isForViewType(adapter, position)) {
                return delegate.getViewType();
            }
        }
        throw new IllegalStateException("No delegate for the item at position " + position);
    }

    public ClickableViewHolder onCreateViewHolder(SelectionAdapter adapter, ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(adapter, parent);
    }

    public void onBindViewHolder(SelectionAdapter adapter, ClickableViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(adapter, holder, position);
    }
}
