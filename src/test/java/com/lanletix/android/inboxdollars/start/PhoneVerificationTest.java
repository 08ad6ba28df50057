package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity;

import org.junit.Test;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/** Phone verification: phone, the code sent to it, the code checked, back to the game that asked. */
public class PhoneVerificationTest extends JobTest {

    private static JsonObject post(String command, String body) throws Exception {
        return JsonParser.parseString(command(command, body)).getAsJsonObject();
    }

    /** The code as the member reads it in the message the stand-in delivers for the phone. */
    private static String codeSent(String token) throws Exception {
        String t = "token=" + URLEncoder.encode(token, "UTF-8");
        String id = post("apm-107", t).getAsJsonArray("messages").get(0).getAsJsonObject().get("msgID").getAsString();
        String body = post("apm-108", t + "&msgID=" + URLEncoder.encode(id, "UTF-8"))
                .getAsJsonObject("msg").get("body").getAsString();
        Matcher m = Pattern.compile("code is (\\d+)").matcher(body);
        assertTrue(body, m.find());
        return m.group(1);
    }

    @Test
    public void aPastedNumberIsFormattedAndEnablesContinue() throws Exception {
        signIn();
        OtpVerificationActivity otp = start(OtpVerificationActivity.class, new Intent(app(), OtpVerificationActivity.class));
        EditText phone = otp.findViewById(R.id.etPhone);
        phone.setText("5551234567");
        assertEquals("(555) 123-4567", phone.getText().toString());
        assertTrue(otp.findViewById(R.id.continueBtn).isEnabled());
    }

    @Test
    public void aMemberVerifiesTheirPhoneAndReturnsToTheGame() throws Exception {
        signIn();
        String token = ViewModelRegistry.get(AccountStore.class).getSession();
        Intent intent = new Intent(app(), OtpVerificationActivity.class)
                .putExtra(OtpVerificationActivity.EXTRA_COMING_FROM_GAME_DETAILS, true);
        OtpVerificationActivity otp = start(OtpVerificationActivity.class, intent);
        ((EditText) otp.findViewById(R.id.etPhone)).setText("5551234567");
        otp.findViewById(R.id.continueBtn).performClick();
        assertTrue("no code sent", await(() -> otp.findViewById(R.id.otp).getVisibility() == View.VISIBLE));
        ((EditText) otp.findViewById(R.id.otp)).setText(codeSent(token));
        otp.findViewById(R.id.continueBtn).performClick();
        TextView title = otp.findViewById(R.id.title);
        assertTrue("not verified", await(() -> app().getString(R.string.congrats).contentEquals(title.getText())));
        otp.findViewById(R.id.continueBtn).performClick();
        assertTrue(otp.isFinishing());
    }

    @Test
    public void aMemberWhoSignsInAfterAnotherVerifiesTheirOwnPhone() throws Exception {
        // The first member opens phone verification; then another member signs in on the device.
        signIn();
        start(OtpVerificationActivity.class, new Intent(app(), OtpVerificationActivity.class));
        signIn();
        String token = ViewModelRegistry.get(AccountStore.class).getSession();
        OtpVerificationActivity otp = start(OtpVerificationActivity.class, new Intent(app(), OtpVerificationActivity.class));
        ((EditText) otp.findViewById(R.id.etPhone)).setText("5551234567");
        otp.findViewById(R.id.continueBtn).performClick();
        assertTrue("no code sent", await(() -> otp.findViewById(R.id.otp).getVisibility() == View.VISIBLE));
        ((EditText) otp.findViewById(R.id.otp)).setText(codeSent(token));
        otp.findViewById(R.id.continueBtn).performClick();
        TextView title = otp.findViewById(R.id.title);
        assertTrue("not verified", await(() -> app().getString(R.string.congrats).contentEquals(title.getText())));
    }
}
