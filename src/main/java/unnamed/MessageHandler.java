package unnamed;

import androidx.annotation.StringRes;

/**
 * What a screen offers the views and adapters it hands itself to: messages by resource id and
 * screen tracking by page name. {@link BaseFragment} has both.
 */
public interface MessageHandler {

    void showMessage(@StringRes int message);

    void trackScreen(String name);
}
