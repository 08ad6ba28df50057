package unnamed;

import android.media.metrics.PlaybackMetrics;

/**
 * Factory class to construct a PlaybackMetrics.Builder instance.
 */
public final class PlaybackMetricsFactory {

    /**
     * @return a new instance of {@link PlaybackMetrics.Builder}
     */
    public static PlaybackMetrics.Builder createBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
