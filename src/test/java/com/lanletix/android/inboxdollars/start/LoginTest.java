package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.LoginActivity;
import com.lanletix.android.inboxdollars.ui.activities.WebViewActivity;

import org.junit.Test;

import unnamed.AppConfig;
import unnamed.MessageDialogFragment;

/** Log in: a wrong password shows the server's message (the good path is StartPathTest's); the legal line links the terms and privacy pages. */
public class LoginTest extends JobTest {

    /** Logs in through the app's own login screen. */
    static LoginActivity logIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_edt_password)).setText(password);
        login.findViewById(R.id.login_btn_login).performClick();
        return login;
    }

    /** The message of the dialog that carries one (an earlier test's late error may have opened a plain one first). */
    private static String dialogMessage(LoginActivity login) {
        Fragment[] dialog = new Fragment[1];
        await(() -> (dialog[0] = login.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG)) != null
                && dialog[0].getArguments() != null && dialog[0].getArguments().getString("dialog_message") != null);
        assertNotNull(dialog[0]);
        return dialog[0].getArguments().getString("dialog_message");
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        String[] member = newMember();
        assertEquals("The email address or password you entered is incorrect.",
                dialogMessage(logIn(member[0], "Wrong1pass!")));
    }

    /**
     * The app builds its Login from the apm-1 answer with member_status_error false (LoginResponse.toLogin), so a
     * member the server holds inactive gets the server's message and stays on the login screen.
     */
    @Test
    public void anInactiveMemberGetsTheServersMessageAndStays() {
        LoginActivity login = logIn("inactive@example.com", "Green7Tree!x");
        assertEquals("This account is inactive. Please contact support.", dialogMessage(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theLegalLinksOpenTheTermsAndPrivacyPages() {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        TextView legal = login.findViewById(R.id.tv_login_legal);
        Spanned text = (Spanned) legal.getText();
        String[][] links = {{login.getString(R.string.terms_amp_conditions), AppConfig.termsOfUseUrl()},
                {login.getString(R.string.privacy_policy), AppConfig.privacyPolicyUrl()}};
        for (String[] link : links) {
            int at = text.toString().indexOf(link[0]);
            ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
            assertEquals(link[0], 1, spans.length);
            spans[0].onClick(legal);
            Intent page = nextStarted();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(link[1], page.getStringExtra("url"));
        }
    }
}
