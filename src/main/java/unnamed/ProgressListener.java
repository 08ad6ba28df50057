/*
 * Receives an on/off state and a float progress value for a progress display.
 */
package unnamed;

public interface ProgressListener {

    void setActive(boolean active);

    void setProgress(float progress);
}
