package unnamed;

/**
 * AppsFlyer could not load the install conversion data.
 */
public class AppsFlyerInstallConversionFailureEvent {
}
