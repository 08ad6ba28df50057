/*
 * Hilt base fragment that wraps the fragment's context in a Hilt context wrapper, injects the
 * fragment once through the generated component, and supplies Hilt's ViewModel factory. Both
 * onAttach overloads create the wrapper and then inject. onGetLayoutInflater makes inflation use
 * the wrapper. The component manager is created lazily with double-checked locking on
 * componentManagerLock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.ui.apps.AppsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment3 extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the lazily built manager, published without holding the lock on the fast path, is
   * seen fully constructed by other threads.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Built once on first attach and reused on later calls to getContext.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the Hilt flag together with the wrapper. When true, getContext keeps returning the
   * wrapper even after the fragment is detached.
   */
  public boolean contextFixDisabled;

  /**
   * Guards injection, because the framework's onAttach(Context) also calls the deprecated
   * onAttach(Activity), so both overloads can run for one attach.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A retained fragment reattached to a different activity would keep a wrapper bound to the old
    // one, so this throws IllegalStateException instead.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // The wrapper is ensured before injection on every attach.
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with the Hilt wrapper, so views inflated for this fragment see the
    // fragment's component context.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public Context getContext() {
    // When the fragment has no context (for example after detach) and the fix is enabled, this
    // returns null rather than a wrapper around a stale context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so @HiltViewModel classes are built by Hilt; other ViewModels
    // still go through the default.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects the fragment once through the generated component. */
  public void injectFragment() {
    if (!injected) {
      // The flag is set before the component call, so a later attach never injects a second time.
      injected = true;
      ((AppsFragmentEntryPoint) generatedComponent())
          .injectAppsFragment((AppsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Creates the {@link #contextWrapper} if it hasn't been created yet. */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both values are computed from the same base context and only when no wrapper exists yet.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Creates a new component manager for this fragment. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Returns the component manager, creating it lazily under a lock. */
  @Override
  public final FragmentComponentManager componentManager() {
    // Unlocked fast-path check; the second check inside the lock stops two threads from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  /**
   * Instance field initialized at construction, so it exists before componentManager() is first
   * called, even though it is declared below that method.
   */
  public final Object componentManagerLock = new Object();
  @Override
  public final Object generatedComponent() {
    // Every call routes through the single lazily created manager.
    return componentManager().generatedComponent();
  }
}
