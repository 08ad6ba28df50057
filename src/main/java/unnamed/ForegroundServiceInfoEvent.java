package unnamed;

/**
 * Posted when the member's account was removed; survey notifications stop.
 */
public class ForegroundServiceInfoEvent {
}
