package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application context and the helpers built on it.
 */
@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context.getApplicationContext();
    }

    @Provides
    public Context appContext() {
        return context;
    }

    @Provides
    public LocalData localData() {
        return new LocalData(context);
    }

    @Provides
    public ConnectivityUtils connectivityUtils() {
        return new ConnectivityUtils(context);
    }

    @Provides
    public DebugUtils debugUtils() {
        return new DebugUtils(context);
    }
}
