package unnamed;

/**
 * Asks for the NPS prompt to be queued.
 */
public class NpsRequestedEvent {
}
