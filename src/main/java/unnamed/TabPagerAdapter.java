/*
 * FragmentStatePagerAdapter whose pages come from a list of HomeTab values that a subclass fills
 * in populateTabs; each page's fragment is built by its tab's factory. It adds and removes page
 * fragments in one shared transaction, mCurTransaction, which opens on first use and commits at
 * once in finishUpdate. notifyDataSetChanged records each tab's fragment class in mFragmentClasses
 * so getFragmentIndex can map a fragment back to its page. setPendingArguments hands one Bundle to
 * the next fragment that getItem builds.
 */
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final FragmentManager mFragmentManager;
    /**
     * Null between updates. instantiateItem and destroyItem open it if needed, and finishUpdate
     * commits it and sets it back to null.
     */
    public FragmentTransaction mCurTransaction = null;
    /**
     * Used once: getItem applies it to the next fragment it builds and then clears it.
     */
    public Bundle mPendingArgs = null;
    public List<HomeTab> mTabs = new ArrayList<>();
    /**
     * Index i holds the fragment class of tab i. It is only correct after notifyDataSetChanged has
     * run for the current mTabs.
     */
    public List<Class> mFragmentClasses = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mFragmentManager = fragmentManager;
    }

    public List<HomeTab> getTabs() {
        return this.mTabs;
    }

    public abstract void populateTabs();

    public int getHomeIndex() {
        // Returns -1 when the tab is absent. MainTabPagerAdapter has no MORE tab, for example, so
        // getMoreIndex returns -1 there.
        return this.mTabs.indexOf(HomeTab.HOME);
    }

    public int getMoreIndex() {
        return this.mTabs.indexOf(HomeTab.MORE);
    }

    public int getFragmentIndex(Fragment fragment) {
        // Matches by class, not by instance. A class not in the list gives -1, and if two tabs
        // share a class the first index wins.
        return this.mFragmentClasses.indexOf(fragment.getClass());
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        // Removals from one pager update are gathered in the same transaction as any adds.
        if (this.mCurTransaction == null) {
            this.mCurTransaction = this.mFragmentManager.beginTransaction();
        }
        this.mCurTransaction.remove(fragment);
    }

    public void setPendingArguments(Bundle bundle) {
        this.mPendingArgs = bundle;
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction transaction = this.mCurTransaction;
        if (transaction != null) {
            // Runs the gathered adds and removes right away and still commits if the host state
            // was already saved.
            transaction.commitNowAllowingStateLoss();
            this.mCurTransaction = null;
        }
    }

    @Override
    public int getCount() {
        return this.mTabs.size();
    }

    @Override
    public Fragment getItem(int i) {
        // The factory gets the default shared preferences with a null key and null data.
        Fragment fragment = this.mTabs.get(i).getFactory().createFragment(PreferenceManager.getDefaultSharedPreferences(InboxDollarsApplication.appContext), null, null);
        // Pending arguments reach only the next fragment built here. Later pages keep the
        // arguments their factory set.
        if (this.mPendingArgs != null) {
            fragment.setArguments(this.mPendingArgs);
            this.mPendingArgs = null;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Resolved through the application context from the tab's title resource.
        return InboxDollarsApplication.appContext.getString(this.mTabs.get(i).getTitleRes());
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Opened lazily so several pages added in one update share one commit.
        if (this.mCurTransaction == null) {
            this.mCurTransaction = this.mFragmentManager.beginTransaction();
        }
        Fragment item = getItem(i);
        // New pages start hidden, with no menu and no user-visible hint, until the pager makes
        // them the primary item.
        item.setMenuVisibility(false);
        item.setUserVisibleHint(false);
        // Added into the pager's own container by its view id, so the pager view must have an id.
        this.mCurTransaction.add(viewGroup.getId(), item);
        return item;
    }

    @Override
    public void notifyDataSetChanged() {
        // Remember each tab's fragment class so getFragmentIndex can look it up
        this.mFragmentClasses.clear();
        int count = getCount();
        // Example: for OFFERS, SURVEYS and HOME this builds three throwaway fragments and records
        // their three classes in tab order.
        for (int i = 0; i < count; i++) {
            // Each call builds a new fragment just to read its class, leaving mPendingArgs alone.
            this.mFragmentClasses.add(this.mTabs.get(i).getFactory().createFragment(PreferenceManager.getDefaultSharedPreferences(InboxDollarsApplication.appContext), null, null).getClass());
        }
        // Called after the classes are recorded, so the pager refresh sees an up-to-date
        // mFragmentClasses.
        super.notifyDataSetChanged();
    }
}
