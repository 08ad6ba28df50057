/*
 * Keeps the signed-in user's data in Android AccountManager accounts of the type named by
 * R.string.accountType. Each field is stored as user data under one of the key constants, and the
 * password is stored as the account password. An account belongs to this app when its
 * PACKAGE_NAME_KEY value equals the app's package name. getActiveAccount returns the first such
 * account, and most getters and setters start from it. Setters write to every account that shares
 * the active account's LEANPLUM_MEMBER_ID_KEY value, as found by getMatchingAccounts. All access
 * goes through InboxDollarsApplication.appContext, which must be set before the first instance is
 * built.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class AccountSessionManager implements AccountStore {

    public static final String IBD_FORMAT = "IBD%s";

    /**
     * User-data keys that saveCredentials writes. The accessors use them this way: getSession and
     * setSession use SESSION_KEY. getRefreshToken and setRenewToken use RENEW_TOKEN_KEY. getEmail,
     * getUserName and setMemberId use LEANPLUM_MEMBER_ID_KEY. getDeviceId and setEmail use
     * EMAIL_KEY. getLastSyncTime and setLastSyncTime use SESSION_EXPIRATION_KEY.
     */
    public static final String EMAIL_KEY = "email";
    public static final String RENEW_TOKEN_KEY = "renew_token_pref_key";
    public static final String SESSION_KEY = "session";
    /**
     * Ownership stamp: getActiveAccount, clear and migrateLegacyAccounts compare this value with
     * the app's package name.
     */
    public static final String PACKAGE_NAME_KEY = "package_name";
    public static final String TEMPORARY_KEY = "temporary";
    /**
     * Holds a long written as a decimal string; every reader parses it back and falls back to 0
     * when it is missing or not numeric.
     */
    public static final String SESSION_EXPIRATION_KEY = "session_expiration";
    public static final String LEANPLUM_MEMBER_ID_KEY = "leanplum_member_id";

    /**
     * Every construction repeats the legacy-account check, not just the first one made through
     * getInstance.
     */
    public AccountSessionManager() {
        migrateLegacyAccounts();
    }

    public static AccountSessionManager instance;
    /**
     * Creates the shared instance on the first call, which also runs the migration, and returns
     * the same object after that.
     */
    public static AccountSessionManager getInstance() {
        if (instance == null) {
            instance = new AccountSessionManager();
        }

        return instance;
    }

    /**
     * Counts every account of the type that survives the email de-duplication, whatever its
     * package stamp, so this can be true while getActiveAccount returns null.
     */
    @Override
    public boolean isLoggedIn() {
        List<Account> accounts = getAccounts();
        return accounts != null && accounts.size() > 0;
    }

    /**
     * Removes only accounts stamped with this package; accounts of the same type owned by other
     * packages stay.
     */
    @Override
    public void clear() {
        Context context = InboxDollarsApplication.appContext;

        AccountManager accountManager = AccountManager.get(context);
        String packageName = context.getPackageName();
        Account[] allAccounts = accountManager.getAccountsByType(
                context.getString(R.string.accountType));

        for (Account account : allAccounts) {
            if (packageName.equals(accountManager.getUserData(account, PACKAGE_NAME_KEY))) {
                removeAccount(accountManager, account);
            }
        }
    }

    /**
     * Does not delete anything. It copies the account's values and password into saveCredentials,
     * which adds an account named by R.string.app_name and stamped with this package. Each value
     * comes back under the key it was read from; for example, the EMAIL_KEY value is passed as the
     * email argument and stored under EMAIL_KEY again.
     */
    @Override
    public void removeAccount(Account account) {
        AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);

        String userId = accountManager.getUserData(account, SESSION_KEY);
        String session = accountManager.getUserData(account, RENEW_TOKEN_KEY);
        long pushTokenWasSynced = 0L;
        try {
            // Long.parseLong throws NumberFormatException for both null and non-numeric text, so
            // either case leaves the value at 0.
            pushTokenWasSynced =
                    Long.parseLong(accountManager.getUserData(account, SESSION_EXPIRATION_KEY));
        } catch (NumberFormatException ignored) {
        }
        String username = accountManager.getUserData(account, EMAIL_KEY);
        String password = accountManager.getPassword(account);
        String account_name = accountManager.getUserData(account, LEANPLUM_MEMBER_ID_KEY);

        saveCredentials(username, password, userId, session, pushTokenWasSynced, account_name);
    }

    /**
     * Removes only the active account; other accounts that share its member id are left in place.
     */
    @Override
    public void logout() {
        Account account = getActiveAccount();
        if (account != null) {
            AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
            removeAccount(accountManager, account);
        }

    }

    /**
     * On API 22 and later the account is removed at once. Earlier versions use the asynchronous
     * removeAccount with no callback and no handler, so the account can still be listed just after
     * this returns.
     */
    public void removeAccount(AccountManager accountManager, Account account) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ) {
            accountManager.removeAccountExplicitly(account);
        } else {
            accountManager.removeAccount(account, null, null);
        }
    }

    /**
     * Lists accounts of the type in AccountManager order and keeps only the first account for each
     * EMAIL_KEY value. For example, A (x), B (x), C (y) gives [A, C].
     */
    @Override
    public List<Account> getAccounts() {
        Context context = InboxDollarsApplication.appContext;
        List<Account> accounts = Arrays.asList(AccountManager.get(context)
                .getAccountsByType(context.getString(R.string.accountType)));

        return StreamSupport.stream(accounts)
                .filter(new Predicate<Account>() {
                    // This set is created anew on each call, so de-duplication never carries over
                    // between calls. HashSet accepts null, so only the first account without an
                    // email is kept.
                    public Set<String> seenEmails = new HashSet<>();

                    @Override
                    public boolean test(Account account) {
                        boolean shouldInclude = false;
                        String email = getAccountSecret(account);
                        if (!seenEmails.contains(email)) {
                            seenEmails.add(email);
                            shouldInclude = true;
                        }

                        return shouldInclude;
                    }
                })
                .collect(Collectors.toList());
    }

    /**
     * Every account added here gets the app_name string as its name, so all accounts it creates
     * share the same name and type.
     */
    @Override
    public void saveCredentials(String email, String password, String userId,
                                String session, long pushTokenWasSynced, String member_id) {
        Context context = InboxDollarsApplication.appContext;
        AccountManager accountManager = AccountManager.get(context);

        String accountType = context.getString(R.string.accountType);
        String accountName = context.getString(R.string.app_name);
        Account activeAccount = new Account(accountName, accountType);

        Bundle userData = new Bundle();
        userData.putString(SESSION_KEY, userId);
        userData.putString(LEANPLUM_MEMBER_ID_KEY, member_id);
        userData.putString(SESSION_EXPIRATION_KEY, Long.toString(pushTokenWasSynced));
        userData.putString(RENEW_TOKEN_KEY, session);
        userData.putString(EMAIL_KEY, email);
        // Stamps the account with this package so getActiveAccount and clear recognise it.
        userData.putString(PACKAGE_NAME_KEY, context.getPackageName());

        // If an account with this name and type already exists, addAccountExplicitly returns false
        // and adds nothing. The existing account then keeps its old data and password.
        accountManager.addAccountExplicitly(activeAccount, password, userData);
    }

    /**
     * Returns the first account of the type stamped with this package, in AccountManager order, or
     * null when there is none.
     */
    @Override
    public Account getActiveAccount() {
        Account activeAccount = null;
        Context context = InboxDollarsApplication.appContext;
        AccountManager accountManager = AccountManager.get(context);

        String accountType = context.getString(R.string.accountType);
        String packageName = context.getPackageName();
        Account[] allAccounts = accountManager.getAccountsByType(accountType);

        for (Account account : allAccounts) {
            if (packageName
                    .equals(accountManager.getUserData(account, PACKAGE_NAME_KEY))) {
                activeAccount = account;
                break;
            }
        }

        return activeAccount;
    }

    /**
     * Resolves to the LEANPLUM_MEMBER_ID_KEY value of the active account. It returns "" when there
     * is no active account and null when the account has no such value.
     */
    @Override
    public String getEmail() {
        return getUserName();
    }

    @Override
    public String getUserName() {
        return getAccountName(getActiveAccount());
    }

    @Override
    public String getSession() {
        return getAccountToken(getActiveAccount());
    }

    /**
     * Unlike getAuthToken, getAccountName and getAccountSecret, which return "" for a null
     * account, this returns null.
     */
    @Override
    public String getAccountToken(Account account) {
        String userId = null;
        if (account != null) {
            AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
            userId = accountManager.getUserData(account, SESSION_KEY);
        }


        return userId;
    }

    @Override
    public String getAuthToken(Account account) {
        String session = "";
        if (account != null) {
            AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
            session = accountManager.getUserData(account, RENEW_TOKEN_KEY);
        }


        return session;
    }

    @Override
    public String getAccountName(Account account) {
        String userName = "";
        if (account != null) {
            AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
            userName = accountManager.getUserData(account, LEANPLUM_MEMBER_ID_KEY);
        }


        return userName;
    }

    @Override
    public String getAccountSecret(Account account) {
        String email = "";
        if (account != null) {
            AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
            email = accountManager.getUserData(account, EMAIL_KEY);
        }


        return email;
    }

    /**
     * Parses the SESSION_EXPIRATION_KEY value; "1700" gives 1700. It returns 0 for a null account
     * or for a missing or non-numeric value.
     */
    @Override
    public long getAccountCreatedTime(Account account) {
        long created = 0L;
        if (account != null) {
            AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
            try {
                created = Long.parseLong(accountManager.getUserData(account, SESSION_EXPIRATION_KEY));
            } catch (NumberFormatException ignored) {
            }
        }

        return created;
    }

    /**
     * Does nothing when no active account exists; otherwise it writes to every account returned by
     * getMatchingAccounts.
     */
    @Override
    public void setSession(String session) {
        Account account = getActiveAccount();
        if (account != null) {
            // The matching list always contains the active account itself, either as its only
            // entry or because its own member id matches.
            for (Account currentAccount : getMatchingAccounts(account)) {
                AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
                accountManager.setUserData(currentAccount, SESSION_KEY, session);
            }
        }
    }

    @Override
    public void setEmail(String email) {
        Account account = getActiveAccount();
        if (account != null) {
            for (Account currentAccount : getMatchingAccounts(account)) {
                AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
                accountManager.setUserData(currentAccount, EMAIL_KEY, email);
            }
        }
    }

    @Override
    public void setPassword(String password) {
        Account account = getActiveAccount();
        if (account != null) {
            for (Account currentAccount : getMatchingAccounts(account)) {
                AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
                accountManager.setPassword(currentAccount, password);
            }
        }
    }

    @Override
    public void setRenewToken(String renewToken) {
        Account account = getActiveAccount();
        if (account != null) {
            for (Account currentAccount : getMatchingAccounts(account)) {
                AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
                accountManager.setUserData(currentAccount, RENEW_TOKEN_KEY, renewToken);
            }
        }
    }

    /**
     * The matching accounts are found from the old member id before any write, so every account
     * that shared the old id gets the new one.
     */
    @Override
    public void setMemberId(String memberId) {
        Account account = getActiveAccount();
        if (account != null) {
            for (Account currentAccount : getMatchingAccounts(account)) {
                AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
                accountManager.setUserData(currentAccount, LEANPLUM_MEMBER_ID_KEY, memberId);
            }
        }
    }

    /**
     * Stored as a decimal string that getLastSyncTime parses back.
     */
    @Override
    public void setLastSyncTime(long pushTokenSyncedDate) {
        Account account = getActiveAccount();
        if (account != null) {
            for (Account currentAccount : getMatchingAccounts(account)) {
                AccountManager accountManager = AccountManager.get(InboxDollarsApplication.appContext);
                accountManager.setUserData(currentAccount, SESSION_EXPIRATION_KEY,
                        Long.toString(pushTokenSyncedDate));
            }
        }
    }

    @Override
    public long getLastSyncTime() {
        return getAccountCreatedTime(getActiveAccount());
    }

    @Override
    public String getRefreshToken() {
        return getAuthToken(getActiveAccount());
    }

    @Override
    public String getDeviceId() {
        return getAccountSecret(getActiveAccount());
    }

    /**
     * Returns null when there is no active account.
     */
    @Override
    public String getPassword() {
        String password = null;

        Account account = getActiveAccount();
        if (account != null) {
            AccountManager accountManager;
            accountManager = AccountManager.get(InboxDollarsApplication.appContext);
            password = accountManager.getPassword(account);
        }

        return password;
    }

    /**
     * Groups accounts by LEANPLUM_MEMBER_ID_KEY value. If the active account A has "m1", B has
     * "m1" and C has "m2", the result is [A, B].
     */
    public List<Account> getMatchingAccounts(final Account account) {
        List<Account> userAccounts = new ArrayList<>();
        Context context = InboxDollarsApplication.appContext;
        Account[] allAccounts = AccountManager.get(context)
                .getAccountsByType(context.getString(R.string.accountType));


        String currentId = getAccountName(account);
        // TextUtils.isEmpty treats null and "" alike. An account without a member id is never
        // grouped with others, so the result is just [account].
        if (TextUtils.isEmpty(currentId)) {
            userAccounts.add(account);
        } else {
            userAccounts.addAll(StreamSupport.stream(Arrays.asList(allAccounts))
                    .filter(account1 -> hasLeanplumMemberId(currentId, account1))
                    .collect(Collectors.toList()));
        }

        return userAccounts;
    }

    /**
     * The caller must pass a non-null id, since equals is called on it; an account with no member
     * id gives false.
     */
    public boolean hasLeanplumMemberId(String leanplumMemberId, Account account) {
        return leanplumMemberId.equals(getAccountName(account));
    }

    /**
     * Re-saves the first account that lacks a package name as an account stamped with this package. Runs only
     * when accounts exist and none is owned by this package yet.
     */
    public void migrateLegacyAccounts() {
        Context context = InboxDollarsApplication.appContext;
        AccountManager manager = AccountManager.get(context);

        String accountType = context.getString(R.string.accountType);
        Account[] currentAccounts = manager.getAccountsByType(accountType);
        // Runs only when accounts of the type exist but none is stamped with this package yet.
        if (currentAccounts.length > 0 && getActiveAccount() == null) {
            for (Account account : currentAccounts) {
                if (TextUtils.isEmpty(manager.getUserData(account, PACKAGE_NAME_KEY))) {
                    // The legacy account's name becomes the EMAIL_KEY value of the re-saved
                    // account.
                    String userName = account.name;

                    String userId = manager.getUserData(account, SESSION_KEY);
                    String session = manager.getUserData(account, RENEW_TOKEN_KEY);
                    long pushTokenWasSynced = 0L;
                    try {
                        pushTokenWasSynced = Long.parseLong(manager.getUserData(account,
                                SESSION_EXPIRATION_KEY));
                    } catch (NumberFormatException ignored) {
                    }

                    String accountName = manager.getUserData(account, LEANPLUM_MEMBER_ID_KEY);
                    String password = manager.getPassword(account);

                    // The legacy account is removed before saving. If it already has the app_name
                    // name, addAccountExplicitly would otherwise find a same-named account of the
                    // type and add nothing.
                    removeAccount(manager, account);

                    saveCredentials(userName, password, userId, session, pushTokenWasSynced, accountName);
                    // Only one legacy account is moved per run. Once the stamped copy exists,
                    // getActiveAccount is non-null and later runs skip the loop.
                    break;
                }
            }
        }
    }

}
