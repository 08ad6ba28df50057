/*
 * Single no-argument callback that signals only that some work finished.
 */
package unnamed;

public interface Callback2 {
    void onComplete();
}
