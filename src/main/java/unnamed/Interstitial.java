package unnamed;

/**
 * A screen shown over the TV player between two videos.
 */
public interface Interstitial {
    void showInterstitial();

    void hide();

    void destroy();

    boolean isShown();

    void pause();

    void resume();
}
