// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served here): one video of a playlist: its file, poster image
// and, optionally, its length in seconds (a decoder would tell it; there is none here).
package com.longtailvideo.jwplayer.media.playlists;

public class PlaylistItem {
    private final String file;
    private final String image;
    private final int duration;

    private PlaylistItem(Builder builder) {
        file = builder.file;
        image = builder.image;
        duration = builder.duration;
    }

    public String getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    /** Length in seconds; 0 when unknown. */
    public int getDuration() {
        return duration;
    }

    public static class Builder {
        private String file;
        private String image;
        private int duration;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder duration(int seconds) {
            this.duration = seconds;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
