package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.activities.SharedSignInActivity;
import com.lanletix.android.inboxdollars.ui.activities.SplashActivity;

import org.junit.Test;

import unnamed.AccountSessionManager;

/** Continue as an account a sibling app of the family saved on the device. */
public class SavedAccountTest extends JobTest {

    @Test
    public void aMemberContinuesAsTheAccountSavedOnTheDevice() throws Exception {
        signIn();
        // The session saved by the log in, as a sibling app of the family would have saved it.
        AccountManager accounts = AccountManager.get(app());
        Account account = accounts.getAccountsByType(app().getString(R.string.accountType))[0];
        accounts.setUserData(account, AccountSessionManager.PACKAGE_NAME_KEY, "com.example.sibling");

        start(SplashActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        Intent next = nextStarted();
        assertEquals(SharedSignInActivity.class.getName(), next.getComponent().getClassName());
        SharedSignInActivity shared = start(SharedSignInActivity.class, next);
        RecyclerView list = shared.findViewById(R.id.rw_available_accounts);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.btn_continue_from).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
