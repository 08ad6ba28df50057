package com.nortafen.m2m.internal.di;

import android.content.Context;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.di.components.AppComponent;
import com.nortafen.m2m.internal.di.components.DaggerAppComponent;
import com.nortafen.m2m.internal.di.modules.AppModule;

/**
 * Holds the one AppComponent of the process, built on first use from the application context.
 */
public class ComponentManager {
    public static final ComponentManager instance = new ComponentManager();
    private AppComponent appComponent;

    private ComponentManager() {
    }

    public synchronized AppComponent getAppComponent(Context context) {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(context.getApplicationContext()))
                    .build();
        }
        return appComponent;
    }

    /** The component, built from the context State holds if it doesn't exist yet. */
    public synchronized AppComponent getAppComponent() {
        return getAppComponent(State.singleton().getContext());
    }
}
