/*
 * Two int constants for a set and an unset flag, 1 and 0.
 */
package unnamed;

public class Flags {
    public static final int FLAG_SET = 1;
    public static final int NO_FLAG = 0;
}
