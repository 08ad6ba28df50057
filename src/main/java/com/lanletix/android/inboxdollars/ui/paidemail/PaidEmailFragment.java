/*
 * Shows the paid-email inbox as three tabs (New, Read, All) over one RecyclerView. setupView
 * creates InboxViewModel, attaches the adapter, builds the tabs and subscribes to the view model's
 * live data. Each email list the view model publishes is copied into its own cached list.
 * refreshEmails then copies the cache that matches the selected tab position into displayedEmails,
 * the list the adapter was built with. Selecting a tab records currentTab, triggers fetches and
 * sends an analytics event. onResume re-sends that event and refetches all emails. Balance and
 * activation values drive the "Earn" text and the activation banner, and clicking either opens the
 * account activation fragment.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.adapters.EmailsAdapter;
import com.lanletix.android.inboxdollars.models.Email;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.fragments.AccountActivationFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.LinkedList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.MessageDialogFragment;
import unnamed.OrientationHeaderHolder;
import unnamed.TutorialDialogFragment;

public class PaidEmailFragment extends BaseFragment {
    @Bind(R.id.tv_confirm_email)
    RobotoTextView tvConfirmEmail;
    @Bind(R.id.tv_earn)
    RobotoTextView tvEarn;
    @Bind(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.ribbon_overlay)
    View ribbonOverlay;
    @Bind(R.id.emails_list)
    RecyclerView mEmailsList;
    @Bind(R.id.view_activation)
    RelativeLayout mMemberStatusLayout;
    @Bind(R.id.empty)
    View errorView;


    /**
     * Built over displayedEmails. showEmails mutates that list in place and never reassigns it.
     */
    public EmailsAdapter emailsAdapter;
    public static final String TAG = "PaidEmailFragment";

    public InboxViewModel viewModel;
    /**
     * Read by onResume to pick the analytics event. Only selectTab changes it.
     */
    public EmailTab currentTab = EmailTab.New;
    public List<Email> displayedEmails = new LinkedList<>();
    /**
     * The three caches are replaced wholesale by their observers and never shown directly.
     */
    public List<Email> allEmails = new LinkedList<>();
    public List<Email> readEmails = new LinkedList<>();
    public List<Email> newEmails = new LinkedList<>();

    public static PaidEmailFragment newInstance(Bundle arguments) {
        PaidEmailFragment fragment = new PaidEmailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private View.OnClickListener createActivationClickListener() {
        // Uses a static method reference, so every activation target opens the same fragment
        // regardless of which view was clicked.
        return PaidEmailFragment::onActivationClick;
    }

    @Override
    public boolean showsOptionsMenu() {
        return true;
    }

    @Override
    public void setupView() {
        // The factory receives the host activity cast to BaseActivity and fragment type 4.
        viewModel = ViewModelProviders
                .of(this, new InboxViewModel.EmailsViewModelFactory(((BaseActivity) getActivity()), getFragmentType()))
                .get(InboxViewModel.class);
        emailsAdapter = new EmailsAdapter(displayedEmails, getActivity());
        mEmailsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEmailsList.setAdapter(emailsAdapter);
        // setupTabs selects tab 0, which dispatches through the listener into selectTab and calls
        // the view model. viewModel must therefore be assigned before this line.
        setupTabs();

        mMemberStatusLayout.setOnClickListener(createActivationClickListener());
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.getSuccess().observe(this, PaidEmailFragment::onViewModelFlagChanged);
        viewModel.getError().observe(this, this::showErrorDialog);
        viewModel.getLoading().observe(this, this::handleLoadingState);
        viewModel.getActivated().observe(this, this::updateMemberStatus);
        viewModel.getBalance().observe(this, this::setEarnText);
        viewModel.getAllEmails().observe(this, this::onAllEmailsChanged);
        viewModel.getReadEmails().observe(this, this::onReadEmailsChanged);
        viewModel.getUnreadEmails().observe(this, this::onNewEmailsChanged);
        viewModel.getPendingAction().observe(this, this::showTutorial);
    }

    @Override
    public void onViewDestroyed() {

    }

    public static void onActivationClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        AccountActivationFragment accountActivationFragment = AccountActivationFragment.newInstance(null);
        BusProvider.getInstance().showFragment(accountActivationFragment, false, true, true);
    }

    /**
     * Success values are observed but change nothing on screen.
     */
    private static void onViewModelFlagChanged(Boolean done) {
    }

    private void handleLoadingState(Boolean loading) {
        if (loading != null && loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void updateMemberStatus(Boolean activated) {
        // activated false shows the banner; true or null hides it.
        int visibility = (activated != null && !activated) ? View.VISIBLE : View.GONE;
        mMemberStatusLayout.setVisibility(visibility);
    }

    private void setupTabs() {
        // Clearing first keeps repeated setupView calls from stacking duplicate tabs.
        mTabLayout.removeAllTabs();
        // One tab per array entry. selectTab and refreshEmails only handle positions 0 to 2, and
        // any other position does nothing in either.
        String[] tabTitles = getResources().getStringArray(R.array.email_states);
        for (String title : tabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mTabLayout.setOnTabSelectedListener(createTabSelectedListener());
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // getTabAt returns null when the array is empty, and selection is then skipped.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        if (tabAt != null) {
            tabAt.select();
        }
    }

    private void showErrorDialog(String message) {
        FragmentActivity activity = getActivity();
        // When the fragment is detached there is no activity and the error is dropped.
        if (activity != null) {
            Bundle extras = new Bundle();
            extras.putString("dialog_message", message);
            MessageDialogFragment fragment = MessageDialogFragment.newInstance(extras, null);
            fragment.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener createTouchListener() {
        // onRibbonTouch returns false, so the touch is not consumed and the view's click listener
        // still fires.
        return this::onRibbonTouch;
    }

    public TabLayout.OnTabSelectedListener createTabSelectedListener() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HeapInternal.capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(tab);
                selectTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting is handled like selecting, so tapping the current tab fetches its
                // data and tracks the event again.
                HeapInternal.capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(tab);
                selectTab(tab);
            }

            public void selectTab(TabLayout.Tab tab) {
                // Position 0 fetches member status, position 1 fetches unread and read emails, and
                // position 2 fetches read emails only. The lists arrive later through the
                // observers, not here.
                switch (tab.getPosition()) {
                    case 0:
                        currentTab = EmailTab.New;
                        viewModel.fetchMemberStatus();
                        viewModel.trackEvent(getString(R.string.paid_email_new_page_analytics));
                        break;
                    case 1:
                        currentTab = EmailTab.Read;
                        // The New tab's unread list is fetched here too; no other tab fetches it.
                        viewModel.fetchUnreadEmails();
                        viewModel.fetchReadEmails();
                        viewModel.trackEvent(getString(R.string.paid_email_read_page_analytics));
                        break;
                    case 2:
                        currentTab = EmailTab.All;
                        viewModel.fetchReadEmails();
                        viewModel.trackEvent(getString(R.string.paid_email_all_page_analytics));
                        break;
                }
            }

        };
    }

    public boolean onRibbonTouch(View view, MotionEvent motionEvent) {
        // Any touch event shows the overlay, and only ACTION_UP hides it again.
        ribbonOverlay.setVisibility(View.VISIBLE);

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            ribbonOverlay.setVisibility(View.GONE);
        }
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-sends the analytics event of the last selected tab.
        switch (currentTab) {
            case New:
                viewModel.trackEvent(getString(R.string.paid_email_new_page_analytics));
                break;
            case Read:
                viewModel.trackEvent(getString(R.string.paid_email_read_page_analytics));
                break;
            case All:
                viewModel.trackEvent(getString(R.string.paid_email_all_page_analytics));
                break;
        }
        // The all-emails list is refetched on every resume, whichever tab is shown.
        viewModel.fetchAllEmails();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new OrientationHeaderHolder(this, false);
    }

    public void onAllEmailsChanged(List list) {
        // A null emission is ignored and the cache keeps its previous contents.
        if (list != null) {
            allEmails.clear();
            allEmails.addAll(list);
            refreshEmails();
        }
    }

    @Override
    public int getFragmentType() {
        return 4;
    }

    public void onReadEmailsChanged(List list) {
        if (list != null) {
            readEmails.clear();
            readEmails.addAll(list);
            refreshEmails();
        }
    }

    public void onNewEmailsChanged(List list) {
        if (list != null) {
            newEmails.clear();
            newEmails.addAll(list);
            refreshEmails();
        }
    }

    @Override
    public String getName() {
        return TAG;
    }

    public void showTutorial(Integer tutorialType) {
        FragmentActivity activity = getActivity();
        // The tutorial is shown only while the fragment is user-visible, attached, and has a
        // non-null type.
        if (getUserVisibleHint() && activity != null && tutorialType != null) {
            try {
                TutorialDialogFragment.newInstance(tutorialType).show(activity.getSupportFragmentManager(), "TUTORIAL_DIALOG_EMAILS");
                // The pending action is cleared only after show() returns. If show() throws, the
                // exception is printed and the action stays pending.
                viewModel.clearPendingAction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paidemail;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setEarnText(String balance) {
        // The click and touch listeners are reattached on every balance emission.
        tvEarn.setOnClickListener(createActivationClickListener());
        tvEarn.setOnTouchListener(createTouchListener());
        String formattedBalance;
        // balance must be non-null. For example, "5.00" becomes "$5.00", and "$5.00" is kept as it
        // is.
        if(!balance.contains("$")){
            formattedBalance = "$" + balance;
        } else formattedBalance = balance;

        // Produces text such as "Earn $5.00".
        HeapInternal.suppress_android_widget_TextView_setText(tvEarn, "Earn " + formattedBalance);
        tvConfirmEmail.setOnClickListener(createActivationClickListener());
        tvConfirmEmail.setOnTouchListener(createTouchListener());
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.paid_email_new_page_analytics);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    public enum EmailTab {
        New, Read, All;

        public static EmailTab[] allTabs() {
            // Returns a new array each call, in the same order as the tab positions.
            return new EmailTab[]{New, Read, All};
        }
    }

    public void refreshEmails() {
        // Keyed on the tab strip's selected position, not currentTab. When no tab is selected the
        // position is -1 and nothing changes.
        switch (mTabLayout.getSelectedTabPosition()) {
            case 0:
                // Only the New tab passes true, so only its empty state shows the error view.
                showEmails(newEmails, true);
                break;
            case 1:
                showEmails(readEmails, false);
                break;
            case 2:
                showEmails(allEmails, false);
                break;
        }
    }

    public void showEmails(List<Email> emails, boolean isNotVerified) {
        displayedEmails.clear();
        displayedEmails.addAll(emails);
        emailsAdapter.notifyDataSetChanged();
        // With an empty list, the New tab shows errorView and hides the list, while Read and All
        // hide both.
        if (displayedEmails.size() == 0) {
            if (isNotVerified) {
                errorView.setVisibility(View.VISIBLE);
            } else {
                errorView.setVisibility(View.INVISIBLE);
            }
            mEmailsList.setVisibility(View.INVISIBLE);
        } else {
            errorView.setVisibility(View.INVISIBLE);
            mEmailsList.setVisibility(View.VISIBLE);
        }
    }

}
