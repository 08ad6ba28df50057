/*
 * Opens the location screen when location permission is granted. handlePath chooses the fragment
 * transaction options and calls createFragment. That either builds a LocationsFragment from a copy
 * of the arguments or shows a dialog saying the permission is missing and falls back to the home
 * fragment, and the chosen fragment goes to the fragment bus either way. The dialog's callback
 * passes its result to openAppSettings, which opens this app's system settings page when the
 * result is RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;
import com.lanletix.android.inboxdollars.ui.scansense.LocationsFragment;

public class ScanSenseNavigationHandler implements PreferenceValueFactory {

    /**
     * Any result other than RESULT_OK does nothing; NEW_TASK lets the settings screen start from a
     * non-activity context such as the application.
     */
    public static void openAppSettings(Context context, int result) {
        if (result == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void handlePath(SharedPreferences prefs, String path, @Nullable PreferenceFlags flags, @Nullable Bundle args) {
        boolean replace;
        boolean addToBackStack;
        boolean animate;
        if (flags != null) {
            addToBackStack = flags.getEnabled();
            animate = flags.getVisible();
            replace = flags.getPinned();
        } else {
            // Unlike the accessibility-statement handler, the default here adds the screen to the
            // back stack.
            addToBackStack = true;
            animate = true;
            replace = true;
        }
        InboxDollarsApplication app = InboxDollarsApplication.instance;
        Activity activity = app.getCurrentActivity();
        // true unless the More screen is currently shown
        boolean outsideMoreMenu = activity instanceof FragmentActivity
                ? !(app.findTopFragment((FragmentActivity) activity) instanceof MoreFragment)
                : true;
        // createFragment runs here, so a missing permission shows the dialog and the home screen
        // is shown instead.
        BusProvider.getFragmentBus().showFragment(createFragment(prefs, path, args), addToBackStack, animate, replace,
                outsideMoreMenu);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is not used; each navigation gets a new handler with no state.
        return new ScanSenseNavigationHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences prefs, String path, @Nullable Bundle args) {
        if (M2MBeaconMonitor.checkLocationPermission()) {
            Bundle bundle = new Bundle();
            // Arguments are copied into a new bundle, so the fragment does not share the caller's
            // bundle object.
            if (args != null) {
                bundle.putAll(args);
            }
            return LocationsFragment.newInstance(bundle);
        } else {
            showLocationPermissionDialog();
            // The home handler receives the same prefs, path and args.
            return new HomePreferenceListener().createFragment(prefs, path, args);
        }
    }

    public void showLocationPermissionDialog() {
        InboxDollarsApplication appContext = InboxDollarsApplication.instance;
        Context context = appContext;
        Bundle bundle = new Bundle();
        bundle.putString("positive_button_text", appContext.getString(R.string.settings));
        bundle.putString("negative_button_text", appContext.getString(R.string.cancel));
        bundle.putString("dialog_title", appContext.getString(R.string.dialog_title_location_permission_missing));
        bundle.putString("dialog_message", appContext.getString(R.string.dialog_message_location_permission_missin));
        // The callback captures the application context, so opening settings does not depend on
        // the activity that showed the dialog.
        MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(bundle, (result) -> {
            openAppSettings(context, result);
        });
        dialogFragment.setNegativeButtonEnabled(true);
        // The current activity must be a BaseActivity or null; when it is null the dialog is built
        // but never shown, while the home fragment is still shown.
        BaseActivity currentActivity = (BaseActivity) appContext.getCurrentActivity();
        if (currentActivity != null) {
            dialogFragment.show(currentActivity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }
}
