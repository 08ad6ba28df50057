/*
 * Converts product records from service JSON into M2MProduct objects and back.
 * fromProductsAvailableJson unwraps the "data"."products" array and hands each entry to fromJSON,
 * which requires "product_id" and treats every other key as optional. toJSON writes only the
 * non-null fields under the same keys. A parsed product therefore serializes to the keys it was
 * read from, plus "value", which parsing always fills.
 */
package com.nortafen.m2mss.data.models;

import com.nortafen.m2m.internal.log.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused"})
public class M2MProduct
{
    // Set only by the constructor; fromJSON reads it from "product_id".
    private String productId;
    private String name;
    private String description;
    private String icon;  // ImageUrl
    private String image;
    // Kept as the raw "min_age" string; nothing here converts or checks it.
    private String minAge;  // Minimum Age for product transaction
    private String value;
    private String url;
    private ArrayList<String> upcArray;

	private final static String TAG =
		"inmarket." + M2MProduct.class.getSimpleName();

    public M2MProduct(String productId)
    {
        this.productId = productId;
    }

    // Returns null when "data" is missing or is not an object. Otherwise it returns a list, empty if "products"
    // is missing or is not an array. Entries without "product_id" are added as null elements.
    public static ArrayList fromProductsAvailableJson(JSONObject productJsonObj) {
        JSONObject dataJsonObject;
        JSONArray productsJsonArray;
        ArrayList<M2MProduct> productsArray  = null;

        // optJSONObject returns null both for a missing key and for a non-object value, so either
        // case leads to the null result.
        if (productJsonObj.optJSONObject("data") != null) {

            // The list is created only once "data" is an object, which is what separates the null
            // result from the empty one.
            productsArray = new ArrayList<>();

            dataJsonObject = productJsonObj.optJSONObject("data");
            Log.d(TAG, "dataJsonObject =" + dataJsonObject.toString());

            // A "products" key holding something other than an array passes this test, but
            // optJSONArray then returns null and the list stays empty.
            if (dataJsonObject.has("products")) {
                productsJsonArray = dataJsonObject.optJSONArray("products");
                if (productsJsonArray != null) {
                    for (int i = 0; i < productsJsonArray.length(); i++) {

                        M2MProduct product = M2MProduct.fromJSON(productsJsonArray.optJSONObject(i));
                        productsArray.add(product);
                    }
                } else {
                    Log.e(TAG, "expecting a JSON Array for Locations");
                }
            } else {
                Log.e(TAG, "Expecting Locations Block");
            }
        } else {
            Log.e(TAG, "expecting a JSON Object for data");
        }

        return productsArray;
    }
    public static M2MProduct fromJSON(JSONObject productJsonObj)
    {
        M2MProduct m2mProduct = null;

        if (productJsonObj.has("product_id")) {
            // If a JSONException is thrown after construction, the catch only prints it and the
            // partly filled product is still returned. For example, it may have name and url set
            // but upcArray holding only the elements read before the failure.
            try {
                m2mProduct = new M2MProduct(productJsonObj.getString("product_id"));

                m2mProduct.name = productJsonObj.optString("name", null);
                m2mProduct.description = productJsonObj.optString("description", null);
                m2mProduct.icon = productJsonObj.optString("icon", null);
                m2mProduct.image = productJsonObj.optString("image", null);
                m2mProduct.minAge = productJsonObj.optString("min_age", null);
                // Unlike the other fields, "value" defaults to "0", so a parsed product never has
                // a null value and toJSON always writes it.
                m2mProduct.value = productJsonObj.optString("value", "0");
                m2mProduct.url = productJsonObj.optString("url", null);

                // "upc" is an array of strings
                JSONArray upcJsonArray = productJsonObj.optJSONArray("upc");
                // upcArray stays null when "upc" is absent or not an array, and toJSON then leaves
                // "upc" out; an empty JSON array gives an empty list instead.
                if (upcJsonArray != null) {
                    m2mProduct.upcArray = new ArrayList<>();
                    for (int i = 0; i < upcJsonArray.length(); i++) {
                        m2mProduct.upcArray.add(upcJsonArray.getString(i));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            Log.PUB_INFO.d("inmarket.M2M", "No key for LocationId");
        }

        return m2mProduct;
    }

    /**
     * Creates a JSON representation.
     * @return A JSONObject, as a NewObject, with key/values for each field.
     */
    public JSONObject toJSON()
    {
        // Fields are written only when non-null, so new M2MProduct("42").toJSON() gives an object
        // holding only product_id "42".
        JSONObject product = new JSONObject();

        try {
            if (productId != null)
                product.put("product_id", productId);
            if (name != null)
                product.put("name", name);
            if (description != null)
                product.put("description", description);
            if (icon != null)
                product.put("icon", icon);
            if (image != null)
                product.put("image", image);
            if (minAge != null)
                product.put("min_age", minAge);
            if (value != null)
                product.put("value", value);
            if (url != null)
                product.put("url", url);
            if (upcArray !=null)
                product.put("upc", new JSONArray(upcArray));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return product;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getMinAge() {
        return minAge;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    // Returns the product's own list, so changes made by the caller show up in this product and in
    // later toJSON output.
    public ArrayList<String> getUpcArray() {
        return upcArray;
    }

    public String getUrl() {
        return url;
    }

    // Returns "0" for a parsed product whose JSON had no "value".
    public String getValue() {
        return value;
    }

}
