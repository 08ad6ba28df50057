/*
 * Loads scan locations and their products from the M2MScanSense SDK and publishes them as
 * LiveData. startScan resets the per-scan state and hands the SDK a shared listener. The listener
 * queues each location in pendingLocations and requests its products. Each product or error
 * callback then moves locations into completedLocations until the pending count falls to
 * failureCount or below; at that point the list and a false loading flag are posted. The model
 * also listens on the Otto bus and stores the offer payout in the scansense_products_value
 * preference, which startScan seeds with a default.
 */
package com.lanletix.android.inboxdollars.ui.scansense;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.nortafen.m2mss.M2MScanSense;
import com.nortafen.m2mss.M2MScanSenseListener;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Location;
import com.lanletix.android.inboxdollars.models.Product;
import com.lanletix.android.inboxdollars.networking.events.OfferDetailsEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BusProvider;
import unnamed.PreferencesHelper;

public class LocationsViewModel extends ViewModel {

  public static final int REQUEST_CODE = 20538;
  public WeakReference<BaseActivity> activityRef;
  public int activityId;

  public LocationsScanSenseListener scanSenseListener;

  public MutableLiveData<List<Location>> locationsLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
  /**
   * Locations still waiting for a product callback, keyed by location id; the scan ends once its
   * size drops to failureCount or below.
   */
  public final Map<String, Location> pendingLocations = new HashMap<>();
  public final List<Location> completedLocations = new ArrayList<>();
  public int failureCount = 0;

  public LocationsViewModel(BaseActivity activity, int activityId) {
    this.activityRef = new WeakReference<>(activity);
    this.activityId = activityId;
    // Registration lets the bus deliver OfferDetailsEvent to onProductValueReceived; onCleared
    // undoes it.
    BusProvider.getBus().register(this);
  }

  public LiveData<Boolean> getLoading() {
    return loadingLiveData;
  }

  public LiveData<List<Location>> getLocations() {
    return locationsLiveData;
  }

  /**
   * Stores the default products value in the preferences.
   */
  public void saveDefaultProductValue() {
    SharedPreferences sharedPreferences = InboxDollarsApplication.appContext.getPreferences();
    sharedPreferences
        .edit()
        .putString("scansense_products_value", String.format("%s0.05", "$"))
        .apply();
  }

  public void startScan(Activity activity) {
    // Loading is raised first and the per-scan state is reset, so callbacks from this scan start
    // from empty collections and a zero failure count.
    loadingLiveData.postValue(true);
    pendingLocations.clear();
    completedLocations.clear();
    failureCount = 0;

    if (scanSenseListener != null) {
      // The listener is a shared singleton, so its weak model reference is cleared and it is
      // unregistered before getInstance points it at this model again.
      scanSenseListener.clearModel();
      M2MScanSense.unregisterListener(scanSenseListener);
    }

    scanSenseListener = LocationsScanSenseListener.getInstance(this);

    M2MScanSense.getScanLocations(activity, scanSenseListener);
    saveDefaultProductValue();
  }

  @Override
  public void onCleared() {
    super.onCleared();
    BusProvider.getBus().unregister(this);
  }

  @Subscribe
  public void onProductValueReceived(OfferDetailsEvent event) {
    String value = String.valueOf(event.getOfferDetails().payout);
    // An empty value falls back to "$0.00", which also keeps charAt(0) off an empty string.
    // Otherwise a missing dollar sign is prefixed, so a payout of 1.5 is stored as "$1.5".
    value = TextUtils.isEmpty(value) ? "$0.00" : value;
    if (value.charAt(0) != '$') {
      value = "$" + value;
    }
    SharedPreferences sharedPreferences = InboxDollarsApplication.appContext.getPreferences();
    sharedPreferences.edit().putString("scansense_products_value", value).apply();
  }

  public static class LocationsScanSenseListener extends M2MScanSenseListener {

    public static LocationsScanSenseListener instance;

    /**
     * Weak so a cleared view model can be collected; each callback does nothing when it reads
     * null.
     */
    public WeakReference<LocationsViewModel> modelRef;

    public LocationsScanSenseListener(LocationsViewModel model) {
      modelRef = new WeakReference<>(model);
    }

