// Stand-in for the draratix web-traffic SDK (its core is not in the tree and not served): listens for a placement.
package com.draratix.android.sdk.placement;

public interface PlacementListener {
}
