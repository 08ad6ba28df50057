/*
 * Lists the saved accounts and signs the member in with the one tapped. A tap stores that
 * account's secret under currentUserEmail, posts a MemberIdEvent on the bus, registers a push
 * token and requests split tests with the account token. onSplitTestsEvent then applies the split
 * test and opens the main screen, or shows a message dialog when the test or the chosen account is
 * missing. selectedAccount carries the choice between these two steps. A separate link opens the
 * start screen and passes the launching intent's extras along.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.accounts.Account;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.adapters.AvailableAccountsAdapter;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.SplitTest;
import com.lanletix.android.inboxdollars.networking.events.SplitTestsEvent;
import com.squareup.otto.Subscribe;

import unnamed.AccountStore;
import unnamed.AppPreferences;
import unnamed.AuthScreen;
import unnamed.BusProvider;
import unnamed.FcmTokenManager;
import unnamed.MemberIdEvent;
import unnamed.MessageDialogFragment;
import unnamed.PreferencesHelper;
import unnamed.ProviderModule;
import unnamed.SplitTestManager;
import unnamed.ViewModelRegistry;

public class SharedSignInActivity extends BaseActivity implements AvailableAccountsAdapter.OnAccountSelectedListener {

    //region UI fields
    @Bind(R.id.rw_available_accounts)
    RecyclerView rwAccounts;
    //endregion

    //region Fields

    public AvailableAccountsAdapter accountsAdapter;
    /**
     * Set by onAccountSelected and read in onSplitTestsEvent; while it is null, a split test
     * result only shows the dialog.
     */
    public Account selectedAccount;

    //endregion

    //region Public methods

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shared_sign_in;
    }

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    @Override
    public void navigateBack() {

    }

    //endregion

    //region Overrides

    @Override
    public void onAccountSelected(Account account) {
        // Assigned first so that the bus handler can see the choice when split tests arrive.
        selectedAccount = account;
        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
        SharedPreferences.Editor edit = this.getAppPreferences().edit();
        // Once first_app_login is false, StartActivity shows the big buttons instead of the
        // tutorial indicator on later visits.
        edit.putBoolean("first_app_login", false);
        edit.putString("currentUserEmail", accountStore.getAccountSecret(account));
        edit.apply();
        ViewModelRegistry.get(AccountStore.class).removeAccount(account);
        // The event carries the account name taken from the store, with the application context.
        BusProvider.getInstance().post(new MemberIdEvent(InboxDollarsApplication.appContext, accountStore.getAccountName(account)));
        new FcmTokenManager(getApplicationContext(), accountStore.getAccountToken(account)).register();
        // Requests split tests for this account's token; onSplitTestsEvent below is this
        // activity's handler for SplitTestsEvent posts.
        ProviderModule.providePrimaryService().requestSplitTests(this, accountStore.getAccountToken(account));
    }

    //endregion

    //region Methods

    public void copyInitialIntentExtras(Intent intent) {
        // The notification flag and the data URI are copied only when the launching intent has
        // extras. The action is copied separately, so it passes along even without extras.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("initialized_from_notifications")) {
                intent.putExtra("initialized_from_notifications", true);
            }
            intent.putExtras(getIntent().getExtras());
            intent.setData(getIntent().getData());
        }
        if (getIntent().getAction() != null) {
            intent.setAction(getIntent().getAction());
        }
    }

    public void setupAccountsList() {
        // This activity is passed twice: as the context and as the OnAccountSelectedListener that
        // receives row taps.
        accountsAdapter = new AvailableAccountsAdapter(this, ViewModelRegistry.get(AccountStore.class).getAccounts(), this);
        rwAccounts.setLayoutManager(new LinearLayoutManager(this));
        rwAccounts.setAdapter(accountsAdapter);
    }

    @OnClick(R.id.tv_sign_up_different)
    public void onSignUpWithDifferent() {
        Intent intent = new Intent(this, StartActivity.class);
        copyInitialIntentExtras(intent);
        startActivity(intent);
    }

    //endregion

    //region lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills rwAccounts, so setupAccountsList must run after this call.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setupAccountsList();
    }

    //endregion

    //region Bus

    @Subscribe
    public void onSplitTestsEvent(SplitTestsEvent splitTestsEvent) {
        SplitTest splitTest = splitTestsEvent.getSplitTest();
        // A null split test and a missing selected account both end in the same message dialog,
        // built with null arguments.
        if (splitTest != null) {
            if (selectedAccount != null) {
                SplitTestManager.saveSplitTest(splitTest);
                SplitTestManager.applySplitTest(this, splitTest);
                stopTracking();
                // Records LOGIN as the auth method before the main screen opens.
                ViewModelRegistry.get(AppPreferences.class).setAuthMethod(AuthScreen.LOGIN);
                AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
                // A secret that PreferencesHelper reports as new is first added to its logged-in
                // list. Both branches then open the main screen.
                if (PreferencesHelper.isNewLoggedInUser(getAppPreferences(), accountStore.getAccountSecret(selectedAccount))) {
                    PreferencesHelper.addLoggedInUser(getAppPreferences(), accountStore.getAccountSecret(selectedAccount));
                    openMainActivity();
                } else {
                    openMainActivity();
                    stopTracking();
                }
            } else {
                MessageDialogFragment.newInstance(null, null)
                        .show(getSupportFragmentManager(), MessageDialogFragment.TAG);
            }
        } else {
            MessageDialogFragment.newInstance(null, null)
                    .show(getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    //endregion

    //region Private methods

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Only the notification flag is forwarded; the other extras of the launching intent are
        // not.
        if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("initialized_from_notifications")) {
            intent.putExtra("initialized_from_notifications", true);
        }
        // The intent opens in a new task with CLEAR_TOP, and finish removes this screen, so back
        // does not return to the account list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //endregion
}
