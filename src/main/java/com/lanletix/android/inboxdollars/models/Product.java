package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One ScanSense product as read by Gson from the scan SDK's product JSON (M2MProduct.toJSON).
 * Written back to JSON it is what M2MScanSense.showScanner takes.
 */
public class Product implements Serializable {

	@SerializedName("product_id")
	public String productId;

	@SerializedName("name")
	public String name;

	@SerializedName("description")
	public String description;

	@SerializedName("icon")
	public String icon;

	@SerializedName("image")
	public String image;

	@SerializedName("min_age")
	public String minAge;

	/** What a scan of it earns, in dollars, as text ("0.25"). */
	@SerializedName("value")
	public String value;

	@SerializedName("url")
	public String url;

	/** Patterns a scanned UPC must match. */
	@SerializedName("upc")
	public List<String> upc;

	/** The value as a number; 0 when missing or unreadable. */
	public double getAward() {
		try {
			return value == null ? 0 : Double.parseDouble(value.replace("$", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Same as getAward: what the product pays. */
	public double getPrice() {
		return getAward();
	}
}
