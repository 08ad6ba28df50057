package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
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

/** J05 log in: a wrong password shows the server's message (the good path is StartPathTest's); the legal line links the terms and privacy pages. */
public class LoginTest extends JobTest {

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        String[] member = newMember();
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_edt_email)).setText(member[0]);
        ((EditText) login.findViewById(R.id.login_edt_password)).setText("Wrong1pass!");
        login.findViewById(R.id.login_btn_login).performClick();
        Fragment[] dialog = new Fragment[1];
        // The dialog that carries a message (an earlier test's late error may have opened a plain one first).
        await(() -> (dialog[0] = login.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG)) != null
                && dialog[0].getArguments() != null && dialog[0].getArguments().getString("dialog_message") != null);
        assertNotNull(dialog[0]);
        assertEquals("The email address or password you entered is incorrect.",
                dialog[0].getArguments().getString("dialog_message"));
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
