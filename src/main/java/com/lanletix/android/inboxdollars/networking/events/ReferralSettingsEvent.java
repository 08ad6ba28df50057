/*
 * Wraps one ReferralSettings value that is set by the constructor and returned by getSettings;
 * there is no setter, so the reference cannot be replaced.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.ReferralSettings;

/**
 * Event holding the referral settings.
 */
public class ReferralSettingsEvent {

  private ReferralSettings settings;

  public ReferralSettingsEvent(ReferralSettings settings) {
    this.settings = settings;
  }

  public ReferralSettings getSettings() {
    return settings;
  }
}
