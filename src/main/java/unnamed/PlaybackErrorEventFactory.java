/*
 * Creates empty builders for platform media-metrics playback error events.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventFactory {
  public static PlaybackErrorEvent.Builder newBuilder() {
    return new PlaybackErrorEvent.Builder();
  }
}
