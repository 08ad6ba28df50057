package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told by a {@link ClickableViewHolder} when its item view is clicked; {@link SelectionAdapter}
 * takes it to toggle the selection or pass the click on.
 */
public interface ViewHolderCallback {

    void onBind(RecyclerView.ViewHolder holder);
}
