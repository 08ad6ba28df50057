package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

/**
 * A web page that opens in its own WebViewActivity rather than inside the main screen's content
 * (the arcade pages): MainTabController starts the activity with this fragment's arguments when
 * it is asked to show one. Otherwise it is the app's WebViewFragment.
 */
public class AppWebViewFragment extends WebViewFragment {

    public static AppWebViewFragment newInstance(Bundle args) {
        AppWebViewFragment fragment = new AppWebViewFragment();
        fragment.setArguments(args);
        String url = args.getString("url");
        // As in WebViewFragment.newInstance: survey pages ask before leaving.
        fragment.isSurveyFlow = !TextUtils.isEmpty(url) && url.contains(AppConfig.surveyClickEvent());
        return fragment;
    }

    /** The same page, under the name the arcade menu and tab factories use. */
    public static AppWebViewFragment newInstance3(Bundle args) {
        return newInstance(args);
    }
}
