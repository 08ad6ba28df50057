package com.lanletix.android.inboxdollars.ui.surveys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

import unnamed.ActionParams;
import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.DeepLinkRouter;
import unnamed.NavigationPath;
import unnamed.RemoteConfig;

public class PostSignupWinningFragment extends BaseFragment {

    public static PostSignupWinningFragment newInstance(Bundle bundle) {
        PostSignupWinningFragment fragment = new PostSignupWinningFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.txt_reward)
    TextView txtReward;

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Cancel goes home. False is returned for every item, so the selection is never reported
        // as consumed.
        if (item.getItemId() == R.id.menu_cancel) {

            DeepLinkRouter.navigate(getActivity(), getFragmentArguments(), NavigationPath.Home.getPath(),
                    new ActionParams(false, true, false));
        }
        return false;
    }

    @Override
    public boolean isToolbarHidden() {
        return false;
    }

    @Override
    public int getAppChannelIndex() {
        return 3;
    }

    @Override
    public boolean isExternalUrl() {
        return false;
    }

    @Override
    public void setupWebView() {
        // The fragment arguments must not be null. A missing or empty "balance" leaves the reward
        // text from the layout unchanged.
        Bundle bundle = getFragmentArguments();
        String balance = bundle.getString("balance", "");
        if (!TextUtils.isEmpty(balance)) {
            HeapInternal.suppress_android_widget_TextView_setText(txtReward, balance);
        }
    }

    @Override
    public void onBecomeVisible() {

    }

    @Override
    public String getFragmentTag() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_post_signup_winning;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_fullscreen;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @OnClick(R.id.btn_choose_your_reward)
    public void chooseYourReward() {
        Bundle b = new Bundle();
        // Opens the rewards page in a web view that needs a session. Its channel index of 3
        // matches getAppChannelIndex.
        b.putString("url", RemoteConfig.getInstance().buildUrl("/rewards", true));
        b.putBoolean("EXTRA_REQUIRES_SESSION", true);
        b.putInt("app_channel_index", 3);

        BusProvider.getInstance().showFragment(WebViewFragment.newInstance(b),
                false, true, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getActionBarTitle() {
        return "";
    }
}
