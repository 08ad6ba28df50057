/*
 * Binds a list item's views and turns a tap anywhere on the item into a call to an optional,
 * weakly held callback.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.heapanalytics.android.internal.HeapInternal;

import java.lang.ref.WeakReference;

/**
 * Base implementation of a {@link RecyclerView.ViewHolder}
 */
public class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Weak, so the holder does not keep the callback alive; once it is collected, clicks do
     * nothing.
     */
    public WeakReference<ViewHolderCallback> listener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public ViewHolderCallback getListener() {
        // Null before setListener is called and after the callback is collected.
        return listener != null ? listener.get() : null;
    }

    public void setListener(ViewHolderCallback listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onClick(View v) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
        ViewHolderCallback callback = getListener();
        if (callback != null) {
            callback.onBind(this);
        }
    }
}
