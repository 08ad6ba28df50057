package unnamed;

/**
 * Helper slot of {@code TvComboSeekBar}; the seek bar declares one but does its dot layout and
 * drawing itself, so nothing is kept here.
 */
public class SeekBarHelper {
}
