package com.lanletix.android.inboxdollars.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer;
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant;
import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersActivity;
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity;
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity;
import com.lanletix.android.inboxdollars.ui.receipts.scan_tutorial.ReceiptTutorialActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.ReceiptResultSheet;
import unnamed.SelectToRedeemBottomSheet;

public class ReceiptScanJobTest extends JobTest {

    private static ReceiptResultSheet result(CameraScanningActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReceiptResultSheet) return (ReceiptResultSheet) f;
        }
        return null;
    }

    /** One picture taken and finished; the missing-info popup is answered with submit anyway. */
    private static void takeOnePictureAndSubmit(CameraScanningActivity scan) {
        scan.findViewById(R.id.btn_camera).performClick();
        assertTrue(await(() -> "1".contentEquals(((TextView) scan.findViewById(R.id.counter)).getText())));
        scan.findViewById(R.id.finish).performClick();
        PopupWindow[] missing = new PopupWindow[1];
        assertTrue(await(() -> (missing[0] = shadowOf(app()).getLatestPopupWindow()) != null));
        missing[0].getContentView().findViewById(R.id.btnSubmitAnyway).performClick();
    }

    /** The member's balance at the stand-in. */
    private static String balance(String token) throws Exception {
        return JsonParser.parseString(ReceiptsJobTest.command("apm-3", "token=" + token)).getAsJsonObject().get("swagbucks").getAsString();
    }

    /**
     * The first scan shows the tutorial; a picture taken and finished (missing info: submitted anyway) is
     * uploaded and its result shown; an offer whose product was not read is sent for manual review.
     */
    @Test
    public void scanUploadShowsResult() throws Exception {
        String token = ReceiptsJobTest.member();
        ReceiptsJobTest.command("apm-83", "token=" + token + "&offerID=8001&action=add");
        String balance = balance(token);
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

        takeOnePictureAndSubmit(scan);
        assertTrue(await(() -> result(scan) != null && result(scan).getView() != null));

        // nothing read on the receipt matches the clipped offer: it earns nothing, needs attention, and its
        // review is requested
        RecyclerView attention = result(scan).getView().findViewById(R.id.rvNeedAttention);
        assertTrue(await(() -> attention.getAdapter().getItemCount() == 1));
        assertEquals(View.GONE, result(scan).getView().findViewById(R.id.clDealsConfirmed).getVisibility());
        assertEquals(balance, balance(token));
        attention.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        attention.layout(0, 0, 1080, 4000);
        TextView review = attention.getLayoutManager().findViewByPosition(0).findViewById(R.id.manualReviewBtn);
        review.performClick();
        assertTrue(await(() -> scan.getString(R.string.in_review).contentEquals(review.getText())));
    }

    /** Select to redeem takes no more offers than the member may redeem at once, then asks for verification. */
    @Test
    public void selectToRedeemStopsAtTheLimit() throws Exception {
        String token = ReceiptsJobTest.member();
        for (String id : new String[] {"8001", "8002", "8003"}) {
            ReceiptsJobTest.command("apm-83", "token=" + token + "&offerID=" + id + "&action=add");
        }
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt("maxOfferSelectToRedeem", 2).commit();
        PopularOffersActivity host = start(PopularOffersActivity.class, new Intent(app(), PopularOffersActivity.class));
        Merchant store = new Merchant();
        store.setMerchantID("401");
        SelectToRedeemBottomSheet sheet = new SelectToRedeemBottomSheet(store);
        sheet.show(host.getSupportFragmentManager(), "redeem");
        assertTrue(await(() -> sheet.getView() != null));
        RecyclerView offers = sheet.getView().findViewById(R.id.rvOffers);
        assertTrue(await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 3));
        for (int i = 0; i < 3; i++) {
            offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            offers.layout(0, 0, 1080, 4000);
            offers.getLayoutManager().findViewByPosition(i).findViewById(R.id.checkOffer).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("(2/2)", ((TextView) sheet.getView().findViewById(R.id.tvNumOfSelected)).getText().toString());
        sheet.getView().findViewById(R.id.uploadReceipt).performClick();
        Intent next = nextStarted();
        assertEquals(OtpVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((ArrayList<?>) next.getSerializableExtra("scanOffersExtra")).size());
    }

    /** The server refuses a receipt of a store it does not take: the camera screen shows why instead of waiting on. */
    @Test
    public void aRefusedUploadShowsWhy() throws Exception {
        ReceiptsJobTest.member();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Merchant store = new Merchant();
        store.setMerchantID("499");
        CameraScanningActivity scan = start(CameraScanningActivity.class, new Intent(app(), CameraScanningActivity.class)
                .putExtra(CameraScanningActivity.MERCHANT_EXTRA_KEY, store)
                .putExtra(CameraScanningActivity.OFFERS_EXTRA_KEY, new ArrayList<InStoreOffer>()));
        takeOnePictureAndSubmit(scan);
        assertTrue(await(() -> "Please choose the store of the receipt.".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A select-to-redeem sheet that the system re-creates with its activity (say, on rotation) keeps its store. */
    @Test
    public void selectToRedeemRecreatedPassesItsStoreOn() throws Exception {
        String token = ReceiptsJobTest.member();
        ReceiptsJobTest.command("apm-83", "token=" + token + "&offerID=8001&action=add");
        Merchant store = new Merchant();
        store.setMerchantID("401");
        ActivityController<PopularOffersActivity> host = Robolectric.buildActivity(PopularOffersActivity.class).setup();
        new SelectToRedeemBottomSheet(store).show(host.get().getSupportFragmentManager(), "redeem");
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate();
        SelectToRedeemBottomSheet sheet = (SelectToRedeemBottomSheet) host.get().getSupportFragmentManager().findFragmentByTag("redeem");
        RecyclerView offers = sheet.getView().findViewById(R.id.rvOffers);
        assertTrue(await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 1));
        offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 1080, 4000);
        offers.getLayoutManager().findViewByPosition(0).findViewById(R.id.checkOffer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.getView().findViewById(R.id.uploadReceipt).performClick();
        Merchant passed = (Merchant) nextStarted().getSerializableExtra("scanMerchantExtra");
        assertNotNull("the store was lost", passed);
        assertEquals("401", passed.getMerchantID());
    }
}
