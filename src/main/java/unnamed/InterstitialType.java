package unnamed;

/**
 * Which interstitial the TV player shows between videos.
 */
public enum InterstitialType {
    DEFAULT_INTERSTITIAL,
    SCRATCH_CARD
}
