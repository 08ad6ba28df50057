package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.SecondHomeInfoDataList;

/**
 * Event holding the loaded second home info items.
 */
public class SecondHomeInfoLoadedEvent {

  private SecondHomeInfoDataList items;

  /**
   * Holds the loaded list by reference, so later changes to that list show here too.
   */
  public SecondHomeInfoLoadedEvent(SecondHomeInfoDataList items) {
    this.items = items;
  }

  public SecondHomeInfoDataList getItems() {
    return items;
  }
}
