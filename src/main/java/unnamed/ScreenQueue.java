/*
 * Queues navigation screens and shows them one at a time in the main activity. enqueue adds a
 * screen unless one of the same class is already queued, and flushes when nothing is being shown.
 * A ScreenHitEvent on the shared bus clears processing and flushes again. Each flush attaches
 * every pending screen to the top BaseFragment, sorts the list by title resource id, then
 * refreshes and removes the first screen whose id is not Integer.MAX_VALUE. It then drops the
 * screens whose menu resource id is 2. The singleton registers itself with the bus on the first
 * getInstance call.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.navigation.events.ScreenHitEvent;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class ScreenQueue {

    public static ScreenQueue instance = null;

    public List<NavigationContract> pendingScreens;
    // Set while a queued screen is shown, until the next screen hit.
    public boolean processing;

    public ScreenQueue(){
        this.pendingScreens = new ArrayList<>();
        this.processing = false;
    }

    public static ScreenQueue getInstance() {
        if(null==instance){
            instance = new ScreenQueue();
            BusProvider.getBus().register(instance);
        }
        return instance;
    }

    public void enqueue(NavigationContract fragment){
        Log.e("### Fragments add", fragment.toString());
        // Duplicates are detected by runtime class, so two instances of the same screen type with
        // different data cannot both be queued.
        if(!isQueued(fragment)){
            pendingScreens.add(fragment);
            if(!this.processing) {
                flushQueue();
            }
        }
    }

    @Subscribe
    public void onScreenHit(ScreenHitEvent event) {
        this.processing = false;
        flushQueue();
    }

    @Subscribe
    public void onUserLoggedOut(ActivityHolder event){
        // Logout drops all queued screens but leaves processing unchanged.
        pendingScreens.clear();
    }

    @Subscribe
    public void onLoggedInUserStarted(MainActivityHolder event) {}

    public boolean isQueued(NavigationContract fragment){
        boolean ret = false;
        for(NavigationContract navContract: pendingScreens){
            if(navContract.getClass()==fragment.getClass()){
                ret = true;
                break;
            }
        }
        return ret;
    }

    public void flushQueue(){
        Activity boundActivity = InboxDollarsApplication.appContext.getCurrentActivity();
        // Outside MainActivity the flush does nothing, and the screens stay queued for a later
        // flush.
        if(boundActivity instanceof MainActivity) {
            BaseFragment baseFragment = findHostFragment((FragmentActivity) boundActivity);
            // Every pending screen is attached on each flush, including screens already attached
            // by earlier flushes that are still in the list.
            StreamSupport.stream(pendingScreens).forEach(f -> ScreenQueue.launchScreen(boundActivity, baseFragment, f));
            // Sorted by ascending title resource id, so the smallest id is offered first;
            // Integer.MAX_VALUE sorts last and is never chosen.
            Collections.sort(pendingScreens, ScreenQueue::compareByPriority);
            StreamSupport.stream(pendingScreens).forEach(ScreenQueue::logScreen);
            Optional<NavigationContract> nextFragment =
                    StreamSupport.stream(pendingScreens)
                    .filter(ScreenQueue::isPrioritized)
                    .findFirst();
            if(nextFragment.isPresent()){
                NavigationContract fragment = nextFragment.get();
                pendingScreens.remove(fragment);
                fragment.refresh();
                // While processing is true, enqueue only adds to the list, and the next screen hit
                // does the flush.
                processing = true;
            }
            // A new list replaces the old one; screens with menu resource id 2 are dropped after
            // this one flush, and all others wait for later flushes.
            pendingScreens = StreamSupport.stream(pendingScreens)
                    .filter(ScreenQueue::isNotSticky)
                    .collect(Collectors.toList());
        }
    }

    public BaseFragment findHostFragment(FragmentActivity boundActivity) {
        BaseFragment baseFragment = null;
        List<Fragment> frags = boundActivity.getSupportFragmentManager().getFragments();
        // Reversing the list makes the loop find the most recently added BaseFragment; the result
        // is null if there is none.
        Collections.reverse(frags);
        for(Fragment tmp : frags){
            if(tmp instanceof BaseFragment){
                baseFragment = (BaseFragment)tmp;
                break;
            }
        }
        return baseFragment;
    }

    public static void launchScreen(Activity boundActivity, BaseFragment baseFragment, NavigationContract f) {
        f.attachTo((MainActivity) boundActivity, baseFragment);
    }

    public static int compareByPriority(NavigationContract f1, NavigationContract f2) {
        return Integer.compare(f1.getTitleResId(), f2.getTitleResId());
    }

    public static void logScreen(NavigationContract f) {
        Log.e("### Fragments sorted", f.getClass().getSimpleName()+ " "+ f.getTitleResId());
    }

    public static boolean isPrioritized(NavigationContract f) {
        return Integer.MAX_VALUE!=f.getTitleResId();
    }

    public static boolean isNotSticky(NavigationContract f) {
        return 2!=f.getMenuResId();
    }
}
