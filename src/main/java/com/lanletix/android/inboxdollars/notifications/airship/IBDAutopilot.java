/*
 * Sets up Airship push and in-app messaging. On its first call, createAirshipConfigOptions creates
 * a separate IBDAutopilot, keeps it in instance and registers it on the event bus; it then returns
 * a production configuration. Once Airship is ready, onAirshipReady enables notifications and
 * analytics, attaches a push listener, cancels the saved push_id schedule and every returned
 * message schedule, and opens banner-click URLs in the current activity. The bus-registered
 * instance, not the object Airship calls, receives MemberIdEvent posts and identifies the Airship
 * contact.
 */
package com.lanletix.android.inboxdollars.notifications.airship;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.squareup.otto.Subscribe;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;
import com.urbanairship.automation.Schedule;
import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageListener;
import com.urbanairship.iam.ResolutionInfo;
import com.urbanairship.iam.banner.BannerDisplayContent;
import com.urbanairship.json.JsonValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import unnamed.BusProvider;
import unnamed.MemberIdEvent;
import unnamed.PushNotificationListener;

/**
 * InboxDollar's custom Airship integration
 */

public class IBDAutopilot extends Autopilot {

  /**
   * Name of the SharedPreferences file that onAirshipReady reads to find the stored push_id.
   */
  public static final String NO_BACKUP_PREFS = "com.urbanairship.no_backup";
  /**
   * Airship picks the development or production key pair according to setInProduction, which
   * createAirshipConfigOptions sets to true.
   */
  public static final String DEVELOPMENT_APP_KEY = "YOUR_DEVELOPMENT_APP_KEY";
  public static final String DEVELOPMENT_APP_SECRET = "YOUR_DEVELOPMENT_APP_SECRET";
  public static final String PRODUCTION_APP_KEY = "YOUR_PRODUCTION_APP_KEY";
  public static final String PRODUCTION_APP_SECRET = "YOUR_PRODUCTION_APP_SECRET";
  public static final String GCM_SENDER_ID = "YOUR_SENDER_ID";

  /**
   * Holds the bus subscriber created in createAirshipConfigOptions; it is null until that method
   * first runs and is never replaced afterwards.
   */
  public static IBDAutopilot instance;

  /**
   * Cancels each schedule in a result from getMessageSchedules and returns at once on a null or
   * empty collection; the elements must be Schedule objects, because each one is cast when it is
   * read back.
   */
  public static void cancelSchedules(Collection results) {
    if (results == null || results.size() == 0) {
      return;
    }

    ArrayList<Schedule> schedules = new ArrayList<>(results);
    for (int i = 0; i < schedules.size(); ++i) {
      InAppAutomation.shared().cancelSchedule(schedules.get(i).getId());
    }
  }

  @Nullable
  @Override
  public AirshipConfigOptions createAirshipConfigOptions(@NonNull Context context) {
    // Creates and registers the subscriber only once, so repeated calls do not register a second
    // instance on the bus.
    if (instance == null) {
      instance = new IBDAutopilot();
      BusProvider.getInstance().register(instance);
    }
    // setInProduction(true) makes Airship use the production key and secret; the notification icon
    // comes from the app's drawable resources.
    return new AirshipConfigOptions.Builder()
        .setInProduction(true)
        .setDevelopmentAppKey(DEVELOPMENT_APP_KEY)
        .setDevelopmentAppSecret(DEVELOPMENT_APP_SECRET)
        .setProductionAppKey(PRODUCTION_APP_KEY)
        .setProductionAppSecret(PRODUCTION_APP_SECRET)
        .setNotificationIcon(R.drawable.ic_launcher_white)
        .build();
  }

  @Override
  public void onAirshipReady(@NonNull final UAirship airship) {
    // Runs each time Airship becomes ready, so notifications and analytics are switched on again
    // at every start.
    airship.getPushManager().setUserNotificationsEnabled(true);
    airship.getAnalytics().setEnabled(true);
    // The same listener object serves as both the push listener and the notification listener.
    PushNotificationListener pushNotificationListener = new PushNotificationListener();
    airship.getPushManager().addPushListener(pushNotificationListener);
    airship.getPushManager().setNotificationListener(pushNotificationListener);

    // Reads the schedule id stored under push_id, defaulting to an empty string when nothing is
    // saved, and cancels that schedule first.
    String pushId = UAirship.getApplicationContext().
        getSharedPreferences(NO_BACKUP_PREFS, Context.MODE_PRIVATE).getString("push_id", "");

    InAppAutomation.shared().cancelSchedule(pushId);
    // Then requests all message schedules and, once the result is delivered, cancels each returned
    // schedule through cancelSchedules.
    InAppAutomation.shared().getMessageSchedules().addResultCallback(IBDAutopilot::cancelSchedules);

    InAppAutomation.shared().getInAppMessageManager().addListener(new InAppMessageListener() {
      @Override
      public void onMessageDisplayed(@NonNull String scheduleId, @NonNull InAppMessage message) {

      }

      @Override
      public void onMessageFinished(@NonNull String scheduleId, @NonNull InAppMessage message, @NonNull ResolutionInfo resolutionInfo) {
        // Acts only when a message is closed by a tap on it, and only for banner messages; every
        // other resolution or message type is ignored.
        if (resolutionInfo.getType().equals("message_click")) {
          if (message.getType().equals("banner")) {
            // The cast holds only because the type check above limits this code to banner
            // messages.
            BannerDisplayContent bannerDisplayContent = (BannerDisplayContent) message.getDisplayContent();
            Map<String, JsonValue> actions = bannerDisplayContent.getActions();
            // Opens the ^u action's string as a URL with ACTION_VIEW, but only when that key is
            // present with a non-null value.
            if (actions.containsKey("^u") && actions.get("^u") != null) {
              String url = (actions.get("^u")).getString();
              Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
              // Starts the intent from whichever activity the application reports as current; if
              // no activity is current, the click is dropped.
              Activity activity = InboxDollarsApplication.instance.getCurrentActivity();
              if (activity != null) {
                activity.startActivity(intent);
              }
            }
          }
        }
      }

    });
  }

  /**
   * Called through the bus only on the registered instance. A null or empty member id is ignored.
   * Otherwise every occurrence of IBD is removed before the contact is identified, so IBD123
   * becomes 123.
   */
  @Subscribe
  public void onMemberIdReceived(MemberIdEvent event) {
    String memberId = event.getMemberId();
    if (TextUtils.isEmpty(memberId)) {
      return;
    }
    memberId = memberId.replace("IBD", "");
    UAirship.shared().getContact().identify(memberId);
  }
}
