/*
 * Wraps one UserXPPrizeInfo that is fixed at construction and returned by getInfo; the class gives
 * no way to change it.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.UserXPPrizeInfo;

/**
 * Event indicating new UserXPPrizeInfo received.
 */

public class UserXPPrizeInfoEvent {

  private UserXPPrizeInfo info;

  public UserXPPrizeInfoEvent(UserXPPrizeInfo info) {
    this.info = info;
  }

  public UserXPPrizeInfo getInfo() {
    return info;
  }
}
