/*
 * Drives the product list and scanning for one Location, exposing the location, its products, the
 * last scanned and last failed product, and a loading flag as LiveData. loadProducts asks
 * M2MScanSense for the location's products. startScan checks the session and the camera permission
 * and makes sure a last user location is stored, falling back to 0,0. Then startScanner passes the
 * location and the product as JSON to M2MScanSense.showScanner. Results come back through one
 * static ProductsScanSenseListener, which holds this model weakly and is re-pointed by
 * resetListener before each request. The model is also the Runnable that a Handler posts to close
 * the scanner activity when an engagement is received but not shown in time.
 */
package com.lanletix.android.inboxdollars.ui.scansense;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.heapanalytics.android.internal.HeapInternal;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.geofence.LocationManagerState;
import com.nortafen.m2mss.M2MScanSense;
import com.nortafen.m2mss.M2MScanSenseListener;
import com.nortafen.m2mss.view.M2MSSActivity;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Location;
import com.lanletix.android.inboxdollars.models.Product;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.MessageDialogFragment;
import unnamed.ViewModelRegistry;
import unnamed.PreferencesHelper;
import unnamed.SessionRequirement;

public class ProductsViewModel extends ViewModel implements Runnable {

    /**
     * The delay in milliseconds between engagementReceived and run closing the scanner, unless
     * engagementShowing cancels it first.
     */
    public static final int SCAN_TIMEOUT_MS = 3000;

    public MutableLiveData<Location> location = new MutableLiveData<>();
    public MutableLiveData<List<Product>> products = new MutableLiveData<>();
    public MutableLiveData<Product> scannedProduct = new MutableLiveData<>();
    public MutableLiveData<Product> failedProduct = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public ProductsScanSenseListener scanSenseListener;

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * model. The model itself is the posted Runnable and the key that removeCallbacks uses.
     */
    public Handler handler = new Handler();
    /**
     * startScanner resets both flags. onSuccessfulScan sets scanSucceeded and engagementShowing
     * sets engagementShown, and ModelClickListener reads the two together.
     */
    public boolean scanSucceeded = false;
    public boolean engagementShown = false;

    public ProductsViewModel(Location location) {
        this.location.setValue(location);
        // Starts with the products carried on the Location, until loadProducts replaces them with
        // the filtered list.
        products.setValue(location.products);
    }

    public LiveData<Location> getLocation() {
        return location;
    }

    public LiveData<List<Product>> getProducts() {
        return products;
    }

    public LiveData<Product> getScannedProduct() {
        return scannedProduct;
    }

