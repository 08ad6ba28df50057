package unnamed;

import java.util.Map;

/**
 * AppsFlyer's install conversion data.
 */
public class AppsFlyerDataLoadedEvent {
    private final Map<String, String> map;

    public AppsFlyerDataLoadedEvent(Map<String, String> map) {
        this.map = map;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
