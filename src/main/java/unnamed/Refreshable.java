/*
 * One-method callback contract; callers trigger the implementer through onAction.
 */
package unnamed;

public interface Refreshable {
    void onAction();
}
