/*
 * getTitleResId returns 30 when the attached fragment's class is exactly HomeFragment or
 * MoreFragment, and Integer.MAX_VALUE otherwise. refresh attaches a session for the fragment's
 * page id only while both referents are still alive.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.home.HomeFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;

import java.lang.ref.WeakReference;

/**
 * Keeps weak references to a {@link BaseActivity} and a {@link BaseFragment}.
 */
public class WeakFragmentTracker extends WeakCallbackHolder {
  public WeakReference<BaseFragment> fragmentRef;
  public WeakReference<BaseActivity> activityRef;

  @Override
  public int getTitleResId() {
    Class<?> currentFragmentClass = fragmentRef == null || fragmentRef.get() == null ? null
        : fragmentRef.get().getClass();
    // The check compares exact classes, so subclasses of these fragments get MAX_VALUE.
    if (HomeFragment.class == currentFragmentClass
        || MoreFragment.class == currentFragmentClass) {
      return 30;
    }
    return Integer.MAX_VALUE;
  }

  @Override
  public int getMenuResId() {
    return 1;
  }

  @Override
  public void attachTo(BaseActivity activity, BaseFragment fragment) {
    activityRef = new WeakReference<BaseActivity>(activity);
    fragmentRef = new WeakReference<BaseFragment>(fragment);
  }

  @Override
  public void refresh() {
    super.refresh();
    // Both references are null before attachTo and may be cleared after garbage collection. Either
    // case skips the session call.
    BaseFragment fragment = fragmentRef == null ? null : fragmentRef.get();
    BaseActivity activity = activityRef == null ? null : activityRef.get();
    if (fragment != null && activity != null) {
      ProviderModule.providePrimaryService().attachSession(fragment.getPageId(), activity,
          ViewModelRegistry.get(AccountStore.class).getSession()
      );
    }
  }
}
