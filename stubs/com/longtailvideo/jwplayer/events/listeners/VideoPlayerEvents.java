// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served here): the playback events a host can listen to.
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.ErrorEvent;

import java.util.List;

public interface VideoPlayerEvents {
    interface OnPlayListener {
        void onPlay(PlayerState oldState);
    }

    interface OnPauseListener {
        void onPause(PlayerState oldState);
    }

    interface OnCompleteListener {
        void onComplete();
    }

    interface OnTimeListener {
        /** Position and duration in milliseconds. */
        void onTime(long position, long duration);
    }

    interface OnSeekedListener {
        void onSeeked();
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface OnDisplayClickListener {
        void onDisplayClick();
    }

    interface OnErrorListenerV2 {
        void onError(ErrorEvent errorEvent);
    }

    interface OnLevelsListener {
        /** The quality levels of the current item, by label. */
        void onLevels(List<String> levels);
    }
}
