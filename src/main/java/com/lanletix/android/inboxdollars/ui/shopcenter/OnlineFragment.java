/*
 * Shows shop pages in a WebView and switches between two remote-configured addresses using a
 * two-button radio group. onInitialize configures the WebView with callbacks that add no behavior
 * of their own. It registers this fragment as the group's listener and then checks the button
 * whose view id came in the arguments. That change in the checked button reaches onCheckedChanged,
 * which picks the featured or all-stores address, logs a screen view and loads the page with two
 * extra request headers. The listener must be registered before the initial check, or the first
 * page would not load.
 */
package com.lanletix.android.inboxdollars.ui.shopcenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.BaseFragment;
import unnamed.OrientationHeaderHolder;
import unnamed.RemoteConfig;
import unnamed.WebViewUrlHandler;

public class OnlineFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
  /**
   * The value stored under this key is a layout view id such as DEFAULT_TAB_ID, not a tab index.
   */
  public static final String STORE_POSITION_KEY = "store_position";

  public static final int DEFAULT_TAB_ID = R.id.btn_popular;
  public static final int ALL_STORES_TAB_ID = R.id.btn_all_stores;

  @Bind(R.id.webview)
  WebView webView;
  @Bind(R.id.btn_popular)
  RadioButton btnPopular;
  @Bind(R.id.btn_all_stores)
  RadioButton btnAllStores;
  @Bind(R.id.tabs_stores)
  RadioGroup tabs;

  /**
   * Creates a new instance of OnlineFragment
   *
   * @param bundle - the bundle that represents the arguments that this fragment has
   * @return - new instance of OnlineFragment
   */
  public static OnlineFragment newInstance(Bundle bundle) {
    OnlineFragment onlineFragment = new OnlineFragment();
    onlineFragment.setArguments(bundle);
    return onlineFragment;
  }

  @Override
  public int getRequestCode() {
    // This is the same value that ShopCenterFragment returns and that ShopPagerAdapter passes as
    // app_channel_index.
    return 52;
  }

  @Override
  public String getFragmentTag() {
    return OnlineFragment.class.getSimpleName();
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
    return R.layout.fragment_online;
  }

  @Override
  public void onInitialize() {
    // Every callback here is a no-op: there is no override, interception returns null, and the
    // page start and finish hooks are empty.
    WebViewUrlHandler.configureWebView(getActivity(), webView, new WebViewUrlHandler.WebViewClientMethods() {
      @Override
      public boolean shouldOverrideUrlLoading2(WebView view, String url) {
        return false;
      }

      @Override
      public void onPageStarted2(WebView view, String url, Bitmap favicon) {

      }

      @Nullable
      @Override
      public WebResourceResponse shouldInterceptRequest2(WebView view, WebResourceRequest request) {
        return null;
      }

      @Override
      public void onPageFinished(WebView view, String url) {

      }
    });

    // Registered before the initial check so that checking the start button already triggers the
    // first load.
    tabs.setOnCheckedChangeListener(this);

    int selectedTabId = DEFAULT_TAB_ID;
    Bundle arguments = getArguments();
    if (arguments != null) {
      // The id must name a Checkable view in this layout; otherwise findViewById returns null and
      // setChecked throws.
      selectedTabId = arguments.getInt(STORE_POSITION_KEY, DEFAULT_TAB_ID);
    }

    Checkable selectedBtn = (Checkable)getView().findViewById(selectedTabId);
    selectedBtn.setChecked(true);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    RemoteConfig config = RemoteConfig.getInstance();
    String url;

    // Any id other than the all-stores button takes the featured branch, so R.id.btn_popular loads
    // shopFeaturedFieldPath and only R.id.btn_all_stores loads shopByStoreFieldPath.
    if (checkedId != ALL_STORES_TAB_ID) {
      url = config.resolveUrl(config.getValue(AppConfig.shopFeaturedFieldPath, true));
      InboxDollarsApplication.appContext
          .logScreenView(getString(R.string.shop_center_analytics_featured_tap));
    } else {
      url = config.resolveUrl(config.getValue(AppConfig.shopByStoreFieldPath, true));
      InboxDollarsApplication.appContext
          .logScreenView(getString(R.string.shop_center_analytics_all_stores_tap));
    }
    webView.requestFocus();

    // Add HTTP headers to webView request
    Map<String, String> domainHeaders = new HashMap<>();
    // WebView adds these headers only to this top-level request, not to the requests the page
    // makes afterwards.
    domainHeaders.put("X-IBD-ID", "ShopRewards Android/4.4");
    domainHeaders.put("X-IBD-VERSION", "ShopRewards Android/4.4");

    // load URL with HTTP headers
    webView.loadUrl(url, domainHeaders);
  }

  @Override
  public void onResume2() {
    
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Constructed only for what its constructor does; the instance is not stored.
    new OrientationHeaderHolder(this, false);
  }

  @Override
  public boolean onMenuItemClicked(MenuItem item) {
    return false;
  }
}
