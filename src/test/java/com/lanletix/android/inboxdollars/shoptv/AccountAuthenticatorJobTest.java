package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.authentication.MMAutheticationService;
import com.lanletix.android.inboxdollars.ui.activities.MMLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/**
 * The system binds the authenticator service and asks it to add an account; the answer is MMLoginActivity. A
 * signed-in account's token is its session.
 */
public class AccountAuthenticatorJobTest extends JobTest {

    @Test
    public void addAccountOpensLoginWhichAnswersTheRequest() throws Exception {
        IBinder binder = Robolectric.buildService(MMAutheticationService.class).create().get()
                .onBind(new Intent("android.accounts.AccountAuthenticator"));
        // The system side: IAccountAuthenticator over the binder, with a response object to hear the answer.
        Object authenticator = binder.queryLocalInterface("android.accounts.IAccountAuthenticator");
        Class<?> responseType = Class.forName("android.accounts.IAccountAuthenticatorResponse");
        List<Object[]> answers = new ArrayList<>();
        Object response = Proxy.newProxyInstance(responseType.getClassLoader(), new Class<?>[] {responseType},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) return null;
                    answers.add(new Object[] {method.getName(), args == null ? null : args[0]});
                    return null;
                });
        org.robolectric.Shadows.shadowOf(app()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        Method add = authenticator.getClass().getMethod("addAccount", responseType, String.class, String.class,
                String[].class, Bundle.class);
        add.setAccessible(true);
        add.invoke(authenticator, response, app().getString(R.string.accountType), null, null, new Bundle());

        assertEquals("onResult", answers.get(0)[0]);
        Intent login = ((Bundle) answers.get(0)[1]).getParcelable(AccountManager.KEY_INTENT);
        assertNotNull(login);
        assertEquals(MMLoginActivity.class.getName(), login.getComponent().getClassName());

        MMLoginActivity activity = start(MMLoginActivity.class, login);
        assertEquals("onRequestContinued", answers.get(1)[0]);
        activity.finish();
        assertEquals("onError", answers.get(2)[0]);
        assertEquals(AccountManager.ERROR_CODE_CANCELED, answers.get(2)[1]);

        // Once signed in, a token request for the account gets the member's session.
        signIn();
        AccountStore store = ViewModelRegistry.get(AccountStore.class);
        Method get = authenticator.getClass().getMethod("getAuthToken", responseType, Account.class, String.class, Bundle.class);
        get.setAccessible(true);
        get.invoke(authenticator, response, store.getActiveAccount(), null, new Bundle());
        assertEquals("onResult", answers.get(3)[0]);
        assertEquals(store.getSession(), ((Bundle) answers.get(3)[1]).getString(AccountManager.KEY_AUTHTOKEN));
    }
}
