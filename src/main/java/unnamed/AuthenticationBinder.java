package unnamed;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MMLoginActivity;

/**
 * The app's account authenticator, handed out by MMAutheticationService. Accounts of the type
 * R.string.accountType are stored by AccountSessionManager with the session under SESSION_KEY (which
 * getAccountToken reads); that session is the auth token. Adding an account, or asking for a token that
 * isn't there, sends the caller to MMLoginActivity, which answers the AccountManager response when it finishes.
 */
public class AuthenticationBinder extends AbstractAccountAuthenticator {

    private final Context context;

    public AuthenticationBinder(Context context) {
        super(context);
        this.context = context;
    }

    private Bundle loginIntent(AccountAuthenticatorResponse response, String accountType, String authTokenType) {
        Intent intent = new Intent(context, MMLoginActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
        intent.putExtra("authTokenType", authTokenType);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    private boolean isOurType(String accountType) {
        return context.getString(R.string.accountType).equals(accountType);
    }

    private static Bundle badArguments(String message) {
        Bundle result = new Bundle();
        result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_ARGUMENTS);
        result.putString(AccountManager.KEY_ERROR_MESSAGE, message);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        if (!isOurType(accountType)) {
            return badArguments("unsupported account type: " + accountType);
        }
        return loginIntent(response, accountType, authTokenType);
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        if (account == null || !isOurType(account.type)) {
            return badArguments("unsupported account");
        }
        String session = AccountManager.get(context).getUserData(account, AccountSessionManager.SESSION_KEY);
        if (TextUtils.isEmpty(session)) {
            // No session stored for this account: the member has to sign in again.
            return loginIntent(response, account.type, authTokenType);
        }
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, session);
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return context.getString(R.string.app_name);
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return loginIntent(response, account.type, authTokenType);
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // The app's accounts have no optional features.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, features == null || features.length == 0);
        return result;
    }
}
