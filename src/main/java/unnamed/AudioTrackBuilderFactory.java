/*
 * Supplies a fresh AudioTrack.Builder per call for callers to configure.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackBuilderFactory {
    public static AudioTrack.Builder createBuilder() {
        return new AudioTrack.Builder();
    }
}
