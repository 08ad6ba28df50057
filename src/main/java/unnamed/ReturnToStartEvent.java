package unnamed;

/**
 * Posted when the app goes back to the start screen (logout, expired session).
 */
public class ReturnToStartEvent {
}
