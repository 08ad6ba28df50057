/*
 * Keeps, per tutorial tag, a JSON array of strings in SharedPreferences. getTutorialKey picks the
 * key used for writes, and getTutorialValue reads the raw stored string. getTutorialList parses
 * that string with Gson. addTutorialValue loads the list, appends the value if absent, and writes
 * the whole list back synchronously.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TutorialPrefs {
    public static String getTutorialKey(int tutorialTag) {
        String tutorialKey;
        // Tag 3 has no case of its own and falls to default with every unknown tag, so writes for
        // any unrecognised tag land under the email key.
        switch (tutorialTag) {
            case 1:
                tutorialKey = "tutorial_offers_first_start_string";
                break;
            case 2:
                tutorialKey = "tutorial_search_first_start_string";
                break;
            case 4:
                tutorialKey = "tutorial_missions_first_start_string";
                break;
            case 5:
                tutorialKey = "tutorial_tv_first_start_string";
                break;
            case 6:
                tutorialKey = "tutorial_videos_first_start_string";
                break;
            case 7:
                tutorialKey = "tutorial_tv_first_start_games";
                break;
            default:
                tutorialKey = "tutorial_email_first_start_string";
        }
        return tutorialKey;
    }

    public static String getTutorialValue(int tutorialTag, SharedPreferences preferences) {
        String tutorialValue = null;
        // Unlike getTutorialKey, there is no default here: a tag outside 1–7 returns null. Reading
        // an unknown tag therefore gives an empty list, while writing one updates the email key.
        switch (tutorialTag) {
            case 1:
                tutorialValue = preferences.getString("tutorial_offers_first_start_string", null);
                break;
            case 2:
                tutorialValue = preferences.getString("tutorial_search_first_start_string", null);
                break;
            case 3:
                tutorialValue = preferences.getString("tutorial_email_first_start_string", null);
                break;
            case 4:
                tutorialValue = preferences.getString("tutorial_missions_first_start_string", null);
                break;
            case 5:
                tutorialValue = preferences.getString("tutorial_tv_first_start_string", null);
                break;
            case 6:
                tutorialValue = preferences.getString("tutorial_videos_first_start_string", null);
                break;
            case 7:
                tutorialValue = preferences.getString("tutorial_tv_first_start_games", null);
                break;
        }
        return tutorialValue;
    }

    public static List<String> getTutorialList(int tutorialTag, SharedPreferences preferences) {
        String tutorialData = getTutorialValue(tutorialTag, preferences);
        List<String> tutorialList = new ArrayList<>();
        // A null or empty stored value yields an empty, mutable list.
        if (!TextUtils.isEmpty(tutorialData)) {
            try {
                // Parsed as a raw ArrayList, so elements are whatever Gson builds from the JSON.
                // Any parse failure falls back to an empty list, and the next write replaces the
                // stored data with it.
                tutorialList = GsonProvider.getGson().fromJson(tutorialData, ArrayList.class);
            } catch (Exception e) {
                tutorialList = new ArrayList<>();
            }
        }
        return tutorialList;
    }
    public static void addTutorialValue(int tutorialTag, SharedPreferences preferences, String value) {
        // Null or empty values are ignored and nothing is written.
        if (TextUtils.isEmpty(value))
            return;
        List<String> tutorialList = getTutorialList(tutorialTag, preferences);
        // The list is rewritten even when the value is already present, leaving its contents
        // unchanged.
        if (!PreferencesHelper.containsString(tutorialList, value))
            tutorialList.add(value);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getTutorialKey(tutorialTag), GsonProvider.getGson().toJson(tutorialList));
        // commit blocks until the write is done and reports success, unlike apply. The returned
        // result is not checked here.
        editor.commit();
    }
}
