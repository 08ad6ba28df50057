package unnamed;

/**
 * AppsFlyer could not load the attribution data.
 */
public class AppsFlyerAttributionFailureEvent {
}
