/*
 * Mirrors the received experiment list into boolean preferences. A lazily created singleton fills
 * the static id-to-key map and registers on the event bus. When an experiments event arrives,
 * known ids in the list get their key set to true, and known keys whose id is absent are removed;
 * a logout event removes all of them. Only the three keys in the map are ever written.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class ExperimentsManager {

    public static final int SIGNUP_MODELS_EXPERIMENT_ID = 203;
    public static final int DAILY_LIST_EXPERIMENT_ID = 254;
    public static final int DAILY_GOALS_EXPERIMENT_ID = 257;

    public static final String SIGNUP_MODELS_KEY = "is_signup_models_active";
    public static final String DAILY_LIST_KEY = "is_daily_list_active";
    public static final String DAILY_GOALS_KEY = "is_daily_goals_active";

    public static final Map<Integer, String> experimentKeys = new HashMap<Integer, String>();
    public static ExperimentsManager instance = null;


    public static ExperimentsManager getInstance() {
        if (instance == null) {
            instance = new ExperimentsManager();
            ExperimentsManager.populateExperimentKeys();
            BusProvider.getBus().register(instance);
        }
        return instance;
    }

    public static void populateExperimentKeys() {
        experimentKeys.put(SIGNUP_MODELS_EXPERIMENT_ID, SIGNUP_MODELS_KEY);
        experimentKeys.put(DAILY_LIST_EXPERIMENT_ID, DAILY_LIST_KEY);
        experimentKeys.put(DAILY_GOALS_EXPERIMENT_ID, DAILY_GOALS_KEY);
    }

    @Subscribe
    public void onExperimentsReceivedEvent(PipeSeparatedList experimentsList) {
        SharedPreferences prefs = InboxDollarsApplication.instance.getPreferences();

        // Refills the map if it is empty, since the handler reads it directly.
        if (experimentKeys.isEmpty()) {
            populateExperimentKeys();
        }

        for (String itemStr : experimentsList.getItems()) {
            // Each item must be a decimal integer; anything else throws NumberFormatException and
            // stops the update partway.
            int itemId = Integer.parseInt(itemStr);
            String key = experimentKeys.get(itemId);
            // only experiments known to the app are stored
            if (key != null && !prefs.contains(key)) {
                // A key that is already present keeps its stored value, so true is written only
                // the first time an experiment appears.
                prefs.edit().putBoolean(key, true).apply();
            }
        }

        // Removal compares item strings; for example, with items ["254"] and both the daily-list
        // and sign-up keys stored, only the sign-up key is removed.
        for (Map.Entry<Integer, String> item : experimentKeys.entrySet()) {
            if (prefs.contains(item.getValue()) && !experimentsList.getItems().contains(Integer.toString(item.getKey()))) {
                prefs.edit().remove(item.getValue()).apply();
            }
        }
    }

    @Subscribe
    public void onUserLoggedOut(ActivityHolder holder) {
        SharedPreferences prefs = InboxDollarsApplication.instance.getPreferences();

        if (experimentKeys.isEmpty()) {
            populateExperimentKeys();
        }

        for (Map.Entry<Integer, String> item : experimentKeys.entrySet()) {
            if (prefs.contains(item.getValue())) {
                prefs.edit().remove(item.getValue()).apply();
            }
        }
    }
}
