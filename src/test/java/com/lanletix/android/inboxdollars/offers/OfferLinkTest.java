package com.lanletix.android.inboxdollars.offers;

import static com.lanletix.android.inboxdollars.offers.OffersTabTest.shows;
import static com.lanletix.android.inboxdollars.offers.OffersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.semantics.SemanticsNode;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AccountStore;
import unnamed.BaseUrls;
import unnamed.GameDetailFragment;
import unnamed.ViewModelRegistry;

/**
 * Online offer details opened by a cashsite://offers/<id> link, and its "Get now" by verification state; a
 * game's link draws its details.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class OfferLinkTest extends JobTest {

    static View details(MainActivity main) {
        assertTrue(await(() -> main.getSupportFragmentManager().findFragmentById(R.id.grp_content) instanceof OfferDetailsFragment));
        View view = main.getSupportFragmentManager().findFragmentById(R.id.grp_content).getView();
        assertTrue(texts(view), await(() -> shows(view, "Open a savings account")));
        return view;
    }

    private static JsonObject post(String command, String body) throws Exception {
        return JsonParser.parseString(command(command, body)).getAsJsonObject();
    }

    /** Verifies the signed-in member's phone on the stand-in with the code it sends to the member's inbox. */
    private static void verifyPhone() throws Exception {
        String t = "token=" + URLEncoder.encode(ViewModelRegistry.get(AccountStore.class).getSession(), "UTF-8");
        post("apm-66", t + "&phone=5551234567");
        String id = post("apm-107", t).getAsJsonArray("messages").get(0).getAsJsonObject().get("msgID").getAsString();
        String body = post("apm-108", t + "&msgID=" + id).getAsJsonObject("msg").get("body").getAsString();
        Matcher m = Pattern.compile("code is (\\d+)").matcher(body);
        assertTrue(body, m.find());
        assertEquals(200, post("apm-67", t + "&pin=" + m.group(1)).get("status").getAsInt());
    }

    @Test
    public void offerLinkShowsTheStandInsOffer() throws Exception {
        signIn();
        View view = details(start(MainActivity.class, link("cashsite://offers/8001")));
        assertTrue(texts(view), shows(view, "Credits in 30 days"));
        assertTrue(texts(view), shows(view, "New customers only."));
    }

    @Test
    public void getNowSendsAnUnverifiedMemberToPhoneVerification() throws Exception {
        signIn();
        View view = details(start(MainActivity.class, link("cashsite://offers/8001")));
        view.findViewById(R.id.btn_getnow).performClick();
        Intent next = started(i -> i.getComponent() != null && OtpVerificationActivity.class.getName().equals(i.getComponent().getClassName()));
        assertTrue(next.getBooleanExtra(OtpVerificationActivity.EXTRA_COMING_FROM_GAME_DETAILS, false));
    }

    @Test
    public void getNowOpensTheRedirectForAVerifiedMember() throws Exception {
        signIn();
        verifyPhone();
        View view = details(start(MainActivity.class, link("cashsite://offers/8001")));
        view.findViewById(R.id.btn_getnow).performClick();
        Intent next = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        String url = next.getDataString();
        assertTrue(url, url.startsWith(BaseUrls.goBaseUrl + "/?cmd=ac-redirect-app"));
        assertTrue(url, url.contains("mc=" + ViewModelRegistry.get(AccountStore.class).getSession()));
        assertEquals(BaseUrls.goBaseUrl + "/offer?id=8001&session={{session}}", next.getData().getQueryParameter("url"));
    }

    @Test
    public void gameLinkDrawsTheGameDetails() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, link("cashsite://offers/6001"));
        assertTrue(await(() -> main.getSupportFragmentManager().findFragmentById(R.id.grp_content) instanceof GameDetailFragment));
        View root = GamesListTest.composeIn(main.getSupportFragmentManager().findFragmentById(R.id.grp_content).getView());
        assertTrue(GamesListTest.shown(root), await(() -> GamesListTest.shown(root).contains("Reach level 10")));
        // Robolectric draws no frames, and Compose lays out a change of a fixed-size root as the frame is drawn.
        ((Owner) root).measureAndLayout(false);
        for (SemanticsNode n : GamesListTest.nodes(root)) {
            assertTrue(GamesListTest.text(n) + n.getBoundsInRoot(), n.getLayoutInfo().getWidth() > 0 && n.getLayoutInfo().getHeight() > 0);
        }
    }

    /** The first activity the app started (other than the main screen's own prompts) that the test is after. */
    private static Intent started(java.util.function.Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (wanted.test(i)) found[0] = i;
            }
            return found[0] != null;
        });
        assertTrue("not started", found[0] != null);
        return found[0];
    }
}
