/*
 * On API 26 and above, createChannels first deletes the five channel ids marked deprecated, then
 * registers three current channels: two at high importance and the general one at default
 * importance. createChannel resolves the display name from a string resource, builds the channel
 * through NotificationChannelFactory and registers it. Both helpers skip the system call when the
 * manager is null, and below API 26 nothing happens.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.StringRes;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

/**
 * Sets up the notification channels used on API 26 and above.
 */
public class NotificationChannels {

    public static final String FCM_SENDER_ID = "YOUR_FCM_SENDER_ID";
    public static final String FCM_LABEL = "FCM";

    /**
     * These ids are kept so that createChannels can delete any channel still registered under
     * them.
     */
    @Deprecated public static final String CHANNEL_ANNOUNCEMENTS = "announcements";

    @Deprecated public static final String CHANNEL_OFFERS = "offers";

    @Deprecated public static final String CHANNEL_SURVEYS = "surveys";

    @Deprecated public static final String CHANNEL_PAYMENTS = "payments";

    @Deprecated public static final String CHANNEL_CREDITING = "crediting";

    public static final String CHANNEL_LOCAL_SURVEYS = "local_surveys";
    public static final String CHANNEL_OTHER_LOCAL_OPPORTUNITIES = "other_local_opportunities";

    public static final String CHANNEL_GENERAL = "general";

    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannel(InboxDollarsApplication context,
                                     NotificationManager manager,
                                     @StringRes int nameRes,
                                     String id,
                                     int importance){

        NotificationApiStub.ensureLoaded();
        String name = context.getString(nameRes);
        // The id is what notifications are posted to and what deleteChannel matches; the name is
        // what users see in system settings.
        NotificationChannel notificationChannel = NotificationChannelFactory.create(id, name, importance);
        if(null!=manager) {
            manager.createNotificationChannel(notificationChannel);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void deleteChannel(NotificationManager manager, String key){
        if(null!=manager)
            manager.deleteNotificationChannel(key);
    }

    public static void createChannels(){
        InboxDollarsApplication context = InboxDollarsApplication.appContext;
        // NotificationChannel and these manager methods exist only from API 26, so this version
        // check is what the TargetApi annotations rely on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Remove the deprecated channels...
            deleteChannel(manager, CHANNEL_ANNOUNCEMENTS);
            deleteChannel(manager, CHANNEL_OFFERS);
            deleteChannel(manager, CHANNEL_SURVEYS);
            deleteChannel(manager, CHANNEL_PAYMENTS);
            deleteChannel(manager, CHANNEL_CREDITING);

            // We create new channels...
            createChannel(context, manager, R.string.channel_name_local_surveys, CHANNEL_LOCAL_SURVEYS, NotificationManager.IMPORTANCE_HIGH);
            // The platform accepts a create call for an id that already exists and only updates
            // its name, so calling createChannels more than once does not fail.
            createChannel(context, manager, R.string.channel_name_other_local_opportunities, CHANNEL_OTHER_LOCAL_OPPORTUNITIES, NotificationManager.IMPORTANCE_HIGH);
            createChannel(context, manager, R.string.channel_name_general, CHANNEL_GENERAL, NotificationManager.IMPORTANCE_DEFAULT);
        }
    }
}
