package com.lanletix.android.inboxdollars.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountStore;
import unnamed.GameFragment;
import unnamed.ViewModelRegistry;

/** Games list: "your games" and the sortable "more games" of the stand-in's game offers; a tap opens the offer. */
@Config(qualifiers = "w411dp-h2000dp")
public class GamesListTest extends JobTest {

    /**
     * The games screen in a signed-in main screen's content area (nothing in the app opens it, and the main screen's
     * navigation takes only its BaseFragment screens, so it is put there directly); returns its Compose root.
     */
    static View games(String... finishedGames) throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        for (String game : finishedGames) {
            // The member finishes the game's first goal on its offer page.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("inboxdollars.api.url") + "offer/complete?id="
                    + game + "&goal=1&session=" + ViewModelRegistry.get(AccountStore.class).getSession()).openConnection();
            assertTrue(c.getResponseCode() < 400);
            c.getInputStream().close();
        }
        GameFragment games = new GameFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.grp_content, games).commitNow();
        return ((ViewGroup) games.getView()).getChildAt(0);
    }

    /** The Compose root's semantics nodes in order (a card is one node, with all its texts). */
    static List<SemanticsNode> nodes(View root) {
        List<SemanticsNode> out = new ArrayList<>(List.of(((ViewRootForTest) root).getSemanticsOwner().getRootSemanticsNode()));
        for (int i = 0; i < out.size(); i++) out.addAll(i + 1, out.get(i).getChildren());
        return out;
    }

    static String text(SemanticsNode n) {
        List<AnnotatedString> texts = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        StringBuilder b = new StringBuilder();
        if (texts != null) for (AnnotatedString s : texts) b.append(s.getText()).append(' ');
        return b.toString();
    }

    /** What the screen shows, a line per node. */
    static String shown(View root) {
        StringBuilder b = new StringBuilder();
        for (SemanticsNode n : nodes(root)) if (!text(n).isEmpty()) b.append(text(n)).append('\n');
        return b.toString();
    }

    /** Taps the clickable node that shows the text. */
    static void tap(View root, String text) {
        for (SemanticsNode n : nodes(root)) {
            if (text(n).contains(text) && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                await(() -> true);
                return;
            }
        }
        throw new AssertionError("no " + text + " in\n" + shown(root));
    }

    /** The Compose root inside a dialog's window (the sort sheet). */
    static View composeIn(View v) {
        if (v instanceof ViewRootForTest) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = composeIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void moreGamesListsTheStandInsGamesAndATapOpensTheOffer() throws Exception {
        View root = games();
        assertTrue(shown(root), await(() -> shown(root).matches("(?s).*More games to play.*Puzzle Tower.*Farm Valley.*")));
        assertTrue(shown(root).contains("Earn 900 SB"));
        tap(root, "Farm Valley");
        Intent details = nextStarted();
        assertEquals(OfferDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("8003", details.getStringExtra(OfferDetailsActivity.OFFER_DETAILS_ID));
    }

    @Test
    public void sortingByHighestPayoutReordersMoreGames() throws Exception {
        View root = games();
        assertTrue(shown(root), await(() -> shown(root).matches("(?s).*Puzzle Tower.*Farm Valley.*")));
        tap(root, "Most Popular");
        View sheet = composeIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap(sheet, "SB Max-Min");
        tap(sheet, "Show results");
        assertTrue(shown(root), await(() -> shown(root).matches("(?s).*SB Max-Min.*Farm Valley.*Puzzle Tower.*")));
    }

    @Test
    public void gamesWithACompletedGoalMoveToYourGamesHighestPayoutFirst() throws Exception {
        View root = games("6001", "8003");
        assertTrue(shown(root), await(() -> shown(root).contains("Your games")));
        // When the row comes in after the first page of more games, it is above the top: the member scrolls up.
        for (SemanticsNode n : nodes(root)) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) {
                n.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(0);
                break;
            }
        }
        assertTrue(shown(root), await(() -> shown(root).matches("(?s)Your games.*Farm Valley.*Puzzle Tower.*More games to play\\s*Most Popular\\s*")));
    }
}
