package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the clicks of a {@link ClickableViewHolder}; {@link SelectionAdapter} implements it to
 * toggle selection or forward the click to its item listener.
 */
public interface ViewHolderCallback {
    void onBind(RecyclerView.ViewHolder holder);
}
