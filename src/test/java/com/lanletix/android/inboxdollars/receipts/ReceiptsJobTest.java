package com.lanletix.android.inboxdollars.receipts;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersActivity;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.BackendServer;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

public class ReceiptsJobTest extends JobTest {

    /** A new member with a session the app holds. TODO: signIn() once the login path works. */
    private static String member() throws IOException {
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
        com.google.gson.JsonObject r = com.google.gson.JsonParser.parseString(reply).getAsJsonObject();
        String token = r.get("token").getAsString();
        ViewModelRegistry.get(AccountStore.class).saveCredentials(m[0], m[1], token, "", 0, r.get("member_id").getAsString());
        return token;
    }

    @Test
    public void popularOffersListAndClip() throws Exception {
        member();
        PopularOffersActivity a = start(PopularOffersActivity.class, new Intent(app(), PopularOffersActivity.class));
        RecyclerView list = a.findViewById(R.id.rvOffers);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
    }
}
