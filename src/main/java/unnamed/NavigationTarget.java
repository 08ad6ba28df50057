package unnamed;

import android.view.MenuItem;

import com.lanletix.android.inboxdollars.navigation.events.NavigationEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

/**
 * The navigator a BaseNavigationActivity drives (MainTabController). The abstract members are the
 * ones the controllers implement; the default ones are the names the activities call, each mapped
 * to the controller's member of the same meaning.
 */
public interface NavigationTarget {
    void attach(BaseActivity activity);

    void setupUi();

    void navigate(NavigationEvent event);

    void navigateBack();

    boolean onMenuItemSelected(MenuItem item);

    boolean isTabBarReady();

    void setHomeUp(boolean value);

    void showAppBar();

    void hideAppBar();

    void showBottomBar();

    void hideBottomBar();

    void selectHomeTab();

    void onExit();

    void onDetachView();

    void destroy();

    default void setup() {
        setupUi();
    }

    default void onPostCreate() {
    }

    default boolean onOptionsItemSelected(MenuItem item) {
        return onMenuItemSelected(item);
    }

    default void refreshHome() {
        selectHomeTab();
    }

    /** The tab controller has no drawer. */
    default void setDrawerEnabled(boolean enabled) {
    }

    /** FragmentShownEvent's first flag: the shown fragment wants the action bar. */
    default void showBackArrow() {
        showAppBar();
    }

    default void hideBackArrow() {
        hideAppBar();
    }

    /** FragmentShownEvent's second flag: the shown fragment wants the bottom navigation. */
    default void showNavigationIcon() {
        showBottomBar();
    }

    default void hideNavigationIcon() {
        hideBottomBar();
    }

    default void close() {
        onExit();
    }

    default boolean canNavigate() {
        return isTabBarReady();
    }

    /** After a screen is opened over the tabs; the controller keeps its own state. */
    default void resetNavigation() {
    }
}
