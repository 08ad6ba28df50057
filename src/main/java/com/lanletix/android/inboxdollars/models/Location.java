package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One ScanSense store as read by Gson from the scan SDK's location JSON (M2MScanLocation.toJSON),
 * with the products found there. Written back to JSON it is what M2MScanSense.showScanner takes.
 */
public class Location implements Serializable {

	@SerializedName("id")
	public String id;

	@SerializedName("name")
	public String name;

	@SerializedName("logo")
	public String logo;

	@SerializedName("address")
	public String address;

	@SerializedName("city")
	public String city;

	@SerializedName("zip")
	public String zip;

	@SerializedName("phone")
	public String phone;

	@SerializedName("url")
	public String url;

	@SerializedName("lat")
	public Double lat;

	@SerializedName("lon")
	public Double lon;

	@SerializedName("products")
	public List<Product> products;
}
