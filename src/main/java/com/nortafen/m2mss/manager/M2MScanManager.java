package com.nortafen.m2mss.manager;

import android.app.Activity;
import android.content.Intent;

import com.nortafen.m2mss.view.M2MSSActivity;

import org.json.JSONObject;

/**
 * <p>
 * The Scanning service manager.
 * </p>
 * <p>
 * It manages the scanning process.
 * </p>
 */
public class M2MScanManager
{
	// intent action telling the scanner activity what to launch
	public static int START_SCANSENSE = 1;

	/**
	 * Use this to Launch the Scanner/Product Chooser with the location and product already chosen.
	 * @param context the activity that starts the scanner
	 * @param location the JSON location to launch the scanner
	 * @param product the JSON product to launch the scanner
	 */
	public static void showScanner(Activity context, JSONObject location, JSONObject product)
	{
		// location and product must be non-null. They travel as JSON strings, so the activity has
		// to parse them back.
		Intent intent = new Intent(context, M2MSSActivity.class);
		intent.putExtra("location", location.toString());
		intent.putExtra("product", product.toString());
		intent.putExtra("action", START_SCANSENSE);
		// An Activity context is required because starting from a non-Activity context would need
		// FLAG_ACTIVITY_NEW_TASK.
		context.startActivity(intent);
	}
}
