/*
 * Callback for a position being changed and for a position being selected.
 */
package unnamed;

public interface OnPositionChangedListener {
    public void onPositionChanged(int position);
    public void onPositionSelected(int i);
}