    public LiveData<Product> getFailedProduct() {
        return failedProduct;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void loadProducts() {
        // postValue sets loading to true from any thread. onAvailableProducts or onError sets it
        // back to false.
        loading.postValue(true);
        Location model = location.getValue();
        if (model != null) {
            // The listener must point at this model before the request, because the results of
            // this call arrive through scanSenseListener.
            resetListener();
            M2MScanSense.getProducts(model.id, scanSenseListener);
        }
    }

    public void startScan(FragmentActivity activity, Product scannedProduct) {
        SessionRequirement session = ViewModelRegistry.get(SessionRequirement.class);
        // Only a registered session without camera permission gets the settings dialog.
        // Unregistered users go straight to scanning whether or not they hold the permission.
        if (session.isRegistered() &&
                !EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            showCameraPermissionDialog(activity);
        } else {
            fetchLocationAndScan(activity, scannedProduct);
        }
        // This runs on both branches, after the dialog is shown or the scan is started.
        session.setNotificationsEnabled(true);
    }

    /**
     * Reopens the scanner for the product from the last failed scan, and does nothing if none
     * failed. Unlike startScanner, it skips the location check and leaves scanSucceeded and
     * engagementShown unchanged.
     */
    public void retryScan(Activity activity) {
        Product product = failedProduct.getValue();
        if (product != null) {
            Gson gson = new Gson();
            String jsonLocation = gson.toJson(location.getValue());
            String jsonProduct = gson.toJson(product);
            // If either object cannot be parsed as a JSONObject, the exception is ignored and no
            // scanner opens.
            try {
                resetListener();
                M2MScanSense.registerListener(scanSenseListener);
                M2MScanSense.showScanner(activity, new JSONObject(jsonLocation),
                        new JSONObject(jsonProduct));
            } catch (JSONException ignored) {
            }
        }
    }

    public void showCameraPermissionDialog(FragmentActivity activity) {
        Bundle args = new Bundle();
        args.putString("positive_button_text", activity.getString(R.string.settings));
        args.putString("negative_button_text", activity.getString(R.string.cancel));
        args.putString("dialog_title", activity.getString(R.string.dialog_title_camera_permission_missing));
        args.putString("dialog_message", activity.getString(R.string.dialog_message_camera_permission_missing));
        // The dialog passes the pressed button to openAppSettings, and only the positive button
        // acts.
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(args, which -> openAppSettings(activity, which));
        dialog.setNegativeButtonEnabled(true);
        dialog.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    public static void openAppSettings(FragmentActivity activity, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI with this app's package name makes the settings screen open on this
            // app's details.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }


    public void fetchLocationAndScan(FragmentActivity activity, Product scannedProduct) {
        LocationManagerState management = LocationManagerState.singleton(activity);
        // With a stored last location the scan starts at once. Otherwise a location is fetched or
        // defaulted first.
        if (management.getLastUserLocation() == null) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                FusedLocationProviderClient client =
                        LocationServices.getFusedLocationProviderClient(activity);
                // Play Services also calls complete listeners for canceled tasks, so a cancel
                // reaches both listeners. onLocationFetched returns early in that case, and
                // scanWithDefaultLocation handles it.
                client.getLastLocation()
                        .addOnCanceledListener(() -> scanWithDefaultLocation(activity, scannedProduct))
                        .addOnCompleteListener(task -> onLocationFetched(activity, scannedProduct, task));
            } else {
                // Without coarse location permission, 0.0, 0.0 is stored as the last location
                // before scanning.
                saveLastLocation(activity, 0.0, 0.0);
                startScanner(activity, scannedProduct);
            }
        } else {
            startScanner(activity, scannedProduct);
        }

    }

    public void scanWithDefaultLocation(FragmentActivity activity, Product scannedProduct) {
        saveLastLocation(activity, 0.0, 0.0);
        startScanner(activity, scannedProduct);
    }

    public void onLocationFetched(FragmentActivity activity,
                                  Product scannedProduct,
                                  Task<android.location.Location> task) {
        // The canceled listener has already handled this case, and going on would start the
        // scanner a second time.
        if (task.isCanceled()) {
            return;
        }
        double lat = 0.0;
        double lng = 0.0;
        // A failed task and a null last location both fall back to 0.0, 0.0.
        android.location.Location result = task.isSuccessful() ? task.getResult() : null;
        if (result != null) {
            lat = result.getLatitude();
            lng = result.getLongitude();
        }
        saveLastLocation(activity, lat, lng);
        startScanner(activity, scannedProduct);
    }

    public void startScanner(FragmentActivity activity, Product scannedProduct) {
        // Reset for each scan so that ModelClickListener only reacts to this scan's result.
        scanSucceeded = false;
        engagementShown = false;
        Gson gson = new Gson();
        String jsonLocation = gson.toJson(location.getValue());
        String jsonProduct = gson.toJson(scannedProduct);
        try {
            // resetListener returns the same shared listener, so it is unregistered and then
            // registered again, now pointed at this model.
            resetListener();
            M2MScanSense.registerListener(scanSenseListener);
            M2MScanSense.showScanner(activity, new JSONObject(jsonLocation),
                    new JSONObject(jsonProduct));
        } catch (JSONException ignored) {
        }
    }

    public void resetListener() {
        if (scanSenseListener != null) {
            // Detaches the previous model and unregisters the listener. On first use there is no
            // listener yet, and only obtain runs.
            scanSenseListener.clearModel();
            M2MScanSense.unregisterListener(scanSenseListener);
        }
        scanSenseListener = ProductsScanSenseListener.obtain(this);
    }

    public void finishScanActivity() {
        // Finishes only when the app's current activity is the scanner's M2MSSActivity, so calls
        // made after the scanner has closed do nothing.
        Activity activity = InboxDollarsApplication.appContext.getCurrentActivity();
        if (activity instanceof M2MSSActivity) {
            activity.finish();
        }
    }

    public void saveLastLocation(FragmentActivity activity,
                                 double latitude,
                                 double longitude) {
        LocationManagerState management = LocationManagerState.singleton(activity);
        UserLocation userLocation = new UserLocation();
        userLocation.setLatitude(latitude);
        userLocation.setLongitude(longitude);
        // Stored in the LocationManagerState singleton, which fetchLocationAndScan checks, so
        // later scans skip the lookup.
        management.setLastUserLocation(userLocation);
    }

    @Override
    public void run() {
        // Called by the handler SCAN_TIMEOUT_MS after engagementReceived, unless
        // engagementShowing, engagementDismissed or engagementNotAvailable removed it first.
        finishScanActivity();
    }

    /**
     * Lets ViewModelProvider build a model whose constructor needs a Location argument.
     */
    public static class ProductsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public Location location;

        public ProductsViewModelFactory(Location location) {
            this.location = location;
        }

        /**
         * Ignores modelClass and always builds a ProductsViewModel, cast unchecked to T.
         */
        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new ProductsViewModel(location);
        }
    }

    public static class ProductsScanSenseListener extends M2MScanSenseListener {

        // A single listener is shared and re-pointed at the current model.
        public static ProductsScanSenseListener sharedInstance;

        /**
         * Weak, so the static listener does not keep a model alive. Every callback checks for null
         * and does nothing once the model is gone.
         */
        public WeakReference<ProductsViewModel> modelRef;

        public ProductsScanSenseListener(ProductsViewModel model) {
            modelRef = new WeakReference<>(model);
        }

        /**
         * Returns the one static instance, creating it on the first call and otherwise replacing
         * its weak reference with the given model.
         */
        public static ProductsScanSenseListener obtain(ProductsViewModel model) {
            if (sharedInstance == null) {
                sharedInstance = new ProductsScanSenseListener(model);
            } else {
                sharedInstance.modelRef = new WeakReference<>(model);
            }
            return sharedInstance;
        }

        public void clearModel() {
            modelRef.clear();
        }


        @Override
        public void engagementDismissed() {
            ProductsViewModel model = modelRef.get();
            if (model != null) {
                // Cancels any pending timeout and closes the scanner at once.
                model.handler.removeCallbacks(model);
                model.finishScanActivity();
            }
        }

        @Override
        public void engagementNotAvailable() {
            ProductsViewModel model = modelRef.get();
            if (model != null) {
                // As in engagementDismissed, no timeout is left pending once the scanner closes.
                model.handler.removeCallbacks(model);
                model.finishScanActivity();
            }

        }

        @Override
        public void engagementReceived() {
            ProductsViewModel model = modelRef.get();
            if (model != null) {
                // Arms the timeout. If engagementShowing does not follow within SCAN_TIMEOUT_MS,
                // run closes the scanner.
                model.handler.postDelayed(model, SCAN_TIMEOUT_MS);
            }
        }

        @Override
        public void engagementShowing() {
            ProductsViewModel model = modelRef.get();
            if (model != null) {
                // Marks the engagement as shown, so ModelClickListener no longer closes the
                // scanner on a tap.
                model.engagementShown = true;
                model.handler.removeCallbacks(model);
            }
        }

        @Override
        public void onAvailableProducts(String locationId, JSONArray availableProducts) {
            ProductsViewModel model = modelRef.get();
            if (model != null) {
                Location modelLocation = model.location.getValue();
                // Results for any other location id are ignored, and loading and products are left
                // untouched.
                if (modelLocation != null && locationId.equals(modelLocation.id)) {
                    List<Product> foundProducts = new ArrayList<>();
                    if (availableProducts != null) {
                        SharedPreferences prefs =
                                InboxDollarsApplication.appContext.getPreferences();

                        for (int index = 0; index < availableProducts.length(); index++) {
                            try {
                                String json = availableProducts.get(index).toString();
                                Product product =
                                        new Gson().fromJson(json, Product.class);
                                // Products that PreferencesHelper reports as already scanned today
                                // are left out of the list.
                                if (!PreferencesHelper.isScanSenseProductScannedToday(prefs, product.productId)) {
                                    foundProducts.add(product);
                                }
                            } catch (JSONException e) {
                                // A malformed entry is logged and skipped, and the remaining
                                // entries are still parsed.
                                e.printStackTrace();
                            }

                        }
                    }
                    // A null array gives an empty list here. products uses setValue while loading
                    // uses postValue.
                    model.products.setValue(foundProducts);
                    model.loading.postValue(false);
                }
            }
        }

        @Override
        public void onError(JSONObject error) {
            ProductsViewModel model = modelRef.get();
            if (model != null) {
                // Any error shows an empty product list and ends loading.
                model.products.setValue(new ArrayList<>());
                model.loading.postValue(false);
            }
        }

        @Override
        public void onFailedScan(String locationId, JSONObject json, JSONObject userAttributes) {
            ProductsViewModel model = modelRef.get();
            if (model != null) {
                Product product = new Gson().fromJson(json.toString(), Product.class);
                // Kept so that retryScan can reopen the scanner for this product.
                model.failedProduct.postValue(product);
                model.finishScanActivity();
            }
        }

        @Override
        public void onSuccessfulScan(String locationId, JSONObject json) {
            ProductsViewModel model = modelRef.get();
            if (model != null) {
                model.scanSucceeded = true;
                Product product = new Gson().fromJson(json.toString(), Product.class);
                SharedPreferences prefs = InboxDollarsApplication.appContext.getPreferences();
                // Marking the product as scanned today keeps it out of the next
                // onAvailableProducts result. The refresh-requested preference is also set to
                // true.
                PreferencesHelper.markScanSenseProductScannedToday(prefs, product.productId);
                PreferencesHelper.setScanSenseRefreshRequested(prefs, true);
                model.scannedProduct.postValue(product);
                Activity activity = InboxDollarsApplication.appContext.getCurrentActivity();
                if (activity instanceof M2MSSActivity) {
                    // The scanner's content view becomes clickable, so a tap anywhere on it
                    // reaches ModelClickListener.
                    View root = activity.findViewById(android.R.id.content);
                    root.setOnClickListener(new ModelClickListener(model));
                    root.setClickable(true);
                }
            }
        }
    }

    /**
     * Closes the scanner on a tap after a successful scan, but only while no engagement has been
     * shown. Like the shared listener, it holds the model weakly.
     */
    public static class ModelClickListener implements View.OnClickListener {

        public WeakReference<ProductsViewModel> modelRef;

        public ModelClickListener(ProductsViewModel model) {
            modelRef = new WeakReference<>(model);
        }

        @Override
        public void onClick(View v) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            ProductsViewModel model = modelRef.get();
            if (model != null) {
                if (model.scanSucceeded && !model.engagementShown) {
                    Context context = v.getContext();
                    // Only a view whose context is the scanner activity closes it.
                    if (context instanceof M2MSSActivity) {
                        ((M2MSSActivity) context).finish();
                    }
                }
            }

        }
    }
}
