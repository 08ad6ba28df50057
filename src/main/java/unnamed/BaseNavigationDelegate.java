/*
 * Turns navigation events into fragment transactions on the activity last passed to attach. The
 * activity is held through a weak reference, so events that arrive after it has been collected are
 * dropped. performNavigation does the following in order: it dismisses open dialogs, optionally
 * clears the back stack, and sets the drawer state. It then replaces the fragment in the target
 * container and records the change on the back stack under the fragment's tag.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.navigation.events.NavigationEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.BaseNavigationActivity;

import java.lang.ref.WeakReference;

public abstract class BaseNavigationDelegate implements NavigationTarget {

    /**
     * Null until attach is called; each attach replaces the previous reference.
     */
    public WeakReference<BaseActivity> activityRef;

    @Override
    public void navigate(NavigationEvent navigationEvent) {
        BaseActivity activity = getActivity();
        // Without a live activity, the event is ignored rather than queued.
        if (activity != null) {
            performNavigation(navigationEvent, activity);
        }
    }

    @Override
    public void attach(BaseActivity topActivity) {
        this.activityRef = new WeakReference<>(topActivity);
    }


    public BaseActivity getActivity() {
        return (activityRef != null) ? activityRef.get() : null;
    }

    public static void performNavigation(NavigationEvent navigationEvent, BaseActivity activity) {
        Logger.log("Navigation called on BaseDrawerActivity");
        FragmentManager m = activity.getSupportFragmentManager();
        // Dialogs are dismissed before the transaction begins.
        BaseAlertDialogFragment.dismissAllDialogs(m);
        FragmentTransaction t = m.beginTransaction();

        if (navigationEvent.isAnimated()) {
            // The same pair is used for enter/exit and for pop enter/pop exit, so going back plays
            // the same slide.
            t.setCustomAnimations(R.anim.left_in, R.anim.left_out, R.anim.left_in, R.anim.left_out);
        }
        if (navigationEvent.shouldClearBackStack()) {
            // A failure while popping is printed and swallowed, so the new fragment is still
            // shown.
            try {
                activity.popAllBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The casts below run only when usesNavigationDrawer is true. Any activity reporting true
        // must be a BaseNavigationActivity, or ClassCastException follows.
        if (activity.usesNavigationDrawer()) {
            if (navigationEvent.isDrawerEnabled()) {
                ((BaseNavigationActivity) activity).setDrawerEnabled(true);
            } else {
                ((BaseNavigationActivity) activity).setDrawerEnabled(false);
            }
        }
        // A container id of 0 means the default fragment container.
        int id = R.id.fl_fragment_container;
        // Both branches add a back stack entry named by the fragment's tag. A non-zero containerId
        // only changes which container is replaced.
        if (navigationEvent.getContainerId() == 0) {
            t.addToBackStack(navigationEvent.<BaseFragment>getFragment().getFragmentTag());
        } else {
            id = navigationEvent.getContainerId();
            t.addToBackStack(navigationEvent.<BaseFragment>getFragment().getFragmentTag());
        }
        t.replace(id, navigationEvent.getFragment(), navigationEvent.<BaseFragment>getFragment().getFragmentTag());
        // commitAllowingStateLoss still commits after the activity has saved its state; the change
        // may then be lost if the activity is restored.
        t.commitAllowingStateLoss();
    }
}
