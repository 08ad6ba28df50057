package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.adapters.EmailsAdapter;
import com.lanletix.android.inboxdollars.models.Email;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailDetailsFragment;
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailFragment;
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailInfoFragment;

import org.junit.Test;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Paid email: an email opened from the inbox shows its body and pays once; the info page. */
public class PaidEmailTest extends SignedInScreens {

    @Test
    public void anEmailOpenedFromTheInboxPaysTheFirstTimeOnly() throws Exception {
        MainActivity main = openSignedIn("paidemail");
        String first = openEmail(main, "Your weekly deals");
        assertTrue(first, first.contains("You earned $0.05"));
        main.getSupportFragmentManager().popBackStackImmediate();
        String second = openEmail(main, "Your weekly deals");
        assertTrue(second, second.contains("Deals picked for you.") && !second.contains("You earned"));
    }

    @Test
    public void anOpenedEmailShowsOnTheReadTab() throws Exception {
        MainActivity main = openSignedIn("paidemail");
        openEmail(main, "Your weekly deals");
        main.getSupportFragmentManager().popBackStackImmediate();
        PaidEmailFragment inbox = shown(main, PaidEmailFragment.class);
        ((TabLayout) inbox.getView().findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        List<Email> emails = ((EmailsAdapter) ((RecyclerView) inbox.getView().findViewById(R.id.emails_list)).getAdapter()).emails;
        assertTrue(await(() -> emails.stream().anyMatch(e -> "Your weekly deals".equals(e.getTitle()))));
    }

    @Test
    public void paidEmailInfoShowsItsSteps() throws Exception {
        PaidEmailInfoFragment info = shown(openSignedIn("paidemail/info"), PaidEmailInfoFragment.class);
        assertTrue(showsText(info.getView(), "look for your first paid email"));
    }

    /** Taps the email in the inbox's All tab and returns the body its details screen shows. */
    private static String openEmail(MainActivity main, String subject) {
        PaidEmailFragment inbox = shown(main, PaidEmailFragment.class);
        ((TabLayout) inbox.getView().findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        RecyclerView list = inbox.getView().findViewById(R.id.emails_list);
        List<Email> emails = ((EmailsAdapter) list.getAdapter()).emails;
        assertTrue(await(() -> emails.stream().anyMatch(e -> subject.equals(e.getTitle()))));
        int row = 0;
        while (!subject.equals(emails.get(row).getTitle())) row++;
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        PaidEmailDetailsFragment details = shown(main, PaidEmailDetailsFragment.class);
        WebView web = details.getView().findViewById(R.id.email_detail_web_view);
        String[] data = new String[1];
        await(() -> shadowOf(web).getLastLoadData() != null && (data[0] = shadowOf(web).getLastLoadData().data) != null);
        return URLDecoder.decode(String.valueOf(data[0]), StandardCharsets.UTF_8);
    }
}
