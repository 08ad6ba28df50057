/*
 * Single-method callback that receives a RecyclerView view holder through onBind.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener {

    void onBind(RecyclerView.ViewHolder holder);
}
