/*
 * Maps two motion-scene attribute names to numeric ids and maps those ids to small keys; any
 * unknown input maps to -1.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class MotionSceneAttributes {
    static {
        String name = TypedValues.MotionScene.NAME;
    }

    public final static int MOTION_DEFAULT_DURATION = 600;
    public final static int MOTION_LAYOUT_DURING_TRANSITION = 601;

    public static int idToKey(int id) {
        switch (id) {
            case MOTION_DEFAULT_DURATION:
                // Example: idToKey(600) returns 2 and idToKey(601) returns 1.
                return 2;
            case MOTION_LAYOUT_DURING_TRANSITION:
                return 1;
        }
        return -1;
    }

    public static int keyToId(String key) {
        // Matching is exact and case-sensitive, and a null key throws NullPointerException from
        // the string switch.
        switch (key) {
            case "defaultDuration":
                return MOTION_DEFAULT_DURATION;
            case "layoutDuringTransition":
                return MOTION_LAYOUT_DURING_TRANSITION;
        }
        return -1;
    }
}
