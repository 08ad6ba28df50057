package unnamed;

/**
 * What an ad fragment of the waterfall reports to its host activity.
 */
public interface WaterfallListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdCompleted();

    /** The spinner shown while an ad loads. */
    void showProgress();

    void hideProgress();
}
