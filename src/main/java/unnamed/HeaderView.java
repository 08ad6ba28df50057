package unnamed;

/**
 * A screen header (XP progress, earnings) that a fragment shows, hides and tracks; an
 * {@link OrientationHeaderHolder} tells it when the device turns.
 */
public interface HeaderView {

    void show();

    void hide();

    void trackView();

    /** The header makes room for the content in landscape. */
    default void onLandscape() {
        hide();
    }

    default void onPortrait() {
        show();
    }
}
