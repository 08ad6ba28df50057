package unnamed;

/**
 * Outcome of the last ad flow run by NcraveViewModel; null while none has ended.
 */
public enum AdState {
    SUCCESS,
    NOT_FOUND,
    FAILURE
}
