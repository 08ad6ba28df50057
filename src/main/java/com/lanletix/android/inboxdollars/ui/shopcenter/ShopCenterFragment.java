/*
 * Hosts the shop section as a ViewPager of ShopPagerAdapter pages with a linked tab strip.
 * onInitialize reads an optional start tab index and store-button id from the arguments. It hands
 * the store id to the adapter before attaching the adapter, then links the tabs and moves to the
 * requested page.
 */
package com.lanletix.android.inboxdollars.ui.shopcenter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.R;

import unnamed.BaseFragment;

public class ShopCenterFragment extends BaseFragment {
  /**
   * Holds a ShopTab index; the neighbouring key holds an OnlineFragment button view id and uses
   * the same string as OnlineFragment.STORE_POSITION_KEY.
   */
  public static final String TAB_POSITION_KEY = "tab_position";
  public static final String STORE_POSITION_KEY = "store_position";

  @Bind(R.id.tabs_shops)
  TabLayout tabs;
  @Bind(R.id.viewpager)
  ViewPager viewPager;

  /**
   * Creates new instance of ShopCenterFragment
   *
   * @param bundle - the data that fragment will receive upon its creation
   * @return new instance of ShopCenterFragment
   */
  public static ShopCenterFragment newInstance(Bundle bundle) {
    ShopCenterFragment shopFragment = new ShopCenterFragment();
    shopFragment.setArguments(bundle);
    return shopFragment;
  }

  @Override
  public String getFragmentTag() {
    return null;
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public String getSubtitle() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_shop_center;
  }

  @Override
  public int getRequestCode() {
    return 52;
  }

  @Override
  public void onInitialize() {
    // Without arguments the pager opens on RECEIPTS, index 0, and the online page starts on the
    // popular button.
    int tabSelection = ShopPagerAdapter.ShopTab.RECEIPTS.getIndex();
    int storeSelection = R.id.btn_popular;

    Bundle arguments = getArguments();
    if (arguments != null) {
      tabSelection = arguments.getInt(TAB_POSITION_KEY, tabSelection);
      storeSelection = arguments.getInt(STORE_POSITION_KEY, R.id.btn_popular);
    }

    ShopPagerAdapter pagerAdapter =
        new ShopPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    // Set before setAdapter so that the first ONLINE page the adapter creates copies this store
    // id.
    pagerAdapter.setStorePosition(storeSelection);
    viewPager.setAdapter(pagerAdapter);
    tabs.setupWithViewPager(viewPager);

    // Runs after setupWithViewPager so the tab strip follows the page change; for example,
    // tab_position 1 opens ONLINE, and ViewPager clamps an out-of-range index to 0..3.
    viewPager.setCurrentItem(tabSelection);
  }

  @Override
  public void onResume2() {
    
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public boolean onMenuItemClicked(MenuItem item) {
    return false;
  }
}
