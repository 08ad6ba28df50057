/*
 * Shows stored split tests as a clickable list and lets the user switch each one on or off before
 * saving. When loading completes, loadSplitTests parses the JSON list held in preferences, sorts
 * it by id and hands it to the adapter. Each tap flips a test's enabled flag in memory and turns
 * the save icon pink. The save menu item gives the edited list to SplitTestManager to store and
 * apply, greys the icon and leaves the screen. The adapter is built from the same list that the
 * click handler and the save action change.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.SplitTestData;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.GsonProvider;
import unnamed.SplitTestAdapter;
import unnamed.SplitTestManager;

public class SplitTestFragment extends BaseFragment
        implements AdapterView.OnItemClickListener {
    public static final String TAG = SplitTestFragment.class.getSimpleName();

    @Bind(R.id.list_split_tests)
    ListView lvSplitTest;

    private SplitTestAdapter splitTestAdapter;

    private MenuItem saveMenuItem;

    /**
     * Starts as an empty list in the constructor and is replaced by the parsed list in
     * loadSplitTests.
     */
    private List<SplitTestData> splitTests;

    public SplitTestFragment() {
        splitTests = new ArrayList<>();
    }

    public static SplitTestFragment newInstance(Bundle args) {
        SplitTestFragment splitTestFragment = new SplitTestFragment();
        splitTestFragment.setArguments(args);

        return splitTestFragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_split_test;
    }

    @Override
    public void onLoadComplete() {
        loadSplitTests();
    }

    private void loadSplitTests() {
        // When nothing is stored, the empty default makes Gson return null; sortSplitTests and
        // onMenuItemClicked both check for a null list.
        String splitTestsContent = getSharedPreferences()
                .getString("split_test_data", "");
        getSharedPreferences()
                .getString("cached_split_test_data", "");

        Type listType = new TypeToken<ArrayList<SplitTestData>>(){}.getType();
        splitTests = GsonProvider.getGson().fromJson(splitTestsContent,
                listType);
        populateList(splitTests);

        // The click listener is attached only after the list has been populated.
        lvSplitTest.setOnItemClickListener(SplitTestFragment.this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Update list with split tests
     */
    private void populateList(List<SplitTestData> splitTests) {
        // Sorts the splitTests field, not the parameter; loadSplitTests passes that same field, so
        // the list shown is the sorted one.
        sortSplitTests();

        // A detached fragment has no activity to build the adapter with, so it stops after
        // sorting.
        if (!isAdded()) {
            return;
        }

        // The adapter is created once; later calls append the given items to the existing adapter
        // instead of replacing its contents.
        if (splitTestAdapter == null) {
            splitTestAdapter = new SplitTestAdapter(getActivity(),
                    R.layout.list_item_split_test, splitTests, getActivity());
            lvSplitTest.setAdapter(splitTestAdapter);
        } else {
            splitTestAdapter.addAll(splitTests);
        }
    }

    private void sortSplitTests() {
        if (splitTests == null || splitTests.size() == 0) {
            return;
        }

        // Sorts by ascending id: compareById with ids 5 and 3 returns 1, so the test with id 3
        // comes first; Collections.sort is stable, so equal ids keep their order.
        Collections.sort(splitTests, new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {
                return compareById((SplitTestData)object1, (SplitTestData)object2);
            }

            public int compareById(SplitTestData firstSplitTest, SplitTestData secondSplitTest) {
                if (secondSplitTest.getId() < firstSplitTest.getId()) {
                    return 1;
                } else if (secondSplitTest.getId() > firstSplitTest.getId()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_split_test_save;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_split_test_save, menu);

        // Keeps the first inflated menu item so its icon can be switched between pink and gray;
        // onItemClick and the save path both need it to be set.
        saveMenuItem = menu.getItem(0);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.getInstance().getString(R.string.split_test);
    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_split_test:
                if (splitTests == null) {
                    return false;
                }

                BaseActivity baseActivity = (BaseActivity)getActivity();

                //Save split test data check boxes
                SplitTestManager.saveSplitTestData(splitTests);
                // Stores the edited list first, then applies it through the activity; the flags
                // toggled in onItemClick reach storage only here.
                SplitTestManager.applySplitTestData(baseActivity, splitTests);

                // Gray marks that no unsaved toggles remain.
                saveMenuItem.setIcon(R.drawable.save_btn_gray);
                Toast.makeText(baseActivity, "Saved", Toast.LENGTH_SHORT).show();
                baseActivity.onBackPressed();
                splitTestAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getAnalyticsName() {
        // no analytics for this screen
        return null;
    }

    @Override
    public int getFragmentId() {
        return 31;
    }

    @Override
    public void refreshContent() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps directly onto splitTests because the adapter was built from this list.
        SplitTestData item = splitTests.get(position);

        // Pink marks that the list has unsaved changes.
        saveMenuItem.setIcon(R.drawable.save_btn_pink);

        // Enabled is a numeric string: "1" becomes "0", and any other number, such as "0" or "2",
        // becomes "1"; a non-numeric value throws NumberFormatException.
        if (Integer.parseInt(item.getEnabled()) == 1) {
            item.setEnabled("0");
        } else {
            item.setEnabled("1");
        }

        // Redraws the rows so the toggle shows at once; nothing is written until the save item is
        // pressed.
        splitTestAdapter.notifyDataSetChanged();
    }
}
