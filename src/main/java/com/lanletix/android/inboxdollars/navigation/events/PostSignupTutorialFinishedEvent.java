package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Event is raised when post signup tutorial screens are finished.
 */
public class PostSignupTutorialFinishedEvent {

    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public PostSignupTutorialFinishedEvent() {
    }
}
