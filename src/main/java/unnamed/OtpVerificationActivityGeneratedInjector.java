/*
 * Hilt entry point, installed in the activity component, through which that component injects the
 * dependencies of an OtpVerificationActivity.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OtpVerificationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OtpVerificationActivityGeneratedInjector {
  void inject(OtpVerificationActivity activity);
}
