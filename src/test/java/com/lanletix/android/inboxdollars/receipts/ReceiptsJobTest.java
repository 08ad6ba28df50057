package com.lanletix.android.inboxdollars.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant;
import com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersActivity;
import com.lanletix.android.inboxdollars.ui.offers.myOffersList.MyOffersListActivity;
import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsActivity;
import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersActivity;
import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsActivity;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;
import unnamed.AccountStore;
import unnamed.AllStoresBottomSheet;
import unnamed.ViewModelRegistry;

public class ReceiptsJobTest extends JobTest {

    /** A new member with a session the app holds. TODO: signIn() once the login path works. */
    static String member() throws IOException {
        String[] m = newMember();
        String body = "emailAddress=" + URLEncoder.encode(m[0], "UTF-8") + "&pswd=" + URLEncoder.encode(m[1], "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(BackendServer.API_URL_SETTING) + "?cmd=apm-1").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String reply;
        try (InputStream in = c.getInputStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject r = JsonParser.parseString(reply).getAsJsonObject();
        ViewModelRegistry.get(AccountStore.class).saveCredentials(m[0], m[1], r.get("token").getAsString(), r.get("token").getAsString(), Long.MAX_VALUE,
                r.get("member_id").getAsString());
        return r.get("token").getAsString();
    }

    /** Whether the offer is on the member's list at the stand-in: a clip the app sent has been answered. */
    static boolean onList(String token, String offerId) {
        try {
            return command("apm-80", "token=" + token + "&myList=true").contains("\"" + offerId + "\"");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static Merchant store(String id, String name) {
        Merchant m = new Merchant();
        m.setMerchantID(id);
        m.setMerchantName(name);
        return m;
    }

    /** The list's row at the position, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Whether a text view in the view shows the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static boolean rows(RecyclerView list, int n) {
        return await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** Popular offers, an offer added to the list shows in My list; ticked there it leaves it. */
    @Test
    public void popularOfferClippedThenUnclippedInMyList() throws Exception {
        String token = member();
        PopularOffersActivity popular = start(PopularOffersActivity.class, new Intent(app(), PopularOffersActivity.class));
        RecyclerView offers = popular.findViewById(R.id.rvOffers);
        assertTrue(rows(offers, 3));
        assertEquals(popular.getString(R.string.all) + " 3 " + popular.getString(R.string.popular_items),
                ((TextView) popular.findViewById(R.id.popularCountTxt)).getText().toString());
        row(offers, 0).findViewById(R.id.cbAddToList).performClick();
        // My list is opened once the clip is answered, as a person waits for the loader to go
        assertTrue(await(() -> onList(token, "8001")));

        Intent mine = new Intent(app(), MyOffersListActivity.class)
                .putExtra(MyOffersListActivity.MERCHANT_ID_PASS_KEY, store("401", "Corner Market"));
        MyOffersListActivity list = start(MyOffersListActivity.class, mine);
        RecyclerView clipped = list.findViewById(R.id.rvOffers);
        assertTrue(rows(clipped, 1));
        assertTrue(shows(row(clipped, 0), "Oat Crunch Cereal"));
        row(clipped, 0).findViewById(R.id.cbAddToList).performClick();
        assertTrue(await(() -> list.findViewById(R.id.clNoDeals).getVisibility() == View.VISIBLE));
    }

    /** After a log out and a new member's log in, My list shows that member's offers. */
    @Test
    public void myListAfterLoggingInAgainShowsTheNewMembersOffers() throws Exception {
        member();
        Intent mine = new Intent(app(), MyOffersListActivity.class)
                .putExtra(MyOffersListActivity.MERCHANT_ID_PASS_KEY, store("401", "Corner Market"));
        MyOffersListActivity first = start(MyOffersListActivity.class, mine);
        assertTrue(await(() -> first.findViewById(R.id.clNoDeals).getVisibility() == View.VISIBLE));
        ViewModelRegistry.get(AccountStore.class).logout();

        String token = member();
        command("apm-83", "token=" + token + "&offerID=8001&action=add");
        MyOffersListActivity list = start(MyOffersListActivity.class, mine);
        assertTrue(rows(list.findViewById(R.id.rvOffers), 1));
    }

    /** A category's offers at a store; one added to the list is ticked after a refresh. */
    @Test
    public void categoryOffersClipAndRefresh() throws Exception {
        String token = member();
        Intent intent = new Intent(app(), CategoryOffersActivity.class)
                .putExtra(CategoryOffersActivity.TITLE_PASS_KEY, "Groceries")
                .putExtra(CategoryOffersActivity.CATEGORY_ID_PASS_KEY, "1")
                .putExtra(CategoryOffersActivity.MERCHANT_ID_PASS_KEY, "401");
        CategoryOffersActivity a = start(CategoryOffersActivity.class, intent);
        RecyclerView offers = a.findViewById(R.id.rvOffers);
        assertTrue(rows(offers, 2));
        row(offers, 1).findViewById(R.id.cbAddToList).performClick();
        assertTrue(await(() -> onList(token, "8002")));
        shadowRefresh(a.findViewById(R.id.pullToRefresh));
        assertTrue(await(() -> ((CheckBox) row(offers, 1).findViewById(R.id.cbAddToList)).isChecked()
                && !((CheckBox) row(offers, 0).findViewById(R.id.cbAddToList)).isChecked()));
    }

    private static void shadowRefresh(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** An in-store offer's details with the stores that take it; a tap on a store opens it. */
    @Test
    public void offerDetailsShowOfferAndRetailers() throws Exception {
        member();
        OfferDetailsActivity a = start(OfferDetailsActivity.class,
                new Intent(app(), OfferDetailsActivity.class).putExtra("offerDetailsId", "8003"));
        assertTrue(await(() -> "Fresh Mint Toothpaste".equals(((TextView) a.findViewById(R.id.titleLine1)).getText().toString())));
        assertTrue(rows(a.findViewById(R.id.rvAvailableRetailers), 1));
        row(a.findViewById(R.id.rvAvailableRetailers), 0).performClick();
        Intent store = nextStarted();
        assertEquals(StoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("402", ((Merchant) store.getSerializableExtra(StoreDetailsActivity.MERCHANT_PASS_KEY)).getMerchantID());
    }

    /** The add-to-list boxes of the offer's rows on the store's tabs the pager has built. */
    private static List<CheckBox> addBoxes(ViewPager tabs, String offer) {
        List<CheckBox> boxes = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) tabs.getChildAt(i);
            for (int p = 0; p < page.getAdapter().getItemCount(); p++) {
                View row = row(page, p);
                if (row != null && shows(row, offer)) boxes.add(row.findViewById(R.id.cbAddToList));
            }
        }
        return boxes;
    }

    /** A store's offer added to the list on its Popular tab shows as added on its New tab as well. */
    @Test
    public void storeOfferAddedToListShowsAddedOnEachTab() throws Exception {
        String token = member();
        StoreDetailsActivity details = start(StoreDetailsActivity.class, new Intent(app(), StoreDetailsActivity.class)
                .putExtra(StoreDetailsActivity.MERCHANT_PASS_KEY, store("401", "Corner Market")));
        ViewPager tabs = details.findViewById(R.id.viewpager);
        assertTrue(await(() -> addBoxes(tabs, "Oat Crunch Cereal").size() == 2));
        addBoxes(tabs, "Oat Crunch Cereal").get(0).performClick();
        assertTrue(await(() -> onList(token, "8001")));
        assertTrue(await(() -> {
            List<CheckBox> boxes = addBoxes(tabs, "Oat Crunch Cereal");
            return boxes.size() == 2 && boxes.get(0).isChecked() && boxes.get(1).isChecked();
        }));
    }

    /** A store made a favourite; the all-stores sheet finds it by search and opens it as a favourite. */
    @Test
    public void storeFavouriteAndAllStoresSearch() throws Exception {
        member();
        StoreDetailsActivity details = start(StoreDetailsActivity.class, new Intent(app(), StoreDetailsActivity.class)
                .putExtra(StoreDetailsActivity.MERCHANT_PASS_KEY, store("402", "Value Pharmacy")));
        CheckBox like = details.findViewById(R.id.cbLikeStore);
        like.performClick();
        assertTrue(await(like::isChecked));

        PopularOffersActivity host = start(PopularOffersActivity.class, new Intent(app(), PopularOffersActivity.class));
        AllStoresBottomSheet sheet = new AllStoresBottomSheet();
        sheet.show(host.getSupportFragmentManager(), "stores");
        assertTrue(await(() -> sheet.getView() != null));
        RecyclerView all = sheet.getView().findViewById(R.id.rvAllStores);
        assertTrue(rows(all, 2));
        ((EditText) sheet.getView().findViewById(R.id.searchStore)).setText("pharm");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(rows(all, 1));
        row(all, 0).performClick();
        Intent next = nextStarted();
        Merchant opened = (Merchant) next.getSerializableExtra(StoreDetailsActivity.MERCHANT_PASS_KEY);
        assertEquals("402", opened.getMerchantID());
        assertTrue(opened.isFavorite());
    }
}
