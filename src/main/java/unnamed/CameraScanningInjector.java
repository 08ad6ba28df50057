/*
 * Hilt entry point installed in the activity component. Its injectActivity method performs member
 * injection on a CameraScanningActivity, and OriginatingElement ties the interface to that
 * activity class.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CameraScanningActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CameraScanningInjector {
  void injectActivity(CameraScanningActivity activity);
}
