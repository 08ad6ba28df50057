package unnamed;

import com.lanletix.android.inboxdollars.ui.activities.WebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects WebViewActivity inside the activity component.
 */
@OriginatingElement(topLevelClass = WebViewActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface WebViewActivityEntryPoint {
  void inject(WebViewActivity activity);
}
