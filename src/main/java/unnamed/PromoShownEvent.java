package unnamed;

/**
 * Posted when a promotion popup was shown.
 */
public class PromoShownEvent {
}
