package com.nortafen.m2mss.network.ScanSense;

import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.network.Json;
import com.nortafen.m2m.internal.network.PostNetworkTask;
import com.nortafen.m2mss.data.SSConstants;
import com.nortafen.m2mss.data.models.M2MSSConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports one product scan (SCAN_PRODUCT_PATH): where the user was, the store location, the
 * product, the scanned UPC, the purchase indicator (1 valid, -1 wrong product, -2 too far) and a
 * Base64 JPEG of the frame. The reply may carry actions (an interstitial) like any SDK reply.
 */
public class SSProductScanRequest extends PostNetworkTask
{
	private final UserLocation location;
	private final String locationId;
	private final String productId;
	private final String upc;
	private final Integer purchaseIndicator;
	private final String base64Image;

	public SSProductScanRequest(UserLocation location, String locationId, String productId, String upc,
			Integer purchaseIndicator, String base64Image)
	{
		this.location = location;
		this.locationId = locationId;
		this.productId = productId;
		this.upc = upc;
		this.purchaseIndicator = purchaseIndicator;
		this.base64Image = base64Image;
		setEndPointUrl(SSConstants.apiUrl() + urlPath());
	}

	@Override
	public String baseUrl()
	{
		return SSConstants.SS_API_HOST;
	}

	@Override
	public String urlPath()
	{
		return String.format(SSConstants.SCAN_PRODUCT_PATH, productId);
	}

	@Override
	public JSONObject postBody(JSONObject post) throws JSONException
	{
		Json.locationJson(post, location);
		post.put("location_id", locationId);
		post.put("product_id", productId);
		post.put("upc", upc);
		post.put("purchase_indicator", purchaseIndicator);
		post.put("image", base64Image);
		return post;
	}

	@Override
	public void parseJson(JSONObject data) throws JSONException
	{
		M2MSSConfig.updateFromResponse(data);
	}
}
