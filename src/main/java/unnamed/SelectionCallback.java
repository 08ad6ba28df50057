/*
 * Reports a selected item position, or that the selection was cleared.
 */
package unnamed;

public interface SelectionCallback {
    void onItemSelected(int position);
    void onCleared();
}
