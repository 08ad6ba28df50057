/*
 * Dagger members injector for NotificationActionService: it holds a provider for AnalyticsManager
 * and, on each injectMembers call, takes a value from that provider and writes it into the
 * service's analyticsManager field.
 */
package com.nortafen.m2m.internal.services;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationActionService_MembersInjector implements MembersInjector<NotificationActionService> {
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public NotificationActionService_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<NotificationActionService> create(
            Provider<AnalyticsManager> analyticsManagerProvider) {
        return new NotificationActionService_MembersInjector(analyticsManagerProvider);
    }

    @Override
    public void injectMembers(NotificationActionService instance) {
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    /**
     * Writes the package-private field directly, so this class must stay in the service's package.
     */
    @InjectedFieldSignature("com.nortafen.m2m.internal.services.NotificationActionService.analyticsManager")
    public static void injectAnalyticsManager(NotificationActionService instance,
            AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