    public static LocationsScanSenseListener getInstance(LocationsViewModel model) {
      if (instance == null) {
        instance = new LocationsScanSenseListener(model);
      } else {
        instance.modelRef = new WeakReference<>(model);
      }
      return instance;
    }

    public void clearModel() {
      modelRef.clear();
    }

    @Override
    public void onAvailableScanLocations(JSONArray locations) {
      LocationsViewModel model = modelRef.get();
      if (model != null) {
        int length = locations.length();
        if (length > 0) {
          Gson gson = new Gson();
          for (int i = 0; i < length; i++) {
            try {
              JSONObject locationObject = locations.getJSONObject(i);
              Location location = gson.fromJson(locationObject.toString(), Location.class);
              // Each readable location is queued by id before its product request goes out, so the
              // product callback can find and remove it. Entries that fail to parse are neither
              // queued nor requested.
              model.pendingLocations.put(location.id, location);
              M2MScanSense.getProducts(location.id, this);
            } catch (Exception ignore) {
              // Skip entries that can't be read and continue with the rest
            }
          }
        } else {
          // With no locations, an empty list is published at once and loading ends.
          model.pendingLocations.clear();
          model.locationsLiveData.postValue(new ArrayList<>());
          model.loadingLiveData.postValue(false);
        }
      }
    }

    @Override
    public void onAvailableProducts(String locationId, JSONArray products) {
      LocationsViewModel model = modelRef.get();
      if (model != null) {
        Map<String, Location> locations = model.pendingLocations;
        synchronized (locations) {
          List<Product> productList = new ArrayList<>();

          Gson gson = new Gson();
          SharedPreferences sharedPreferences =
              InboxDollarsApplication.appContext.getPreferences();

          for (int i = 0; i < products.length(); i++) {
            try {
              JSONObject productObject = products.getJSONObject(i);
              Product p = gson.fromJson(productObject.toString(), Product.class);
              // Products that the preferences mark as scanned today are left out of the location's
              // list.
              if (!PreferencesHelper.isScanSenseProductScannedToday(
                  sharedPreferences, p.productId)) {
                productList.add(p);
              }
            } catch (Exception ignore) {
              // Skip entries that can't be read and continue with the rest
            }
          }
          // remove returns null for an id that is not pending, and in that case the parsed
          // products are dropped.
          Location location = model.pendingLocations.remove(locationId);
          if (location != null) {
            location.products = productList;
            model.completedLocations.add(location);
          }

          // Pending locations at or below the failure count are treated as lost. With three
          // locations and one error, the second product callback leaves one pending, so 1 <= 1
          // holds and that location is added with an empty product list before posting.
          if (model.pendingLocations.size() <= model.failureCount) {
            for (Map.Entry<String, Location> entry : model.pendingLocations.entrySet()) {
              Location l = entry.getValue();
              l.products = new ArrayList<>();
              model.completedLocations.add(l);
            }

            model.pendingLocations.clear();
            model.locationsLiveData.postValue(model.completedLocations);
            model.loadingLiveData.postValue(false);
          }
        }
      }
    }

    @Override
    public void onError(JSONObject error) {
      LocationsViewModel model = modelRef.get();
      if (model != null) {
        // While locations are pending, an error counts as one lost request and uses the same
        // finish test as onAvailableProducts. With nothing pending, the current completed list is
        // posted and loading ends.
        if (!model.pendingLocations.isEmpty()) {
          model.failureCount++;
          if (model.pendingLocations.size() <= model.failureCount) {
            for (Map.Entry<String, Location> entry : model.pendingLocations.entrySet()) {
              Location l = entry.getValue();
              l.products = new ArrayList<>();
              model.completedLocations.add(l);
            }

            model.pendingLocations.clear();

            model.locationsLiveData.postValue(model.completedLocations);
            model.loadingLiveData.postValue(false);
          }
        } else {
          model.locationsLiveData.postValue(model.completedLocations);
          model.loadingLiveData.postValue(false);
        }
      }
    }
  }

  public static class LocationsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public WeakReference<BaseActivity> activityRef;
    public int activityId;

    public LocationsViewModelFactory(BaseActivity activity, int activityId) {
      this.activityRef = new WeakReference<>(activity);
      this.activityId = activityId;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // The activity comes from a weak reference and may be null if it was collected before create
      // ran.
      return (T) new LocationsViewModel(activityRef.get(), activityId);
    }
  }
}
