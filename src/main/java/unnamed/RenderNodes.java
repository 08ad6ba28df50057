/*
 * Static helper that creates a new RenderNode with the given name.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodes {

    public static RenderNode create(String str) {
        return new RenderNode(str);
    }
}
