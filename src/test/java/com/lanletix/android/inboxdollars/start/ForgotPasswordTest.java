package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.ForgotPasswordActivity;
import com.lanletix.android.inboxdollars.ui.activities.LoginActivity;

import org.junit.Test;

import unnamed.MessageDialogFragment;

/** Forgot password: from the login screen, an email gets the reset instructions. */
public class ForgotPasswordTest extends JobTest {

    @Test
    public void aMemberAsksForResetInstructions() throws Exception {
        String[] member = newMember();
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        login.findViewById(R.id.login_txt_forgot_pass).performClick();
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, nextStarted());
        ((EditText) forgot.findViewById(R.id.et_email_address)).setText(member[0]);
        forgot.findViewById(R.id.btn_send_instructions).performClick();
        Fragment[] dialog = new Fragment[1];
        await(() -> (dialog[0] = forgot.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG)) != null
                && dialog[0].getArguments() != null && dialog[0].getArguments().getString("dialog_message") != null);
        assertNotNull(dialog[0]);
        assertEquals(app().getString(R.string.successfully_sent), dialog[0].getArguments().getString("dialog_message"));
    }
}
