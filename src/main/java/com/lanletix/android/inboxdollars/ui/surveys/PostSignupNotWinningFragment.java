package com.lanletix.android.inboxdollars.ui.surveys;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;

import unnamed.ActionParams;
import unnamed.BaseFragment;
import unnamed.DeepLinkRouter;
import unnamed.NavigationPath;

/**
 * Full-screen post-signup screen that links to shopping or surveys. It only routes; it shows no
 * data.
 */
public class PostSignupNotWinningFragment extends BaseFragment {

    public static PostSignupNotWinningFragment newInstance(Bundle bundle) {
        PostSignupNotWinningFragment fragment = new PostSignupNotWinningFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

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
        // Uses the same channel index as PostSignupWinningFragment and its rewards link.
        return 3;
    }

    @Override
    public boolean isExternalUrl() {
        return false;
    }

    @Override
    public void setupWebView() {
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
        return R.layout.fragment_post_signup_not_winning;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_fullscreen;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @OnClick(R.id.btn_explore_shopping)
    public void exploreShopping() {
        DeepLinkRouter.navigate(getActivity(), getFragmentArguments(), NavigationPath.ShopCenter.getPath(),
                new ActionParams(false, true, true));
    }

    @OnClick(R.id.btn_take_survey)
    public void takeSurvey() {
        // Unlike the shopping button, this passes an extras bundle, here an empty one.
        DeepLinkRouter.navigateWithExtras(getActivity(), getFragmentArguments(), NavigationPath.Surveys.getPath(),
                new ActionParams(false, true, true), new Bundle());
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
