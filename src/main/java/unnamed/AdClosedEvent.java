package unnamed;

/**
 * Posted when a house ad was closed.
 */
public class AdClosedEvent {
    private final String offerId;

    public AdClosedEvent(String offerId) {
        this.offerId = offerId;
    }
}
