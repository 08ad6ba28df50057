/*
 * Declares the account and session store: credentials and tokens read per android Account, plus
 * the current login's session, email, password, member and sync time, on top of Clearable. The
 * default methods at the end only forward, seven to getSession and three to getUserName, so an
 * implementation changes all of them by overriding those two unless it overrides an alias
 * directly.
 */
package unnamed;

import android.accounts.Account;

import java.util.List;

public interface AccountStore extends Clearable {
    /**
     * All six values arrive in one call; which of them the per-Account getters later return is up
     * to the implementation.
     */
    void saveCredentials(String accountName, String authToken, String accountToken, String deviceId, long timestamp, String password);

    String getAuthToken(Account account);

    String getAccountToken(Account account);

    String getAccountSecret(Account account);

    String getAccountName(Account account);

    void logout();

    String getRefreshToken();

    boolean isLoggedIn();

    String getEmail();

    String getSession();

    void setMemberId(String memberId);

    String getPassword();

    void setRenewToken(String renewToken);

    void setEmail(String email);

    long getAccountCreatedTime(Account account);

    String getUserName();

    void setSession(String session);

    void setPassword(String password);

    Account getActiveAccount();

    List<Account> getAccounts();

    void removeAccount(Account account);

    long getLastSyncTime();

    void setLastSyncTime(long timestamp);

    String getDeviceId();

    // The names other callers read the current session and member under.
    default String getToken() { return getSession(); }

    default String getSessionToken() { return getSession(); }

    default String getSessionId() { return getSession(); }

    default String getAccessToken() { return getSession(); }

    default String getUrl() { return getSession(); }

    default String build() { return getSession(); }

    default String getDefaultRequest() { return getSession(); }

    default String getUserId() { return getUserName(); }

    default String getReferralId() { return getUserName(); }

    default String getPartnerId() { return getUserName(); }
}
