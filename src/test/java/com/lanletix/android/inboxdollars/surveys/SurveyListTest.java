package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.networking.teltelin.models.SurveysResponse;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.surveys.SurveysFragment;
import com.squareup.otto.Subscribe;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;

/** The surveys tab of a member who has done the profile survey lists the server's surveys; a card opens its survey. */
public class SurveyListTest extends SignedInScreens {

    @Test
    public void surveysTabListsTheServersSurveysAndACardOpensItsSurveyPage() throws Exception {
        signIn();
        String session = ViewModelRegistry.get(AccountStore.class).getSession();
        for (int question = 1; question <= 3; question++) answerProfileQuestion(session, question);
        MainActivity main = open("surveys");
        SurveysFragment surveys = shown(main, SurveysFragment.class);
        assertTrue(showsText(surveys.getView(), "Shopping habits"));
        RecyclerView cards = surveys.getView().findViewById(R.id.lv_native_surveys);
        assertEquals("the two surveys not yet taken", 2, cards.getAdapter().getItemCount());
        View card = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (texts(cards.getChildAt(i)).contains("Shopping habits")) card = cards.getChildAt(i);
        }
        card.findViewById(R.id.btn_survey_earn_amount).performClick();
        WebView web = shown(main, WebViewFragment.class).getView().findViewById(R.id.web_view);
        String[] url = new String[1];
        assertTrue(await(() -> (url[0] = shadowOf(web).getLastLoadedUrl()) != null));
        assertTrue(url[0], url[0].contains("/survey?id=7002&"));
    }

    /** A later page of the surveys starts at its offset, not at the first survey again. */
    @Test
    public void aLaterPageOfSurveysStartsAtItsOffset() throws Exception {
        signIn();
        String session = ViewModelRegistry.get(AccountStore.class).getSession();
        assertNotEquals(firstSurveyFrom(session, 0), firstSurveyFrom(session, 1));
    }

    /** The id of the first survey of the one-survey page at the offset, as the app's service posts it. */
    private static int firstSurveyFrom(String session, int offset) {
        SurveysResponse[] got = new SurveysResponse[1];
        Object listener = new Object() {
            @Subscribe
            public void on(SurveysResponse response) {
                got[0] = response;
            }
        };
        BusProvider.getBus().register(listener);
        ProviderModule.providePrimaryService().loadSurveys(-1, null, session, 1, offset, null);
        await(() -> got[0] != null);
        BusProvider.getBus().unregister(listener);
        return got[0].getSurveys().get(0).getId();
    }

    /** The member answers a profile question on the stand-in, as the profile survey screen sends it. */
    private static void answerProfileQuestion(String session, int question) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("inboxdollars.api.url") + "save_profile_survey_answer").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("session=" + session + "&question=" + question + "&answer=1").getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() < 400);
        c.getInputStream().close();
    }
}
