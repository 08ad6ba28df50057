/*
 * Full-screen barcode scanner that checks a scanned code against a product passed in the launching
 * intent and reports the scan to a server. onCreate reads the product and store location from JSON
 * extras, fills the header views and starts continuous decoding. Each decode pauses the camera,
 * grades the code as matching, wrong product or too far from the store, then sends that grade with
 * the user's location and a JPEG of the frame through a network task. Outcomes go out through the
 * shared scan state's listener manager, and beacon monitor listeners close the screen on
 * engagement events.
 */
package com.nortafen.m2mss.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.M2MListener;
import com.nortafen.m2m.internal.M2MListenerManager;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.geofence.LocationManagerState;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.OkNetworkTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.LocationUtil;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.nortafen.m2mss.data.M2MScanState;
import com.nortafen.m2mss.data.models.M2MProduct;
import com.nortafen.m2mss.data.models.M2MScanLocation;
import com.nortafen.m2mss.manager.M2MSSImageManager;
import com.nortafen.m2mss.manager.M2MScanManager;
import com.nortafen.m2mss.network.ScanSense.SSProductScanRequest;
import com.nortafen.m2msssdk.R;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class M2MSSActivity extends Activity implements SSBaseFragment.OnFragmentInteractionListener, BarcodeCallback {
	private static final String TAG = "inmarket.." + M2MSSActivity.class.getSimpleName();

	private static final int CONTENT_VIEW_ID = 10101010;
	/**
	 * Set only between onResume and onPause, so dismissScanner closes the scanner only while it is
	 * in the foreground.
	 */
	private static Runnable dismisser = null;

	public static void dismissScanner() {
		if (dismisser != null) {
			// Posted rather than run, so finish happens on a later loop pass; new Handler() binds
			// to the calling thread's looper, so this must be called from a looper thread such as
			// the main one.
			new Handler().post(dismisser);
		}
	}

	private M2MProduct product;
	private M2MScanLocation location;
	private CaptureManager captureManager;
	private DecoratedBarcodeView barcodeScannerView;
	private ViewfinderView viewfinderView;
	private TextView productName;
	private TextView productDescription;
	private ImageView productImage;

	private M2MSSImageManager m2mSSImageManager;
	// The listener that the answer to a scan registers, kept to be unregistered in onDestroy.
	private M2MListenerManager engagementListener;

	/**
	 * Registered in onCreate and removed in onDestroy; showing or unavailable engagements close
	 * the scanner, while received and dismissed ones are only logged.
	 */
	private M2MListener m2MListener = new M2MListener() {
		@Override
		public void engagementDismissed() {
			super.engagementDismissed();
			Log.i(TAG, "engagementDismissed: ");
		}

		@Override
		public void engagementNotAvailable() {
			super.engagementNotAvailable();
			Log.i(TAG, "engagementNotAvailable: ");
			M2MSSActivity.this.finish();
		}

		@Override
		public void engagementReceived() {
			super.engagementReceived();
			Log.i(TAG, "engagementReceived: ");
		}

		@Override
		public void engagementShowing() {
			super.engagementShowing();
			Log.i(TAG, "engagementShowing: ");
			M2MSSActivity.this.finish();
		}
	};


	/**
	 * Produces the scanned frame as a Base64 JPEG at quality 50; frames wider or taller than 640
	 * px are first shrunk so the longer side becomes 640.
	 */
	private String getBase64EncodeJpeg(BarcodeResult result) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// zxing-android-embedded hands the frame out as a Bitmap (its BarcodeResult has no source data getter).
		Bitmap frame = result.getBitmap();
		if (frame.getWidth() > 640 || frame.getHeight() > 640) {
			Bitmap bitmap = frame;
			// Then we scale it
			bitmap = scaleBitmap(bitmap);
			baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

		} else {
			//Scale quality
			frame.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}
		// Flag 0 is Base64.DEFAULT, which wraps the output into lines.
		return Base64.encodeToString(baos.toByteArray(), 0);
	}

	/**
	 * Compares the straight-line distance between the last known user location and the store with
	 * the configured scan radius converted from feet to meters; e.g. a 500 ft radius allows about
	 * 152 m.
	 */
	private boolean isScanCloseEnough(M2MScanLocation location) {

		Double maxDist = LocationUtil.convertFeetToMeters(M2MScanState.singleton().getConfig().getScanRadiusFeet());
		UserLocation currentPosition = LocationManagerState.singleton(this).getLastUserLocation();
		Double distance = LocationUtil.distance(currentPosition.getLatitude(), currentPosition.getLongitude(), location.getLat(), location.getLng());
		return distance <= maxDist;
	}

	private void parseBundle() {
		Bundle bundle = getIntent().getExtras();
		// Data loads only when the action extra equals START_SCANSENSE; a JSON error in the
		// location also skips the product parse, leaving both null.
		if (bundle != null && bundle.getInt("action") == M2MScanManager.START_SCANSENSE) {

			String locationJSON = bundle.getString("location");
			try {
				location = M2MScanLocation.fromJSON(new JSONObject(locationJSON));
				String productJSON = bundle.getString("product");
				product = M2MProduct.fromJSON(new JSONObject(productJSON));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void passTheError(M2MError error) {
		// Sends the store id, product JSON and error JSON to the shared listener manager as a
		// failed scan.
		M2MScanState.singleton().getListenerManager().onFailedScan(location.getIdNum(), product.toJSON(), error.toJson());
	}

	/**
	 * Divides both sides by longer side / 640 to keep the aspect ratio; e.g. 1280x960 gives factor
	 * 2.0 and a 640x480 result, and the int casts truncate any fraction.
	 */
	private Bitmap scaleBitmap(Bitmap bm) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		double factor = width > height ? width : height;
		factor = factor / 640;

		bm = Bitmap.createScaledBitmap(bm, (int) (width / factor), (int) (height / factor), true);
		return bm;
	}

	private void setupViews() {
		productName = findViewById(R.id.productName);
		productDescription = findViewById(R.id.productDescription);
		productImage = findViewById(R.id.productImage);
		m2mSSImageManager = new M2MSSImageManager(this, 200);
		barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
		viewfinderView = findViewById(R.id.zxing_viewfinder_view);
	}

	/**
	 * Each field is set only when its view, the product and that value all exist, so without a
	 * product the layout keeps its defaults.
	 */
	private void updateViews() {
		if (productName != null && product != null && product.getName() != null) {
			productName.setText(product.getName());
		}
		if (productDescription != null && product != null && product.getDescription() != null) {
			productDescription.setText(product.getDescription());
		}
		if (productImage != null && product != null && product.getImage() != null) {
			m2mSSImageManager.displayImage(product.getImage(), productImage, R.drawable.m2mss_round_rect_shape);
		}
	}

	/**
	 * Accepts the code when any of the product's UPC patterns matches at its start; lookingAt
	 * needs only a prefix match, so pattern 012 accepts 0123456, and a null code or an empty
	 * pattern list gives false.
	 */
	private boolean validateBarCode(String barCode) {
		if (barCode != null) {
			for (String regex : product.getUpcArray()) {
				Matcher m = Pattern.compile(regex).matcher(barCode);
				boolean found = m.lookingAt();
				Log.v(TAG, "Pattern.compile(" + regex + ").matcher(" + barCode + ").lookingAt()==" + found);
				if (found) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void barcodeResult(BarcodeResult result) {

		Log.PUB_INFO.d("inmarket.M2M", result.getText());
		// Pauses the camera so no further decodes arrive while this scan is handled.
		captureManager.onPause();

		String barCode = result.getText();
		// 1 = valid purchase, -1 = wrong product, -2 = too far from the store
		Integer purchaseIndicator = 1;
		// The UPC check runs first, so a wrong product is graded -1 even when the user is also too
		// far away; each failed check reports its error at once, yet the scan is still sent to the
		// server below.
		if (!validateBarCode(barCode)) {
			purchaseIndicator = -1;
			passTheError(new M2MError(-6001, "Invalid upc , Wrong Product"));
		} else if (!isScanCloseEnough(location)) {
			purchaseIndicator = -2;
			passTheError(new M2MError(-6002, "You are too far away from the store"));
		}
		String base64ScannedImage = getBase64EncodeJpeg(result);
		OkNetworkTask productScanRequest = new SSProductScanRequest(
				LocationManagerState.singleton(this).getLastUserLocation(),
				location.getIdNum(),
				product.getProductId(),
				barCode,
				purchaseIndicator,
				base64ScannedImage);
		// Copied into a final local so the lambdas below can read it.
		final Integer finalPurchaseIndicator = purchaseIndicator;
		productScanRequest.setSuccessListener(() ->
		{
			// Only a valid purchase is reported as successful here; the other grades were already
			// reported as failures.
			if (finalPurchaseIndicator == 1) {
				M2MScanState.singleton().getListenerManager().onSuccessfulScan(location.getIdNum(), product.toJSON());
			}
			// Its dismissed callback closes the scanner; showing and detection only call through
			// to the base class.
			M2MBeaconMonitor.registerListener(engagementListener = new M2MListenerManager() {

						@Override
						public void engagementDismissed() {
							super.engagementDismissed();
							M2MSSActivity.this.finish();
						}

						@Override
						public void engagementShowing() {
							super.engagementShowing();

						}

						@Override
						public void onDetection(JSONObject data) {
							super.onDetection(data);
						}
					}
			);



		});
		productScanRequest.setErrorListener(e ->
		{
			// Network failures are passed on only for valid purchases, since the other grades
			// already sent their own error; the scanner closes either way.
			if (finalPurchaseIndicator == 1) {
				passTheError(e);
			}
			M2MSSActivity.this.finish();
		});

		// True only for a valid purchase, so invalid grades do not fire engagement-not-available
		// from this task.
		productScanRequest.shouldFireEngagementNotAvailable
				= (finalPurchaseIndicator.intValue() == 1);
		ExecutorUtil.executeNetworkTask(productScanRequest);
	}


	@Override
	public void possibleResultPoints(List<ResultPoint> resultPoints) {

	}

	/**
	 * Sets the viewfinder mask to black at alpha 100 of 255.
	 */
	public void changeMaskColor(View view) {
		Random rnd = new Random();
		int color = Color.argb(100, 0, 0, 0);
		viewfinderView.setMaskColor(color);
	}


	@Override
	public void finish() {
		super.finish();
		// Replaces the default exit animation with a slide down; every close path, back button
		// included, reaches onScanSenseDismissed through here.
		overridePendingTransition(R.anim.m2mss_no_change, R.anim.m2mss_slide_down);
		M2MScanState.singleton().getListenerManager().onScanSenseDismissed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are bound before parsing and updating, and the scanner view must exist before
		// CaptureManager is built over it.
		setContentView(R.layout.m2mss_capture);
		setupViews();
		parseBundle();
		updateViews();
		captureManager = new CaptureManager(this, barcodeScannerView);
		captureManager.initializeFromIntent(getIntent(), savedInstanceState);
		if (barcodeScannerView != null) {
			// decodeContinuous keeps reporting codes to barcodeResult instead of stopping after
			// the first one.
			barcodeScannerView.decodeContinuous(this);
		}
		changeMaskColor(null);
		ImageView backArrow = findViewById(R.id.backArrow);
		backArrow.setOnClickListener(view ->
		{
			onBackPressed();
		});
		// Slide-up entry animation, paired with the slide down in finish.
		overridePendingTransition(R.anim.m2mss_slide_up, R.anim.m2mss_no_change);
		M2MBeaconMonitor.registerListener(m2MListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		captureManager.onDestroy();
		M2MBeaconMonitor.unregisterListener(m2MListener);
		// engagementListener stays null unless a scan request succeeded.
		M2MBeaconMonitor.unregisterListener(engagementListener);
	}

	@Override
	public void onFragmentInteraction(Uri uri) {

	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared on pause so dismissScanner cannot finish a scanner that is in the background.
		dismisser = null;
		captureManager.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		dismisser = () ->
		{
			// Clears itself before finishing, so a second dismissScanner call posts nothing.
			dismisser = null;
			finish();
		};
		captureManager.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		captureManager.onSaveInstanceState(outState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Lets the scanner view consume key events first and falls back to the default handling.
		return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}


}
