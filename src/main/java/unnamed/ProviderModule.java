package unnamed;

public class ProviderModule {

    /**
     * Returns an existing shared object. Nothing is created here.
     */
    public static AnalyticsEventSink providePrimaryService() {
        return ApiCoordinator.INSTANCE;
    }

    public static AuthFlowListener provideSecondaryService() {
        return UserRepository.INSTANCE;
    }
}
