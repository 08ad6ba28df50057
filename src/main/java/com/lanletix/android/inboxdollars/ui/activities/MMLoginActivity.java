/*
 * Relays an activity's outcome to the AccountManager authenticator request that launched it.
 * onCreate reads the response from the intent and signals that the request continues. finish()
 * then delivers resultBundle, or reports a cancel if no bundle was set.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

public class MMLoginActivity extends OrientationAwareActivity {

    public AccountAuthenticatorResponse authenticatorResponse = null;
    public Bundle resultBundle = null;

    @Override
    public void finish() {
        // Only a launch that carried an authenticator response reports anything. Nulling the
        // response afterwards means a second finish() cannot report twice.
        if (authenticatorResponse != null) {
            if (resultBundle != null) {
                authenticatorResponse.onResult(resultBundle);
            } else {
                authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }

            authenticatorResponse = null;
        }

        super.finish();
    }

    /**
     * Must be called before finish(), or the caller receives ERROR_CODE_CANCELED instead.
     */
    public final void setResultBundle(Bundle resultBundle) {
        this.resultBundle = resultBundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticatorResponse = getIntent().
                getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (authenticatorResponse != null) {
            authenticatorResponse.onRequestContinued();
        }
    }
}
