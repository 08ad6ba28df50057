/*
 * Holds a static dispatch method that takes a placement and its listener but never calls the
 * listener.
 */
package unnamed;

import com.draratix.android.sdk.placement.Placement;
import com.draratix.android.sdk.placement.PlacementListener;

public final class PlacementHelper {
  // No-op.
  public static void dispatchPlacement(
      PlacementListener placementListener, Placement placement) {
  }
}
