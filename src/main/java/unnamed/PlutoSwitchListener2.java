/*
 * Callback contract for handling a PlutoSwitchEvent with a boolean result, plus a reset.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.events.PlutoSwitchEvent;

public interface PlutoSwitchListener2 {
  boolean onPlutoSwitch(PlutoSwitchEvent plutoSwitchEvent);
  void reset();
}
