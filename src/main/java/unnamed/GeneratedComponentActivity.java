/*
 * Creates, on first use, one Hilt ActivityComponentManager per activity and injects the activity
 * through the generated component once a context is available. The constructor registers the
 * context listener, inject runs the entry point at most once per instance, and generatedComponent
 * always goes through the lazily created manager. The default view-model factory is routed through
 * Hilt's factory helper.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.WebViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for {@link WebViewActivity} that holds its Hilt component and injects it once a context
 * is available.
 */
public abstract class GeneratedComponentActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {

  /**
   * volatile so that the first null check in componentManager, made without the lock, sees a fully
   * published manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public GeneratedComponentActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    // check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // injected is set before injection runs, so a repeated context callback does nothing.
    if (!injected) {
      // The generated component must implement WebViewActivityEntryPoint, or the cast below throws
      // ClassCastException.
      injected = true;
      ((WebViewActivityEntryPoint) this.generatedComponent())
          .inject(
              UnsafeCasts.<WebViewActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the inherited factory to Hilt's DefaultViewModelFactories and returns the factory it
    // builds for this activity.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
