package unnamed;

/**
 * The TV player's fullscreen handler. The player activity is already fullscreen and in landscape,
 * so the player's requests to enter or leave fullscreen change nothing.
 */
public class FullscreenHandler implements com.longtailvideo.jwplayer.fullscreen.FullscreenHandler {

    @Override
    public void onFullscreenRequested() {
    }

    @Override
    public void onFullscreenExitRequested() {
    }
}
