// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served here): what a player is set up with.
package com.longtailvideo.jwplayer.configuration;

import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerConfig {
    private final List<PlaylistItem> playlist;
    private final String skinActive;
    private final boolean autostart;

    private PlayerConfig(Builder builder) {
        playlist = Collections.unmodifiableList(new ArrayList<>(builder.playlist));
        skinActive = builder.skinActive;
        autostart = builder.autostart;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public String getSkinActive() {
        return skinActive;
    }

    public boolean getAutostart() {
        return autostart;
    }

    public static class Builder {
        private List<PlaylistItem> playlist = new ArrayList<>();
        private String skinActive;
        private boolean autostart;

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist != null ? playlist : new ArrayList<>();
            return this;
        }

        public Builder skinActive(String color) {
            this.skinActive = color;
            return this;
        }

        public Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
