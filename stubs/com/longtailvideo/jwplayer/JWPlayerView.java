// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served here): a player view with no
// video renderer. It plays the playlist it is given item by item and sends the events the app listens to:
// before-play, play, time, pause, complete, fullscreen, display click, error. With no decoder an item's length
// is what its PlaylistItem says (0 when unknown, so it completes as soon as it starts); the clock is real time.
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JWPlayerView extends FrameLayout {
    private static final long TICK_MS = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VideoPlayerEvents.OnPlayListener> playListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnPauseListener> pauseListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnCompleteListener> completeListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnTimeListener> timeListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnSeekedListener> seekedListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnFullscreenListener> fullscreenListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnDisplayClickListener> displayClickListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnErrorListenerV2> errorListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnLevelsListener> levelsListeners = new CopyOnWriteArrayList<>();
    private final List<AdvertisingEvents.OnBeforePlayListener> beforePlayListeners = new CopyOnWriteArrayList<>();

    private List<PlaylistItem> playlist = Collections.emptyList();
    private int index;
    private PlayerState state = PlayerState.IDLE;
    private long position;
    private long playingSince;
    private boolean itemStarted;
    private boolean fullscreen;
    private boolean controls = true;
    private boolean mute;
    private FullscreenHandler fullscreenHandler;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != PlayerState.PLAYING) {
                return;
            }
            long duration = getDuration();
            long now = getPosition();
            for (VideoPlayerEvents.OnTimeListener l : timeListeners) {
                l.onTime(Math.min(now, duration), duration);
            }
            if (now >= duration) {
                completeItem();
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public JWPlayerView(Context context) {
        this(context, null);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(v -> {
            for (VideoPlayerEvents.OnDisplayClickListener l : displayClickListeners) {
                l.onDisplayClick();
            }
        });
    }

    public void setup(PlayerConfig config) {
        load(config.getPlaylist());
        if (config.getAutostart()) {
            play();
        }
    }

    public void load(PlaylistItem item) {
        load(Collections.singletonList(item));
    }

    private void load(List<PlaylistItem> items) {
        handler.removeCallbacks(tick);
        playlist = new ArrayList<>(items);
        index = 0;
        position = 0;
        itemStarted = false;
        state = PlayerState.IDLE;
    }

    public void play() {
        if (state == PlayerState.PLAYING) {
            return;
        }
        if (index >= playlist.size() || TextUtils.isEmpty(playlist.get(index).getFile())) {
            ErrorEvent error = new ErrorEvent("No playable item", null);
            for (VideoPlayerEvents.OnErrorListenerV2 l : errorListeners) {
                l.onError(error);
            }
            return;
        }
        if (!itemStarted) {
            itemStarted = true;
            for (AdvertisingEvents.OnBeforePlayListener l : beforePlayListeners) {
                l.onBeforePlay();
            }
            List<String> levels = Collections.singletonList("Auto");
            for (VideoPlayerEvents.OnLevelsListener l : levelsListeners) {
                l.onLevels(levels);
            }
        }
        PlayerState old = state;
        state = PlayerState.PLAYING;
        playingSince = SystemClock.elapsedRealtime();
        for (VideoPlayerEvents.OnPlayListener l : playListeners) {
            l.onPlay(old);
        }
        handler.post(tick);
    }

    public void pause() {
        if (state != PlayerState.PLAYING) {
            return;
        }
        position = getPosition();
        state = PlayerState.PAUSED;
        handler.removeCallbacks(tick);
        for (VideoPlayerEvents.OnPauseListener l : pauseListeners) {
            l.onPause(PlayerState.PLAYING);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        position = 0;
        itemStarted = false;
        state = PlayerState.IDLE;
    }

    private void completeItem() {
        handler.removeCallbacks(tick);
        position = getDuration();
        state = PlayerState.COMPLETE;
        for (VideoPlayerEvents.OnCompleteListener l : completeListeners) {
            l.onComplete();
        }
        if (state == PlayerState.COMPLETE && index + 1 < playlist.size()) {
            index++;
            position = 0;
            itemStarted = false;
            state = PlayerState.IDLE;
            play();
        }
    }

    /** Milliseconds played of the current item. */
    public long getPosition() {
        if (state == PlayerState.PLAYING) {
            return Math.min(position + SystemClock.elapsedRealtime() - playingSince, getDuration());
        }
        return position;
    }

    /** Milliseconds of the current item (0 when unknown). */
    public long getDuration() {
        return index < playlist.size() ? playlist.get(index).getDuration() * 1000L : 0L;
    }

    public PlayerState getState() {
        return state;
    }

    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        if (fullscreenHandler != null) {
            if (fullscreen) {
                fullscreenHandler.onFullscreenRequested();
            } else {
                fullscreenHandler.onFullscreenExitRequested();
            }
        }
        for (VideoPlayerEvents.OnFullscreenListener l : fullscreenListeners) {
            l.onFullscreen(fullscreen);
        }
    }

    public void setFullscreenHandler(FullscreenHandler handler) {
        fullscreenHandler = handler;
    }

    public void setControls(boolean controls) {
        this.controls = controls;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void onResume() {
    }

    public void onPause() {
        pause();
    }

    public void onDestroy() {
        stop();
        handler.removeCallbacksAndMessages(null);
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener l) {
        playListeners.add(l);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener l) {
        pauseListeners.add(l);
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener l) {
        completeListeners.add(l);
    }

    public void addOnTimeListener(VideoPlayerEvents.OnTimeListener l) {
        timeListeners.add(l);
    }

    public void removeOnSeekedListener(VideoPlayerEvents.OnSeekedListener l) {
        seekedListeners.remove(l);
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener l) {
        fullscreenListeners.add(l);
    }

    public void addOnDisplayClickListener(VideoPlayerEvents.OnDisplayClickListener l) {
        displayClickListeners.add(l);
    }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 l) {
        errorListeners.add(l);
    }

    public void addOnLevelsListener(VideoPlayerEvents.OnLevelsListener l) {
        levelsListeners.add(l);
    }

    public void addOnBeforePlayListener(AdvertisingEvents.OnBeforePlayListener l) {
        beforePlayListeners.add(l);
    }
}
