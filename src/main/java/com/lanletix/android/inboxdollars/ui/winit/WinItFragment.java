/*
 * Shows a screen where the user types a code and redeems it, with an expandable FAQ list below the
 * input. initViews creates the view model through its factory, fills the FAQ list and adds its
 * footer, and installs a text watcher that enables the redeem button only while the field holds
 * text. It then subscribes to the view model's live data and fills in a code passed through the
 * arguments. A tap on the redeem button sends the text to the view model, whose loading, error and
 * response values drive the progress indicator, a message dialog and the response text. initViews
 * uses the bound views, so they must be bound before it runs.
 */
package com.lanletix.android.inboxdollars.ui.winit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.FaqAdapter;
import unnamed.FaqProvider;
import unnamed.MessageDialogFragment;
import unnamed.OrientationHeaderHolder;

/**
 * WinIt Fragment
 */
public class WinItFragment extends BaseFragment {
    public static final String SCREEN_NAME = "WinItFragment";
    /**
     * initViews reads this argument key to fill in the code field. A bundle without this key
     * yields null, and that null is passed to setText.
     */
    public static final String ARG_CODE = "code";
    public FaqAdapter faqAdapter;
    /**
     * Built from the key set of faqItems, so the order of the FAQ groups follows the map's
     * iteration order.
     */
    public List<String> faqTitles;
    public HashMap<String, List<String>> faqItems;
    public WinItViewModel viewModel;

    @Bind(R.id.et_enter_wintit)
    EditText etWinItCode;
    @Bind(R.id.txt_response_message)
    TextView txtResponseMessage;
    @Bind(R.id.list_winit_faq)
    ExpandableListView listFAQ;
    @Bind(R.id.btn_redeem)
    Button btnRedeem;
    @Bind(R.id.header)
    View header;
    public TextWatcher codeWatcher;

    /**
     * The bundle becomes the fragment's arguments, which initViews reads back for ARG_CODE.
     */
    public static WinItFragment newInstance(Bundle bundle) {
        WinItFragment winItFragment = new WinItFragment();
        winItFragment.setArguments(bundle);
        return winItFragment;
    }

    @Override
    public int getFlowId() {
        // The same value goes to the view model factory in initViews, and WinItViewModel uses the
        // same literal when it logs the flow.
        return 35;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_win_it;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public String getAnalyticsScreenName() {
        return InboxDollarsApplication.appContext.getString(R.string.winit_page_native_analytics);
    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.appContext.getString(R.string.win_it);
    }

    /**
     * Sends the entered code to be redeemed.
     */
    @OnClick(R.id.btn_redeem)
    public void redeemWinItCode() {
        // The text is sent as typed, with no trimming. The button is enabled only after the
        // watcher has seen a non-empty field.
        viewModel.redeemCode(etWinItCode.getText().toString());
    }

    @Override
    public void initViews() {

        // The provider is scoped to this fragment, and the factory runs only when no instance
        // exists yet. A retained view model therefore keeps the activity and flow id it was first
        // created with.
        viewModel =
                ViewModelProviders.of(this, new WinItViewModel.Factory2((BaseActivity) getActivity(), getFlowId())).get(
                        WinItViewModel.class);
        faqItems = FaqProvider.createFaqMap();
        faqTitles = new ArrayList<>(faqItems.keySet());
        faqAdapter = new FaqAdapter(getActivity(), faqTitles, faqItems);
        listFAQ.setAdapter(faqAdapter);

        listFAQ.setOnGroupExpandListener(groupPosition -> onGroupExpanded(groupPosition));

        listFAQ.setOnGroupCollapseListener(groupPosition -> onGroupCollapsed(groupPosition));

        listFAQ.setOnChildClickListener(
                (parent, v, groupPosition, childPosition, id) -> onChildClicked(parent, v, groupPosition, childPosition,
                        id));


        LayoutInflater layoutInflater = getLayoutInflater();

        // The footer is inflated against the list so it gets fitting layout params, but it is not
        // attached. It is added only through addFooterView.
        LinearLayout footer =
                (LinearLayout) layoutInflater.inflate(R.layout.footer_faq_list, listFAQ, false).findViewById(
                        R.id.footer_layout);

        listFAQ.addFooterView(footer);

        codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strip a line break so the code stays on one line
                int p = s.toString().indexOf("\n");
                // Only the first newline is found on each pass, but replacing text inside
                // afterTextChanged calls the watcher again. For example, pasting "AB\nC\nD"
                // removes one break per pass and ends as "ABCD".
                if (p != -1) {
                    s.replace(p, p + 1, "");
                }
                // This check runs after the break is removed, so a field that held only "\n" ends
                // up empty and disables the button.
                if (etWinItCode.getText().toString().isEmpty()) {
                    btnRedeem.setEnabled(false);
                } else {
                    btnRedeem.setEnabled(true);
                }
            }
        };
        // The watcher is added before setText, so a code from the arguments also has its breaks
        // removed and enables the button.
        etWinItCode.addTextChangedListener(codeWatcher);
        observeViewModel();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String code = bundle.getString(ARG_CODE, null);
            etWinItCode.setText(code);
        }
    }

    /**
     * Returning false reports the click as not handled, so the list keeps its default child click
     * behaviour.
     */
    public static boolean onChildClicked(ExpandableListView parent, View v, int groupPosition, int childPosition,
            long id) {
        return false;
    }

    public static void onGroupCollapsed(int groupPosition) {
    }

    public static void onGroupExpanded(int groupPosition) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Show response message when call is completed.
     *
     * @param response is message.
     */
    public void showResponseMessage(String response) {
        // TextUtils.isEmpty treats null and "" alike. Both hide the message view, and GONE also
        // frees its space in the layout.
        if (!TextUtils.isEmpty(response)) {
            txtResponseMessage.setText(response);
            txtResponseMessage.setVisibility(View.VISIBLE);
        } else {
            txtResponseMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Hides the progress indicator for any error event, in line with the view model, which
        // clears its loading value on the same event.
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreen(getString(R.string.winit_page_native_analytics));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OrientationHeaderHolder orientationHeaderHolder = new OrientationHeaderHolder(this, false);
        header.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        return false;
    }

    private void observeViewModel() {
        // Observers are removed first so that a second call on the same fragment does not register
        // each callback twice. They are tied to the fragment's lifecycle, not to its view.
        viewModel.getFlag().removeObservers(this);
        viewModel.getErrorMessage().removeObservers(this);
        viewModel.getLoading().removeObservers(this);
        viewModel.getResponseMessage().removeObservers(this);
        viewModel.getFlag().observe(this, WinItFragment::onFlagChanged);
        viewModel.getErrorMessage().observe(this, this::showMessageDialog);
        viewModel.getLoading().observe(this, this::onProgressChanged);
        viewModel.getResponseMessage().observe(this, this::showResponseMessage);
    }

    private static void onFlagChanged(Boolean flag) {
        //not used
    }

    private void onProgressChanged(Boolean loading) {
        // A null value is treated as not loading, and checking for null first avoids an unboxing
        // exception.
        if (loading != null && loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void showMessageDialog(String message) {
        FragmentActivity activity = getActivity();
        // getActivity returns null while the fragment is detached. In that case no dialog is shown
        // and the message is dropped.
        if (activity != null) {
            Bundle args = new Bundle();
            args.putString("dialog_message", message);

            MessageDialogFragment dialog = MessageDialogFragment.newInstance(args, null);
            dialog.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }
}
