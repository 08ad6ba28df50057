package unnamed;

/**
 * Asks for the store review prompt.
 */
public class StoreReviewRequestEvent {
}
