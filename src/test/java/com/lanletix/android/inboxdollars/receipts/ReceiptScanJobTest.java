package com.lanletix.android.inboxdollars.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer;
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant;
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity;
import com.lanletix.android.inboxdollars.ui.receipts.scan_tutorial.ReceiptTutorialActivity;

import org.junit.Test;

import java.util.ArrayList;

import unnamed.ReceiptResultSheet;

public class ReceiptScanJobTest extends JobTest {

    private static ReceiptResultSheet result(CameraScanningActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReceiptResultSheet) return (ReceiptResultSheet) f;
        }
        return null;
    }

    /**
     * J43: the first scan shows the tutorial; a picture taken and finished (missing info: submitted anyway) is
     * uploaded and its result shown; an offer whose product was not read is sent for manual review.
     */
    @Test
    public void scanUploadShowsResult() throws Exception {
        String token = ReceiptsJobTest.member();
        ReceiptsJobTest.command("apm-83", "token=" + token + "&offerID=8001&action=add");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Merchant store = new Merchant();
        store.setMerchantID("401");
        store.setMerchantName("Corner Market");
        InStoreOffer offer = new InStoreOffer();
        offer.setOfferID("8001");
        ArrayList<InStoreOffer> offers = new ArrayList<>();
        offers.add(offer);
        CameraScanningActivity scan = start(CameraScanningActivity.class, new Intent(app(), CameraScanningActivity.class)
                .putExtra(CameraScanningActivity.MERCHANT_EXTRA_KEY, store)
                .putExtra(CameraScanningActivity.OFFERS_EXTRA_KEY, offers));
        assertEquals(ReceiptTutorialActivity.class.getName(), nextStarted().getComponent().getClassName());

        scan.findViewById(R.id.btn_camera).performClick();
        assertTrue(await(() -> "1".contentEquals(((TextView) scan.findViewById(R.id.counter)).getText())));
        scan.findViewById(R.id.finish).performClick();
        PopupWindow[] missing = new PopupWindow[1];
        assertTrue(await(() -> (missing[0] = shadowOf(app()).getLatestPopupWindow()) != null));
        missing[0].getContentView().findViewById(R.id.btnSubmitAnyway).performClick();
        assertTrue(await(() -> result(scan) != null && result(scan).getView() != null));

        // nothing read on the receipt: the clipped offer needs attention, and its review is requested
        RecyclerView attention = result(scan).getView().findViewById(R.id.rvNeedAttention);
        assertTrue(await(() -> attention.getAdapter().getItemCount() == 1));
        attention.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        attention.layout(0, 0, 1080, 4000);
        TextView review = attention.getLayoutManager().findViewByPosition(0).findViewById(R.id.manualReviewBtn);
        review.performClick();
        assertTrue(await(() -> scan.getString(R.string.in_review).contentEquals(review.getText())));
    }
}
