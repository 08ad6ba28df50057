// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served here): what a host does when the player goes in or
// out of fullscreen.
package com.longtailvideo.jwplayer.fullscreen;

public interface FullscreenHandler {
    void onFullscreenRequested();

    void onFullscreenExitRequested();
}
