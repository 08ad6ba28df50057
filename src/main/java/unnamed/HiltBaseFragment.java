/*
 * Bottom-sheet fragment base that hooks itself into Hilt: on attach it wraps the host context,
 * then injects itself once through a generated component. The component manager is created lazily
 * under a lock and backs both generatedComponent and the injection. getContext and the layout
 * inflater hand out the wrapped context, so lookups and inflated views see this fragment's
 * component. Injection casts the component and the fragment to the ReceiptResultSheet types.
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

public abstract class HiltBaseFragment<T extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseBottomSheetViewModelFragment<T, VM>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads without locking on every read.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Built on first attach and reused afterwards; this is what getContext returns.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is built; while false, getContext returns null whenever the
     * fragment's own context is null.
     */
    public boolean contextFixDisabled;
    /**
     * Set before injecting, so injection runs at most once even if both onAttach overloads run,
     * and a failed injection is not retried.
     */
    public boolean injected = false;

    public HiltBaseFragment(int layoutResId) {
        super(layoutResId);
    }

    @MainThread
    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity: a wrapper left from an earlier attach must
        // resolve to this same activity, or the check throws.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated for this fragment resolve
        // through its component rather than the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment = */ this));
    }

    @Override
    public Context getContext() {
        // With the flag false, a detached fragment reports no context instead of handing out the
        // cached wrapper; with it true, the wrapper is still returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first read avoids the lock once the manager exists, and the
        // second read inside the lock stops two threads from each creating one.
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
     * Returns a new {@link FragmentComponentManager} for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(/* fragment = */ this);
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            FragmentInjector_ReceiptResultSheet injector = ((FragmentInjector_ReceiptResultSheet) generatedComponent());
            injector.injectFragment(UnsafeCasts.<ReceiptResultSheet>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so ViewModels obtained through
        // this fragment can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
