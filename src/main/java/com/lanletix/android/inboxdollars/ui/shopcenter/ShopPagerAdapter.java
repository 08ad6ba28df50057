/*
 * Supplies the four pages of the shop section in the order of the ShopTab enum. getItem builds
 * each page on demand: web pages for receipts and coupons whose addresses come from RemoteConfig,
 * OnlineFragment for the online tab, and LocationsFragment for scanning. The store button chosen
 * by ShopCenterFragment is held in storePosition and used once, by the next online page that is
 * built. getPageTitle maps a position back to its tab's string resource.
 */
package com.lanletix.android.inboxdollars.ui.shopcenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.scansense.LocationsFragment;

import unnamed.AppConfig;
import unnamed.RemoteConfig;

public class ShopPagerAdapter extends FragmentPagerAdapter {
  /**
   * Store tab that the next created online page starts with
   */
  public int storePosition = R.id.btn_popular;

  @SuppressWarnings("unused")
  public ShopPagerAdapter(@NonNull FragmentManager fm,
                          int behavior) {
    super(fm, behavior);
  }

  @SuppressWarnings("unused")
  public ShopPagerAdapter(@NonNull FragmentManager fm) {
    super(fm);
  }

  public void setStorePosition(int storePosition) {
    this.storePosition = storePosition;
  }

  @Override
  public int getCount() {
    // One page per ShopTab constant, so positions run from 0 to 3.
    return ShopTab.values().length;
  }

  @NonNull
  @Override
  public Fragment getItem(int position) {
    Fragment fragment;
    // Pages are matched by each tab's index field, not by enum ordinal.
    if (ShopTab.ONLINE.getIndex() == position) {

      Bundle bundle = new Bundle();
      bundle.putInt(OnlineFragment.STORE_POSITION_KEY, storePosition);

      // Reset right after being copied, so the chosen store applies only to this page. If
      // FragmentPagerAdapter later rebuilds the page, it starts on popular; for example,
      // btn_all_stores is passed once and popular is passed afterwards.
      storePosition = R.id.btn_popular;
      fragment = OnlineFragment.newInstance(bundle);
    } else if (ShopTab.RECEIPTS.getIndex() == position) {
      Bundle bundle = new Bundle();

      RemoteConfig config = RemoteConfig.getInstance();
      // The receipts page loads the same configured address as the fallback branch, but it has no
      // action-bar title.
      bundle.putString("url",
          config.getValue(AppConfig.storePromotionsFieldPath, true));
      bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
      bundle.putBoolean("show_xp_progress", false);
      bundle.putBoolean("keep_option_items", true);
      bundle
          .putInt("app_channel_index", 52);
      fragment = WebViewFragment.newInstance(bundle);
      // Logged when the page is built, which can happen before the user opens the tab, because the
      // pager builds neighbouring pages ahead of time.
      InboxDollarsApplication.appContext
          .logScreenView(InboxDollarsApplication.appContext
              .getString(R.string.shop_center_analytics_receipts_tap));
    } else if (ShopTab.COUPONS.getIndex() == position) {
      Bundle bundle = new Bundle();
      RemoteConfig remoteConfig = RemoteConfig.getInstance();
      // The coupons address is read from the "/coupons" config path instead of an AppConfig
      // constant.
      bundle.putString("url",
          remoteConfig.getValue("/coupons", true));
      bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
      bundle.putBoolean("show_xp_progress", false);
      bundle.putBoolean("keep_option_items", true);
      bundle
          .putInt("app_channel_index", 52);
      fragment = WebViewFragment.newInstance(bundle);
      InboxDollarsApplication.appContext
          .logScreenView(InboxDollarsApplication
              .appContext.getString(R.string.coupons_page_analytics));
    } else if (ShopTab.SCAN.getIndex() == position) {
      fragment = LocationsFragment.newInstance(null);
    } else {
      // Reached only for a position that matches no tab index; it builds a titled store-promotions
      // page.
      Bundle bundle = new Bundle();
      bundle
          .putString("title_for_action_bar", InboxDollarsApplication
          .appContext.getString(R.string.title_shop));
      RemoteConfig remoteConfig = RemoteConfig.getInstance();
      bundle.putString("url",
          remoteConfig.getValue(AppConfig.storePromotionsFieldPath, true));
      bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
      bundle.putBoolean("show_xp_progress", false);
      bundle.putBoolean("keep_option_items", true);
      bundle
          .putInt("app_channel_index", 52);
      fragment = WebViewFragment.newInstance(bundle);
      InboxDollarsApplication.appContext
          .logScreenView(InboxDollarsApplication.appContext
              .getString(R.string.shop_center_analytics_receipts_tap));
    }

    return fragment;
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    // An unknown position falls back to ONLINE, so it gets the online title.
    ShopTab tab = ShopTab.fromIndex(position);
    return InboxDollarsApplication.appContext.getString(tab.getTitleRes());
  }

  public enum ShopTab {
    /**
     * Indices 0 to 3 must stay unique and contiguous, because getCount uses the number of
     * constants while getItem and fromIndex match on index.
     */
    RECEIPTS(0, R.string.title_receipts), ONLINE(1, R.string.title_online), COUPONS(2,
        R.string.title_coupons),
    SCAN(3, R.string.title_scan);

    public final int index;
    @StringRes
    public int titleRes;

    ShopTab(int index, @StringRes int titleRes) {
      this.index = index;
      this.titleRes = titleRes;
    }

    public static ShopTab[] allTabs() {
      // Returns a new array in declaration order on every call.
      return new ShopTab[] { RECEIPTS, ONLINE, COUPONS, SCAN };
    }

    public static ShopTab fromIndex(int index) {
      for (ShopTab tab : values()) {
        if (tab.getIndex() == index) {
          return tab;
        }
      }
      // Any index that matches no tab, for example 7, resolves to ONLINE instead of null.
      return ONLINE;
    }

    public int getIndex() {
      return index;
    }

    public int getTitleRes() {
      return titleRes;
    }
  }
}
