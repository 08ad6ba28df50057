/*
 * Hilt entry point installed in the activity component; calling inject fills the injectable
 * members of a MainActivity from that component's bindings.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.activities.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityComponent {
  void inject(MainActivity mainActivity);
}
