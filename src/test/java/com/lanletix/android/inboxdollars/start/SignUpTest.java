package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.activities.SignUpActivity;
import com.lanletix.android.inboxdollars.ui.activities.StartActivity;

import org.junit.Test;

import java.util.UUID;

import unnamed.MessageDialogFragment;

/** Sign up, and the form's checks. */
public class SignUpTest extends JobTest {

    private SignUpActivity form(String email, String password, String confirm) {
        StartActivity intro = start(StartActivity.class, new Intent(app(), StartActivity.class));
        intro.findViewById(R.id.start_btn_sign_up).performClick();
        SignUpActivity signUp = start(SignUpActivity.class, nextStarted());
        ((EditText) signUp.findViewById(R.id.et_email_address)).setText(email);
        ((EditText) signUp.findViewById(R.id.et_password)).setText(password);
        ((EditText) signUp.findViewById(R.id.et_confirm_password)).setText(confirm);
        signUp.findViewById(R.id.btn_sign_me_up).performClick();
        return signUp;
    }

    @Test
    public void aNewMemberSignsUpAndReachesTheMainScreen() {
        String email = "s" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        form(email, "Blue4Sky!ab", "Blue4Sky!ab");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAMismatchShowTheirMessagesAndSendNothing() {
        SignUpActivity signUp = form("", "Blue4Sky!ab", "Blue4Sky!xy");
        assertNotNull(((EditText) signUp.findViewById(R.id.et_email_address)).getError());
        assertNotNull(((EditText) signUp.findViewById(R.id.et_confirm_password)).getError());
        assertNull(nextStarted());
    }

    @Test
    public void aPasswordLongerThanTwelveIsNotSent() {
        SignUpActivity signUp = form("t" + UUID.randomUUID().toString().substring(0, 8) + "@example.com",
                "Blue4Sky!abcdef", "Blue4Sky!abcdef");
        await(() -> false);
        MessageDialogFragment dialog = null;
        for (androidx.fragment.app.Fragment f : signUp.getSupportFragmentManager().getFragments()) {
            Object d = f.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
            if (d != null) dialog = (MessageDialogFragment) d;
        }
        assertNotNull(dialog);
        assertEquals(app().getString(R.string.password_too_long_server_error), dialog.getArguments().getString("dialog_message"));
    }
}
