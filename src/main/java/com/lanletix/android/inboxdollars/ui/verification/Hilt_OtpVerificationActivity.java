/*
 * Hilt-style base activity that gives the OTP verification screen a lazily built activity
 * component and injects the subclass into it exactly once. The constructor registers a
 * context-available listener, and that listener calls injectActivity, which takes the component
 * from componentManager and casts it to the injector type. componentManager builds the
 * ActivityComponentManager on first use under a lock. The default ViewModel factory is wrapped so
 * ViewModels also come from the component.
 */
package com.lanletix.android.inboxdollars.ui.verification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.newBase.NewBaseActivityWithBusiness;
import com.lanletix.android.inboxdollars.newBase.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.OtpVerificationActivityGeneratedInjector;

public abstract class Hilt_OtpVerificationActivity<T extends ViewDataBinding, VM extends BaseViewModel> extends NewBaseActivityWithBusiness<T, VM> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager once
     * another thread has published it.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectActivity, so a repeated context callback does not inject twice.
     */
    public boolean injected = false;

    public Hilt_OtpVerificationActivity(int layoutId) {
        super(layoutId);
        // Listeners run when the activity's context becomes available during creation, so injected
        // fields are set before the subclass's own creation code uses them.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as a fallback, so ViewModels that Hilt does not know
        // are still created the default way.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    private void registerContextListener(){
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectActivity();
            }
        });
    }

    @NonNull
    @Override
    public final ActivityComponentManager componentManager(){
        if(componentManagerInstance == null){
            synchronized (componentManagerLock){
                // Checked again inside the lock so that two threads that both passed the first
                // check create only one manager.
                if(componentManagerInstance == null){
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @NonNull
    public  ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    public void injectActivity(){
        if(!injected){
            // The flag is set before inject runs, so a call that re-enters during injection does
            // nothing.
            injected = true;
            ((OtpVerificationActivityGeneratedInjector) generatedComponent()).inject(UnsafeCasts.<OtpVerificationActivity>unsafeCast(this));
        }
    }

}
