/*
 * Holds a single Sense360NotificationData reference that is fixed at construction and returned by
 * getData; a null value is stored as given because nothing checks it.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.Sense360NotificationData;

/**
 * Event holding Sense360 notification data.
 */
public class Sense360NotificationDataEvent {
  private Sense360NotificationData data;

  public Sense360NotificationDataEvent(
      Sense360NotificationData data) {
    this.data = data;
  }

  public Sense360NotificationData getData() {
    return data;
  }
}
