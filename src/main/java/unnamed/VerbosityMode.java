package unnamed;

/**
 * How much playback tracking the TV session reports, from the "tv_verbosity" level the server
 * sends with the categories (0, 1 or 2).
 */
public enum VerbosityMode {
    LOW,
    NORMAL,
    HIGH;

    /** Levels out of range fall back to NORMAL. */
    public static VerbosityMode fromLevel(int level) {
        return level >= 0 && level < values().length ? values()[level] : NORMAL;
    }
}
