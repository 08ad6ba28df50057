/*
 * Opens the referral screen when its preference path is handled. handlePath reads the optional
 * flags and checks whether the More screen is on top. It then posts the fragment from
 * createFragment to the bus with these values and logs a screen view. createFragment builds a
 * WebView fragment for the refer URL when the referral-eligible preference is true or absent;
 * otherwise it delegates to the home preference listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;

public class ReferFriendsTab implements PreferenceValueFactory {
  public Context context = InboxDollarsApplication.appContext;

  @Override public void handlePath(
      final SharedPreferences preferences,
      final String key,
      @Nullable PreferenceFlags flags,
      @Nullable final Bundle args
  ) {
    // Defaults used when flags is null: disabled, visible and selected.
    boolean isEnabled = false;
    boolean isVisible = true;
    boolean isSelected = true;

    if (flags != null) {
      isEnabled = flags.getEnabled();
      isVisible = flags.getVisible();
      isSelected = flags.getPinned();
    }

    // False only while the More screen is the top fragment of the current activity
    InboxDollarsApplication application = InboxDollarsApplication.appContext;
    Activity activity = application.getCurrentActivity();
    // When the current activity is not a FragmentActivity, null included, the screen is treated as
    // not being the More screen.
    boolean notOnMoreScreen = activity instanceof FragmentActivity
        ? !(application.findTopFragment((FragmentActivity) activity) instanceof MoreFragment)
        : true;

    BusProvider.getBus().showFragment(
        createFragment(preferences, key, args),
        isEnabled, isVisible, isSelected, notOnMoreScreen
    );

    InboxDollarsApplication.appContext.logScreenView(
        InboxDollarsApplication.appContext.getString(R.string.refer_friends_analytics_page)
    );
  }

  @Override
  public PreferenceValueFactory withContext(Context context) {
    ReferFriendsTab factory = new ReferFriendsTab();
    factory.context = context.getApplicationContext();
    return factory;
  }

  @Override  public BaseFragment createFragment(
      final SharedPreferences preferences,
      final String key,
      @Nullable final Bundle args
  ) {

    // A missing key counts as eligible, so a user with no stored value gets the referral page.
    if (preferences.getBoolean("pref_key_referral_eligible", true)) {
      final Bundle webViewArgs = new Bundle();

      // Caller arguments are copied first, so the keys set below overwrite any same-named entries
      // from args.
      if (args != null) {
        webViewArgs.putAll(args);
      }

      webViewArgs.putString(
          "title_for_action_bar",
          InboxDollarsApplication.appContext.getString(R.string.refer)
      );
      webViewArgs.putString(
          "url",
          RemoteConfig.getInstance().getUrl("/refer", true)
      );
      webViewArgs.putBoolean(
          "EXTRA_REQUIRES_SESSION",
          true
      );
      webViewArgs.putBoolean("in_more_menu", true);
      webViewArgs.putInt("app_channel_index", 36);
      webViewArgs.putBoolean("fill_viewport", true);

      return WebViewFragment.newInstance(webViewArgs);
    } else {
      // Ineligible users get whatever fragment the home listener builds for the same key and
      // arguments.
      PreferenceValueFactory factory = new HomePreferenceListener().withContext(
          InboxDollarsApplication.appContext
      );
      return factory.createFragment(preferences, key, args);
    }
  }
}
