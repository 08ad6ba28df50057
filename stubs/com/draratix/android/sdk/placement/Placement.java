// Stand-in for the draratix web-traffic SDK (its core is not in the tree and not served): an ad placement.
package com.draratix.android.sdk.placement;

public class Placement {
}
