// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served here): the player's states.
package com.longtailvideo.jwplayer.core;

public enum PlayerState {
    IDLE,
    PLAYING,
    PAUSED,
    COMPLETE
}
