package unnamed;

/**
 * What an ad fragment of the waterfall reports to its host activity.
 */
public interface WaterfallListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdCompleted();
}
