/*
 * Declares a Hilt entry point, installed in the singleton component and tied to
 * InboxDollarsApplication, through which that component injects the application instance.
 */
package unnamed;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = InboxDollarsApplication.class)
@GeneratedEntryPoint
public interface ApplicationEntryPoint {
  void injectApplication(InboxDollarsApplication applicationModule);
}
