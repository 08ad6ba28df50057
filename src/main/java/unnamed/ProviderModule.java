/*
 * Static providers that return the INSTANCE objects of ApiCoordinator, as the AnalyticsEventSink,
 * and UserRepository, as the AuthFlowListener.
 */
package unnamed;

public class ProviderModule {

    public static AnalyticsEventSink providePrimaryService() {
        return ApiCoordinator.INSTANCE;
    }

    /**
     * The secondary provider has no alias in this class; callers reach it only by this name.
     */
    public static AuthFlowListener provideSecondaryService() {
        return UserRepository.INSTANCE;
    }

    /** The same service facade, under the names other callers use. */
    public static AnalyticsEventSink getInstance() {
        return providePrimaryService();
    }

    public static AnalyticsEventSink getApi() {
        return providePrimaryService();
    }

    public static AnalyticsEventSink getTracker() {
        return providePrimaryService();
    }
}
