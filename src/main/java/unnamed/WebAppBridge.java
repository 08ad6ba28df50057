/*
 * Receives calls from JavaScript in a WebView page through its @JavascriptInterface methods and
 * posts a matching event on the shared bus for each call. Progress updates are also written,
 * through persistXp, into the XP record that is kept as JSON in the application's preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.UserXP;
import com.lanletix.android.inboxdollars.networking.events.FirsttimeBonusReceivedEvent;
import com.lanletix.android.inboxdollars.networking.events.SizeCalculatedEvent;
import com.lanletix.android.inboxdollars.networking.events.VerificationCompleteEvent;
import com.lanletix.android.inboxdollars.networking.events.VideoAdRequestEvent;
import com.lanletix.android.inboxdollars.networking.events.XPProgressUpdateEvent;

public class WebAppBridge {
    @JavascriptInterface
    public void awardFirsttimeBonus() {
        BusProvider.getBus().post(new FirsttimeBonusReceivedEvent());
    }

    @JavascriptInterface
    public void phoneVerificationComplete() {
        BusProvider.getBus().post(new VerificationCompleteEvent());
    }

    @JavascriptInterface
    public void showVideoAd() {
        BusProvider.getBus().post(new VideoAdRequestEvent());
    }

    @JavascriptInterface
    public void updateCurrentProgress(String strProgress) {
        try {
            // Integer.parseInt rejects null, decimals such as 12.5 and out-of-range numbers. Any
            // such input skips both the event and the save.
            int progress = Integer.parseInt(strProgress);
            BusProvider.getBus().post(new XPProgressUpdateEvent(progress));
            // The event is posted before the save, so listeners see the new value even if saving
            // fails.
            persistXp(progress);
        } catch (NumberFormatException e) {
            // non-numeric progress from the page is ignored
        }
    }

    @JavascriptInterface
    public void sizeCalculated(int totalWidth, int totalHeight, int leftPadding, int topPadding) {
        BusProvider.getBus().post(new SizeCalculatedEvent(totalWidth, totalHeight, leftPadding, topPadding));
    }

    public static void persistXp(int progress) {
        SharedPreferences prefs = InboxDollarsApplication.instance.getPreferences();
        String str = prefs.getString("xp", "");
        try {
            // Reads the stored JSON into a UserXP, changes only its progress and writes the whole
            // object back, keeping its other fields.
            UserXP userXP = GsonProvider.getGson().fromJson(str, UserXP.class);
            userXP.setProgress(progress);
            SharedPreferences.Editor editor = prefs.edit();
            // apply writes in the background and reports no error.
            editor.putString("xp", GsonProvider.getGson().toJson(userXP)).apply();
        } catch (Exception e) {
            // missing or unparsable stored XP is left unchanged
        }
    }
}
