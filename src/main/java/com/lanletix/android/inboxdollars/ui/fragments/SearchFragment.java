/*
 * Provides a search screen that turns the typed query into a session URL and opens it in a
 * WebViewFragment through the bus. initData shows the search tutorial when needed, then wires the
 * button, the learn-more link and the keyboard action to onClick or triggerSearch. performSearch
 * rejects an empty query by setting an error on the field, and a text watcher clears that error
 * once text is present. The learn-more link opens a remote-config URL in a WebViewFragment as
 * well. Both web views are told they need a session and receive this fragment's channel index.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.CollectionUtils;
import unnamed.BusProvider;
import androidx.annotation.Nullable;
import unnamed.ArcadeLoader;
import unnamed.RemoteConfig;
import unnamed.TutorialDialogFragment;
import unnamed.TutorialPrefs;
import unnamed.URLS;

public class SearchFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = SearchFragment.class.getSimpleName();

    @Bind(R.id.search_txt_learn_more)
    public RobotoTextView mTxtLearnMore;

    @Bind(R.id.search_edt)
    public RobotoEditText mEdtSearch;

    @Bind(R.id.search_btn)
    public RobotoButton mBtnSearch;

    @Bind(R.id.header)
    public View header;

    /**
     * Static entry point used by the editor-action listener; it just runs performSearch on the
     * given fragment.
     */
    public static void triggerSearch(SearchFragment searchFragment) {
        searchFragment.performSearch();
    }

    private String getLearnMoreUrl() {
        return RemoteConfig.getInstance().getValue(URLS.LEARN_MORE_URL, true);
    }

    /**
     * Joins SEARCH_URL, the literal "/_{{session}}_/" placeholder and the form-encoded query. For
     * example, "red shoes" becomes ".../_{{session}}_/red+shoes". The placeholder is left
     * unresolved here.
     */
    private String buildSearchUrl() {
        String searchUrl;
        try {
            searchUrl = URLS.SEARCH_URL + "/_{{session}}_/" + URLEncoder.encode(mEdtSearch.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            searchUrl = URLS.SEARCH_URL + "/_{{session}}_/" + mEdtSearch.getText().toString();
        }

        return searchUrl;
    }

    /**
     * @param extras- extras to apply to the fragment; may be NULL.
     * @return - a search fragment with the given extras.
     */
    public static SearchFragment newInstance(Bundle extras) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onPostInit() {

    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.getInstance().getString(R.string.search_fragment_name);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ArcadeLoader(this, false);
        // The header is made visible every time the view is created.
        header.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getChannelIndex() {
        return 6;
    }

    @Override
    public String getAnalyticsPage() {
        return getString(R.string.search_page_analytics);
    }

    @Override
    public void initData() {
        showTutorialIfNeeded();
        // The anchor wraps the localized label for display. Clicks are routed to onClick through
        // the listener set below, and onClick opens getLearnMoreUrl.
        mTxtLearnMore.setText(Html.fromHtml("<a href=\"http://google.com\">"
                + getString(R.string.learn_more) + "</a> "));
        mBtnSearch.setOnClickListener(this);
        mTxtLearnMore.setOnClickListener(this);
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action starts a search. Only IME_ACTION_SEARCH returns true as
                // consumed; other actions return false, so the default handling also runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    triggerSearch(SearchFragment.this);
                    return true;
                }
                triggerSearch(SearchFragment.this);
                return false;
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error is cleared only when text is present, so emptying the field leaves any
                // earlier error showing.
                if (!TextUtils.isEmpty(mEdtSearch.getText().toString())) {
                    mEdtSearch.setError(null);
                }
            }
        });
    }

    /**
     * Tutorial 2 is shown once per member: it is skipped if AppUtils.getConfigValue(), the value
     * TutorialDialogFragment records when closed, is in the seen list. It only runs while the fragment is visible and attached. Any exception is printed
     * and swallowed so the screen still loads.
     */
    public void showTutorialIfNeeded () {
        FragmentActivity activity = getActivity();
        if (getUserVisibleHint() && activity != null) {
            String newAppVersion = AppUtils.getConfigValue();
            List<String> shownTutorials = TutorialPrefs.getTutorialList(2, getPrefs());
            try {
                if (!CollectionUtils.contains(shownTutorials, newAppVersion)) {
                    TutorialDialogFragment dialog = TutorialDialogFragment.newInstance(2);
                    // The dialog is added under this tag in the activity's fragment manager.
                    dialog.show(activity.getSupportFragmentManager(), "TUTORIAL_DIALOG_SEARCH");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the search button and the learn-more text are handled; clicks from any other view
        // are ignored.
        switch (id) {
            case R.id.search_btn:
                performSearch();
                break;
            case R.id.search_txt_learn_more:
                // The learn-more page view is tracked before the web view opens. Its extras carry
                // the URL, title, session requirement and channel index, but no landscape or
                // XP-progress flags.
                trackScreen(getString(R.string.learn_more_page_analytics));
                Bundle extras = new Bundle();
                extras.putString("url", getLearnMoreUrl());
                extras.putString("title_for_action_bar", getString(R.string.learn_more_title));
                extras.putBoolean("EXTRA_REQUIRES_SESSION", true);
                extras.putInt("app_channel_index", getChannelIndex());
                BusProvider.getInstance().showFragment(WebViewFragment.newInstance(extras), false, true, true);
                break;
            default:
        }
    }

    private void performSearch() {
        // TextUtils.isEmpty does not trim, so a query of three spaces passes this check and is
        // encoded as "+++".
        if (TextUtils.isEmpty(mEdtSearch.getText().toString())) {
            // getActivity is dereferenced directly, so the fragment must still be attached when a
            // search is triggered.
            mEdtSearch.setError(getActivity().getString(R.string.search_query_can_not_be_empty_));
        } else {
            mEdtSearch.setError(null);
            String url = buildSearchUrl();
            Bundle extras = new Bundle();
            extras.putString("url", url);
            extras.putString("title_for_action_bar", getString(R.string.search));
            // Unlike learn-more, search results also enable the landscape check and the XP
            // progress display.
            extras.putBoolean("EXTRA_LANDSCAPE_ENABLED_CHECK", true);
            extras.putBoolean("EXTRA_REQUIRES_SESSION", true);
            extras.putBoolean("show_xp_progress", true);
            extras.putInt("app_channel_index", getChannelIndex());
            ((BaseActivity) getActivity()).setAnalyticsPage(getString(R.string.search_results_page_analytics));
            BusProvider.getInstance().showFragment(WebViewFragment.newInstance(extras), false, true, true);
        }
    }
}
