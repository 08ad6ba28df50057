/*
 * Fragment form of the scanner that shows the same product header but hands scanning to a separate
 * ZXing scan activity through IntentIntegrator. onCreateView inflates the capture layout, binds
 * the views, starts the scan, then reads the product and location from the fragment arguments and
 * fills the header. When the scan activity returns OK, the result text is logged and the host
 * activity is closed.
 */
package com.nortafen.m2mss.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2mss.data.models.M2MProduct;
import com.nortafen.m2mss.data.models.M2MScanLocation;
import com.nortafen.m2mss.manager.M2MSSImageManager;
import com.nortafen.m2mss.manager.M2MScanManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nortafen.m2msssdk.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SSScannerFragment extends SSBaseFragment {
    private View view;
    private M2MProduct product;
    private M2MScanLocation location;
    private TextView productName;
    private TextView productDescription;
    private ImageView productImage;
    private M2MSSImageManager m2mSSImageManager;


    private void parseBundle() {
        Bundle bundle = getArguments();
        // Data loads only for the START_SCANSENSE action; a JSON error in the location skips the
        // product as well, leaving both null.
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

    private void setupViews() {
        // Views are looked up from the inflated root, so this must run after inflation in
        // onCreateView.
        productName = view.findViewById(R.id.productName);
        productDescription = view.findViewById(R.id.productDescription);
        productImage = view.findViewById(R.id.productImage);
        m2mSSImageManager = new M2MSSImageManager(getContext(), 200);
    }

    /**
     * Each field is guarded, so without a product the layout keeps its defaults.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 49374 is the scan request code used by IntentIntegrator
        if (requestCode == 49374) {
            // A cancelled scan leaves the host activity open; only RESULT_OK closes it.
            if (resultCode == Activity.RESULT_OK) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                Log.PUB_INFO.d("inmarket.M2M", result.getContents());
                getActivity().finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.m2mss_capture, container, false);
        setupViews();
        // The scan is launched before parseBundle, so it starts even when the arguments are
        // missing; its answer returns through onActivityResult.
        IntentIntegrator.forSupportFragment(this).initiateScan();
        parseBundle();
        updateViews();
        return view;
    }
}
