package unnamed;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Adapter with item view delegates, click forwarding and an optional selection mode */
public abstract class SelectionAdapter<I> extends RecyclerView.Adapter<ClickableViewHolder> implements ViewHolderCallback {
    /**
     * Held weakly so the adapter does not keep the callback alive; getCallback returns null once
     * it has been collected.
     */
    public WeakReference<ResultCallback2<SelectionAdapter>> callbackRef;
    public List<I> items;
    public WeakReference<OnItemClickListener> itemClickListenerRef;
    public WeakReference<OnSelectionChangedListener> selectionListenerRef;
    public IdGenerator delegate;
    public boolean selectionMode = false;
    public SparseBooleanArray selectedItems;

    /**
     * Default constructor
     */
    public SelectionAdapter() {
        initState();

    }

    /**
     * Sets adapter items as a copy of the given list
     */
    public void setItems(List<I> items) {
        // Copied so later changes to the caller's list do not reach the adapter. Observers are not
        // notified, and selection stays keyed by position across the new list.
        this.items = new ArrayList<>(items);
    }

    /**
     * Registers an item view delegate
     */
    public void addDecoration(ItemViewDelegate delegate) {
        this.delegate.addDelegate(delegate);
    }

    /**
     * Makes this adapter the holder's click callback while the view is attached
     */
    @Override
    public void onViewAttachedToWindow(ClickableViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The holder forwards clicks to this adapter only while attached; detaching clears the
        // listener so off-screen holders report nothing.
        holder.setListener(this);

    }


    @Override
    public void onViewDetachedFromWindow(ClickableViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.setListener(null);
    }

    /**
     * Unregisters an item view delegate
     */
    public void removeDecoration(ItemViewDelegate delegate) {
        this.delegate.removeDelegate(delegate);
    }

    /**
     * Sets callback instance, notified at once when the adapter already has items
     */
    public void setCallback(ResultCallback2<SelectionAdapter> callback) {
        if (callback == null) {
            this.callbackRef = null;
        } else {
            this.callbackRef = new WeakReference<>(callback);
            // A callback registered after items were set is told at once, so it does not wait for
            // a later change.
            if (hasItems()) {
                callback.onSuccess(this);
            }
        }
    }

    /**
     * Reads value of callback weak reference
     */
    public ResultCallback2<SelectionAdapter> getCallback() {
        return this.callbackRef != null ? this.callbackRef.get() : null;
    }

    /**
     * Sets the item click listener, held by a weak reference
     */
    public void setItemClickListener(OnItemClickListener listener) {
        if (listener == null) {
            this.itemClickListenerRef = null;
        } else {
            this.itemClickListenerRef = new WeakReference<>(listener);
        }
    }

    /**
     * Reads listener field from weak reference
     */
    public OnItemClickListener getItemClickListener() {
        return this.itemClickListenerRef != null ? this.itemClickListenerRef.get() : null;
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        if (listener == null) {
            this.selectionListenerRef = null;
        } else {
            this.selectionListenerRef = new WeakReference<>(listener);
        }
    }

    public OnSelectionChangedListener getSelectionListener() {
        return this.selectionListenerRef != null ? this.selectionListenerRef.get() : null;
    }

    /**
     * Counts only positions below the item count. With 3 items and positions 1 and 5 selected,
     * this returns 1.
     */
    public int getSelectedCount() {
        int selectedCount = 0;
        int itemsCount = getItemCount();
        for (int i = 0; i < itemsCount; i++) {
            if (selectedItems.get(i)) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    /**
     * Returns the selection state of the items by position
     */
    public SparseBooleanArray getSelectedItems() {
        return selectedItems;
    }

    public I getItem(int position) {
        int itemsCount = getItemCount();
        // Only the upper bound is checked here; a negative position is left to List.get to reject.
        if (position >= itemsCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("index: %s, itemsCount: %s", position, itemsCount));
        }
        return items.get(position);
    }

    /**
     * Returns true when there were items added to adapter
     */
    public boolean hasItems() {
        return getItemCount() > 0;
    }

    /**
     * Called from the constructor. Calling it again clears the selection and replaces the delegate
     * registry, dropping every registered delegate.
     */
    public void initState() {
        this.selectedItems = new SparseBooleanArray();
        this.delegate = new IdGenerator();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        // Switching mode neither clears the selection nor refreshes rows already on screen.
        this.selectionMode = selectionMode;
    }

    /**
     * Toggles the selection of the clicked item in selection mode, otherwise forwards the click to the listener
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        // Position is read at click time, so it reflects moves since the holder was bound.
        int position = holder.getAdapterPosition();
        if (selectionMode) {
            // Flips the stored state and sets it on the view directly, without a rebind.
            boolean activated = !selectedItems.get(position);
            holder.itemView.setActivated(activated);
            selectedItems.put(position, activated);
            OnSelectionChangedListener listener = SelectionAdapter.this.getSelectionListener();
            if (listener != null) {
                listener.onSelectionChanged(SelectionAdapter.this, position, activated);
            }
        } else {
            OnItemClickListener listener = SelectionAdapter.this.getItemClickListener();
            if (listener != null) {
                listener.onItemClick(SelectionAdapter.this, holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(this, position);
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        delegate.onBindViewHolder(this, holder, position);
        // Reapplies the stored state because holders are recycled between positions.
        if (selectionMode) {
            boolean activated = selectedItems.get(position);
            holder.itemView.setActivated(activated);
        }
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(this, parent, viewType);
    }

    /**
     * Sets the selection state of an item and refreshes it
     */
    public void setSelected(int position, boolean selected) {
        selectedItems.put(position, selected);
        // The change shows on the view only in selection mode, since onBindViewHolder applies it
        // only then.
        notifyItemChanged(position);
    }

    /**
     * Returns the items attached to adapter
     */
    public List<I> getItems() {
        return items;
    }

    /**
     * Receives item click events when selection mode is off
     */
    public interface OnItemClickListener {
        void onItemClick(SelectionAdapter<?> adapter, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(SelectionAdapter<?> adapter, int position, boolean selected);
    }
}
