/*
 * Ties a dependency-injection fragment component to the fragment's lifecycle. On attach, it wraps
 * the host context in a component-aware ContextWrapper, then injects once through
 * FragmentEntryPoint2. getContext and onGetLayoutInflater hand out wrapped contexts, so views
 * inflated for the fragment see the component. The component manager is created lazily under
 * componentLock and is shared by generatedComponent and inject. The default ViewModel factory is
 * routed through the library's fragment factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base fragment that creates the fragment component and injects {@link GameFragment}.
 */
public abstract class BaseHiltFragment3 extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked null check in componentManager sees an instance only after it
     * is fully built by another thread.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public BaseHiltFragment3() {
    }

    public BaseHiltFragment3(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Built on the first ensureContextWrapper call and kept after that; later attaches reuse it
     * rather than building a new one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled for the host. getContext reads it once
     * the host context is gone.
     */
    public boolean contextWrapperInjected;

    // Guards the lazy creation of the component manager.
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void ensureContextWrapper() {
        // Runs only while no wrapper exists. Later calls keep the first wrapper even if the host
        // changes, and onAttach(Activity) rejects such a change.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null. The old wrapper is then returned only if
        // contextWrapperInjected was true when the wrapper was built; otherwise the result is
        // null, as with a plain fragment.
        if (super.getContext() == null && !contextWrapperInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to the library, which uses it as the delegate for
        // ViewModels the component does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built from the now-attached host context before inject runs.
        ensureContextWrapper();
        inject();
    }

    @MainThread
    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException when a wrapper already exists for a different activity.
        // That wrapper and its component belong to the first host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        ensureContextWrapper();
        inject();
    }

    /**
     * Set to true before the injector runs, so an injection that throws is not tried again.
     */
    public boolean injected = false;

    /**
     * Override {@link Fragment#onGetLayoutInflater(Bundle)} to create a
     * {@code LayoutInflater} that wraps the component's {@code Context}.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater instead of changing it, so the inflater returned by super stays
        // unwrapped.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    public void inject() {
        // Both onAttach overloads call this, and the framework's onAttach(Context) also calls
        // onAttach(Activity) when it has a host activity. The flag keeps injection to one run.
        if (!injected) {
            injected = true;
            FragmentEntryPoint2 injector =
                    (FragmentEntryPoint2) generatedComponent();
            // The cast is unchecked. A subclass that is not a GameFragment throws
            // ClassCastException when inject is called with it.
            injector.inject(UnsafeCasts.<GameFragment>unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * An overridable hook; componentManager calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
