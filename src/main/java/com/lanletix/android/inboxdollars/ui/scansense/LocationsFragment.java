/*
 * Lists ScanSense locations found by a beacon scan and lets the user open one. onInitialize
 * creates the LocationsViewModel, sets up the RecyclerView and observes locations and loading
 * state. It then starts a scan or, if location permission is missing, shows a dialog that can send
 * the user to the app's system settings. Choosing Settings sets a refresh flag, and onResume
 * rescans and clears the flag. Each non-null locations update is deduplicated, sorted, shown,
 * stored as a count and announced on the bus.
 */
package com.lanletix.android.inboxdollars.ui.scansense;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Location;
import com.lanletix.android.inboxdollars.networking.events.ScanSenseLocationsEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.LocationTotalComparator;
import unnamed.MessageDialogFragment;
import unnamed.PreferencesHelper;
import unnamed.ProductsRouteHandler;

public class LocationsFragment extends BaseFragment implements LocationAdapter.OnLocationSelectedListener{
    public static final String TAG = LocationsFragment.class.getSimpleName();

    public LocationsViewModel viewModel;

    @Bind(R.id.rw_locations)
    RecyclerView list;
    @Bind(R.id.progress)
    View progress;
    @Bind(R.id.txt_empty)
    View empty;

    public static LocationsFragment newInstance(Bundle extras) {
        LocationsFragment fragment = new LocationsFragment();
        fragment.setArguments(extras);

        return fragment;
    }
    private void observeViewModel() {
        // The fragment is the LifecycleOwner, so callbacks arrive only while it is at least
        // started, and they are removed when it is destroyed.
        viewModel.getLocations().observe(this, locations -> updateList(locations));
        viewModel.getLoading().observe(this, loading -> updateLoadingState(loading));
    }

    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        Activity activity = getActivity();
        if (activity != null) {
            // Converts 24dp to pixels for the divider inset. For example, a density of 2.0 gives
            // 48px and 2.75 gives 66px.
            int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, activity.getResources().getDisplayMetrics());
            HorizontalDividerItemDecoration horizontalDecoration = new HorizontalDividerItemDecoration.Builder(activity)
                    .colorResId(R.color.dark_grey)
                    .margin(marginPx)
                    .build();
            list.addItemDecoration(horizontalDecoration);
        }
    }

    /**
     * A null list is ignored entirely, leaving the adapter, the stored count and the bus event
     * untouched.
     */
    private void updateList(List locations) {
        if (locations != null) {
            ArrayList<Location> uniqueLocations = new ArrayList<>();
            for (Location location : (List<Location>) locations) {
                // contains relies on Location.equals, and the first occurrence keeps its place.
                // For example, [A, B, A] becomes [A, B] before sorting.
                if (!uniqueLocations.contains(location)) {
                    uniqueLocations.add(location);
                }
            }

            // Sorting happens after deduplication, so the count stored below is the number of
            // distinct locations.
            Collections.sort(uniqueLocations, new LocationTotalComparator());
            // Passing true removes and recycles the views already shown instead of reusing them.
            // Passing this as the listener routes taps to onLocationSelected.
            list.swapAdapter(new LocationAdapter(uniqueLocations, this), true);

            // Save the number of locations in shared preferences
            InboxDollarsApplication.appContext.getPreferences().edit().putInt("scansense_locations_count", uniqueLocations.size()).apply();

            // Notify any interested parties that the ScanSense locations were loaded
            BusProvider.getBus().post(new ScanSenseLocationsEvent());
        }
    }

    private void updateLoadingState(Boolean loading) {
        // A null loading value counts as still loading, so progress shows until the view model
        // publishes a state.
        if (loading == null || loading) {
            progress.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.GONE);
            // Once loading ends, the list is shown only when the view model holds a non-empty
            // list. A null or empty value shows the empty view instead.
            if (viewModel.getLocations().getValue() != null && viewModel.getLocations().getValue().size() > 0) {
                list.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                list.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_locations;
    }

    @Override
    public int getRequestCode() {
        return 46;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        return false;
    }

    @Override
    public void onInitialize() {
        // The factory receives the hosting activity and this fragment's request code. The cast
        // throws if the host is not a BaseActivity.
        viewModel = ViewModelProviders.of(this, new LocationsViewModel.LocationsViewModelFactory(((BaseActivity) getActivity()), getRequestCode()))
                .get(LocationsViewModel.class);
        setupList();
        observeViewModel();

        // Without permission no scan starts here, and the dialog's result decides what happens
        // next.
        if (!M2MBeaconMonitor.checkLocationPermission()) {
            showLocationPermissionDialog();
        } else {
            viewModel.startScan(getActivity());
        }

    }

    @Override
    public void onResume2() {
        // Empty
    }

    public void showLocationPermissionDialog() {
        InboxDollarsApplication appContext = InboxDollarsApplication.appContext;
        // The callback captures the application context rather than an activity, which is why the
        // settings intent below needs FLAG_ACTIVITY_NEW_TASK.
        Context context = appContext;

        Bundle args = new Bundle();
        args.putString("positive_button_text", appContext.getString(R.string.settings));
        args.putString("negative_button_text", appContext.getString(R.string.cancel));
        args.putString("dialog_title", appContext.getString(R.string.dialog_title_location_permission_missing));
        args.putString("dialog_message", appContext.getString(R.string.dialog_message_location_permission_missin));

        MessageDialogFragment dialog = MessageDialogFragment.newInstance(args, (result) -> onPermissionDialogResult(context, result));
        dialog.setNegativeButtonEnabled(true);
        // The dialog is attached to the app's current activity. If no activity is current, the
        // dialog never appears and no scan runs.
        BaseActivity currentActivity = (BaseActivity) appContext.getCurrentActivity();
        if (currentActivity != null) {
            dialog.show(currentActivity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    public void onPermissionDialogResult(Context context, int result) {
        if (result == Activity.RESULT_OK) {
            // Request a refresh of the ScanSense locations when this Fragment resumes
            PreferencesHelper.setScanSenseRefreshRequested(InboxDollarsApplication.appContext.getPreferences(), true);

            // Opens this app's details page in system settings, where location permission can be
            // granted. The package URI selects the app.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Cancel hides the list and shows the empty view, and leaves the progress view as it
            // is.
            list.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLocationSelected(Location location) {
        Bundle extras = new Bundle();
        // The selected location is passed as a Serializable under the key location.
        extras.putSerializable("location", location);
        BusProvider.getNavigationBus().showFragment(new ProductsRouteHandler().createFragment(getPreferences(), null, extras), false, true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus registration lasts from onCreate until the matching unregister in onDestroy.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Perform a scan if a refresh was requested
        SharedPreferences prefs = InboxDollarsApplication.appContext.getPreferences();
        // In this class the flag is set only when Settings is chosen in the permission dialog, so
        // coming back from settings triggers one rescan. Clearing the flag stops a rescan on every
        // later resume.
        if (PreferencesHelper.isScanSenseRefreshRequested(prefs)) {
            // Relies on viewModel already having been created by onInitialize.
            viewModel.startScan(getActivity());

            // Reset the refresh value for next time
            PreferencesHelper.setScanSenseRefreshRequested(prefs, false);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.scansense_locations_page);
    }

    @Override
    public String getSubtitle() {
        return InboxDollarsApplication.appContext.getString(R.string.title_scansense);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
