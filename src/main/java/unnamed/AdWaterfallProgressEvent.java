package unnamed;

/**
 * Posted while the ad waterfall plays: the number of ads to show.
 */
public class AdWaterfallProgressEvent {
    private final int adCount;

    public AdWaterfallProgressEvent(int adCount) {
        this.adCount = adCount;
    }
}
