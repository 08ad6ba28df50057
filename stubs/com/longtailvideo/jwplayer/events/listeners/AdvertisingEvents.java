// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served here): the ad events a host can listen to.
package com.longtailvideo.jwplayer.events.listeners;

public interface AdvertisingEvents {
    interface OnBeforePlayListener {
        void onBeforePlay();
    }
}
