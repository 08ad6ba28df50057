/*
 * Stores split-test data as a JSON list in shared preferences and turns it into boolean feature
 * flags. saveSplitTestData serializes the list under split_test_data and sets a downloaded marker.
 * loadSplitTests reads the list back from the default preferences and passes it to applyFlags.
 * applyFlags runs updateFlag for each entry; updateFlag writes a preference only for the one id it
 * is given and records flags whose value changed. Those changed names are then posted on the bus
 * in a FeaturesUpdatedEvent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.reflect.TypeToken;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.SplitTest;
import com.lanletix.android.inboxdollars.models.SplitTestData;
import com.lanletix.android.inboxdollars.networking.events.FeaturesUpdatedEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for managing {@link SplitTest}s values.
 */
public class SplitTestManager {


    public static void commitPreferences(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().apply();
    }

    public static void loadSplitTests(Context context) {
        SharedPreferences sharedPreferences;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Does nothing until data has been saved. Any exception while parsing or applying is
        // ignored, so flags keep whatever values were written before the failure.
        if (sharedPreferences.contains("split_test_data")) {
            try {
                String jsonSplitTestDataList = sharedPreferences.getString("split_test_data", "");
                // The anonymous TypeToken subclass keeps the generic List<SplitTestData> type, so
                // Gson builds SplitTestData objects rather than maps.
                Type splitTestListType = new TypeToken<List<SplitTestData>>() {
                }.getType();
                List<SplitTestData> splitTestDataList = GsonProvider.getGson().fromJson(
                        jsonSplitTestDataList, splitTestListType);
                SplitTestManager.applyFlags(splitTestDataList, sharedPreferences);
            } catch (Exception ignored) {
            }
        }
    }

    public static void updateFlag(List<String> flagsAsTag,
                                  Map<String, Boolean> flagsToBeStored,
                                  SharedPreferences preferences,
                                  int splitTestKey,
                                  boolean enabled,
                                  int keyIdentifier,
                                  String keyName) {
        // Only the entry whose id matches keyIdentifier is stored; for example, id 276 with value
        // "1" writes is_refer_friends_ui_tweaks_active as true.
        if (splitTestKey == keyIdentifier) {
            // A key counts as changed when its stored value, which defaults to false, differs from
            // the new one. So a first-time false is not tagged, but a first-time true is.
            if (preferences.getBoolean(keyName, false) != enabled) {
                flagsAsTag.add(keyName);
            }
            preferences.edit().putBoolean(keyName, enabled).apply();
            flagsToBeStored.put(keyName, enabled);
        }
    }

    public static void saveSplitTest(SplitTest splitTest) {
        saveSplitTestData(splitTest.getSplitTestDataList());
    }

    public static void saveSplitTestData(List<SplitTestData> splitTestDataList) {
        SharedPreferences sharedPreferences = InboxDollarsApplication.appContext.getPreferences();
        String jsonSplitTestData = GsonProvider.getGson().toJson(splitTestDataList);
        sharedPreferences.edit().putString("split_test_data", jsonSplitTestData).apply();
        // The downloaded marker is set on every save, even for an empty list.
        sharedPreferences.edit().putBoolean("is_split_test_downloaded", true).apply();
    }

    public static Map<String, Boolean> applySplitTest(final BaseActivity activity, final SplitTest splitTest) {
        return applySplitTestData(activity, splitTest.getSplitTestDataList());
    }

    public static Map<String, Boolean> applySplitTestData(final BaseActivity activity,
                                                          final List<SplitTestData> splitTestDataList) {
        return applyFlags(splitTestDataList, activity.getAppPreferences());
    }

    public static Map<String, Boolean> applyFlags(final List<SplitTestData> splitTestDataList, SharedPreferences preferences) {
        Map<String,Boolean> flagsToBeStored = new HashMap<>();
        List<String> flagsAsTag = new ArrayList<>();
        for (final SplitTestData splitTestData : splitTestDataList) {
            int splitTestId = splitTestData.getId();
            // Only the exact string "1" enables a flag. Values such as "0" or "true" disable it,
            // and a null value throws NullPointerException.
            boolean enabled = splitTestData.getValue().equals("1");
            updateFlag(flagsAsTag, flagsToBeStored, preferences, splitTestId, enabled, 276, "is_refer_friends_ui_tweaks_active");
        }
        // Posted on every call, even when no flag changed, in which case the list is empty.
        BusProvider.getBus().post(new FeaturesUpdatedEvent(flagsAsTag));
        // Holds every matched flag, whether or not its value changed.
        return flagsToBeStored;
    }

}
