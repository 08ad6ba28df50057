/*
 * Contract for one row type in a SelectionAdapter: it claims positions, creates its
 * ClickableViewHolder and binds it at a position.
 */
package unnamed;

import android.view.ViewGroup;

public interface ItemViewDelegate<T> {

  boolean isForViewType(SelectionAdapter<T> adapter, int position);

  ClickableViewHolder onCreateViewHolder(SelectionAdapter<T> adapter, ViewGroup parent);

  int getViewType();

  Class getItemClass();

  void onBindViewHolder(SelectionAdapter<T> adapter, ClickableViewHolder holder, int position);
}
