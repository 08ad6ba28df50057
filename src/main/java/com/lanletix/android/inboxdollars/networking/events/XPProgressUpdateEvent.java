/*
 * Carries one int progress value set by the constructor and read by getProgress; because it
 * implements Serializable, Java serialization can write it out and restore it.
 */
package com.lanletix.android.inboxdollars.networking.events;

import java.io.Serializable;

/**
 * Event, representing user XP progress update.
 */

public class XPProgressUpdateEvent implements Serializable {

  private int progress;

  public XPProgressUpdateEvent(int progress) {
    this.progress = progress;
  }

  public int getProgress() {
    return progress;
  }
}
