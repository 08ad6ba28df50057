package unnamed;

/**
 * Posted when the ad waterfall moves on to another ad.
 */
public class AdIndexChangedEvent {
    private final int adIndex;

    public AdIndexChangedEvent(int adIndex) {
        this.adIndex = adIndex;
    }
}
