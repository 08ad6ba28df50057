/*
 * Static factory that returns a new InspectionCompanion.UninitializedPropertyMapException.
 */
package unnamed;

import android.view.inspector.InspectionCompanion;

public final class UninitializedPropertyMapFactory {
    public static InspectionCompanion.UninitializedPropertyMapException
            createUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
