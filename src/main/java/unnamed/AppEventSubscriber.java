package unnamed;

/**
 * One app-wide instance, started by the application's onCreate.
 */
public class AppEventSubscriber {

    private static AppEventSubscriber instance;

    public static synchronized AppEventSubscriber getInstance() {
        if (instance == null) {
            instance = new AppEventSubscriber();
        }
        return instance;
    }
}
