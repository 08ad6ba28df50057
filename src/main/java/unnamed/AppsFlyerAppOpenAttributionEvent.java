package unnamed;

/**
 * AppsFlyer reported an app-open attribution.
 */
public class AppsFlyerAppOpenAttributionEvent {
}
