package unnamed;

/**
 * An interstitial the InterstitialManager shows for its InterstitialHost.
 */
public interface TvInterstitial extends Interstitial {

    /** Takes the interstitial off the screen for good. */
    default void dismiss() {
        hide();
        destroy();
    }
}
