/*
 * Adds Hilt injection by hand to a bottom-sheet view-model fragment. A lazily created
 * FragmentComponentManager supplies the generated component. Both onAttach overloads wrap the host
 * context and then inject. getContext and onGetLayoutInflater hand out Hilt context wrappers, so
 * lookups and inflated views see the fragment component, and the view-model factory is wrapped by
 * Hilt's. The injected flag and the lock-guarded manager field keep repeated attach calls and
 * concurrent componentManager calls from doing the work twice.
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

import com.lanletix.android.inboxdollars.newBase.BaseBottomSheetViewModelFragment;
import com.lanletix.android.inboxdollars.newBase.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment2<T extends ViewDataBinding, VM extends BaseViewModel> extends BaseBottomSheetViewModelFragment<T, VM> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully published manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseHiltFragment2(int layoutId) {
        super(layoutId);
    }

    private void ensureContextWrapper() {
        // Created once per fragment instance; later attaches reuse the first wrapper, which
        // onAttach(Activity) checks against the new activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // Set before injecting, so the second onAttach overload in the same attach pass returns at
        // once.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector4)this.generatedComponent()).inject((AllStoresBottomSheet) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null; with the fix enabled this returns null like a
        // plain fragment instead of building a wrapper over null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt-annotated view models get their dependencies;
        // other view models fall through to the parent factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in a wrapped context lets views inflated for this fragment be
        // injected from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            synchronized(this.componentManagerLock) {
                // Second check inside the lock: another thread may have created the manager
                // between the first check and acquiring the lock.
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = this.createComponentManager();
                }
            }
        }

        return this.fragmentComponentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A retained fragment reattached to a different activity fails here, because the existing
        // wrapper still points at the old activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }
}
