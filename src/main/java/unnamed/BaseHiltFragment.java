/*
 * Adds Hilt injection to a data-binding base fragment. On attach it wraps the host context in a
 * Hilt context wrapper, lazily builds one component manager and injects the fragment once through
 * the generated component. getContext and onGetLayoutInflater hand out the wrapped context, so
 * views and lookups see the fragment's component. The default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.newBase.BaseFragment;
import com.lanletix.android.inboxdollars.newBase.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** A fragment that has dependencies injected by Hilt. */
public abstract class BaseHiltFragment<T extends ViewDataBinding,VM extends BaseViewModel> extends BaseFragment<T,VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and reused afterwards; null before any attach.
   */
  public ContextWrapper contextWrapper;
  /**
   * Read from the base context when the wrapper is made; getContext consults it while the fragment
   * is detached.
   */
  public boolean contextFixDisabled;
  public BaseHiltFragment(int layoutId) {
    super(layoutId);
  }

  /**
   * Builds the wrapper only once, so later attaches keep the first wrapper instead of replacing
   * it.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager published
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor held while the manager is created, so two threads racing on first access produce only
   * one manager.
   */
  public final Object componentLock = new Object();
  /**
   * Used to inject the Fragment if not done so already.
   */
  public void injectOnce() {
    // The flag is set before injecting, so a re-entrant call during injection returns without
    // injecting twice.
    if (!injected) {
      injected = true;
      ((FragmentInjector2) generatedComponent()).injectFragment((DefaultPreferenceTracker) UnsafeCasts
          .unsafeCast(this));
    }
  }


  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager that holds the component.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity, because the cached wrapper still points at
    // the first one and would hand out the wrong context.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is created before injectOnce, so the wrapped context already exists when
    // injection runs.
    ensureContextWrapper();
    injectOnce();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // While detached, returns null unless the context fix is disabled; in that case it falls
    // through and returns the cached wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater values = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a Hilt wrapper, so views this fragment inflates get a context tied
    // to its component.
    return values.cloneInContext(FragmentComponentManager.createContextWrapper(values, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Updated when injected. */
  public boolean injected = false;
}
