/*
 * Shows one location's products in a two-column grid and drives product scans through
 * ProductsViewModel. initViews builds the view model with a factory that carries the location from
 * the arguments, then subscribes five LiveData streams. Products fill the grid and the total award
 * line, the location supplies the logo, scanned and failed products open the success or failure
 * panels, and loading switches between the progress, list and empty views. onResume asks the view
 * model to load products, which relies on initViews having set viewModel; tapping a product starts
 * a scan, and the panel buttons hide the panels or retry.
 */
package com.lanletix.android.inboxdollars.ui.scansense;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Location;
import com.lanletix.android.inboxdollars.models.Product;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import java8.util.stream.StreamSupport;

import unnamed.BaseFragment;
import unnamed.ProductNameComparator;

/**
 * Shows the products of one location, passed as a serializable under ARG_LOCATION. Loading and scan
 * results arrive from ProductsViewModel through LiveData.
 */
public class ProductsFragment extends BaseFragment implements ProductAdapter.OnProductSelectedListener {

  public static final String TAG = ProductsFragment.class.getSimpleName();
  public static final String ARG_LOCATION = "location";

  @Bind(R.id.iv_location_logo) ImageView locationLogo;
  @Bind(R.id.tv_award) TextView textAward;
  @Bind(R.id.list) RecyclerView list;
  @Bind(R.id.grp_message_success) View grpSuccess;
  @Bind(R.id.grp_message_failure) View grpFailure;
  @Bind(R.id.tv_earned) TextView textEarned;
  @Bind(R.id.progress) View progress;
  @Bind(R.id.txt_empty) View empty;

  public ProductsViewModel viewModel;

  public static ProductsFragment newInstance(Bundle args) {
    ProductsFragment fragment = new ProductsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_products;
  }

  @Override
  public String getScreenName() {
    return getString(R.string.scansense_products_page);
  }

  @Override
  public String getToolbarTitle() {
    Bundle args = getArguments();
    // Returns null as the title when the arguments or the location are missing.
    Location location = args != null ? (Location) args.getSerializable(ARG_LOCATION) : null;
    return location != null ? location.name : null;
  }

  @Override
  public void onRefresh() {

  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    return false;
  }

  @Override
  public int getScreenId() {
    return 46;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override
  public String getFragmentTag() {
    return TAG;
  }

  @Override
  public void initViews() {
    Bundle args = getArguments();
    Location location = args != null ? (Location) args.getSerializable(ARG_LOCATION) : null;
    ProductsViewModel.ProductsViewModelFactory factory =
        new ProductsViewModel.ProductsViewModelFactory(location);
    // The factory is used only when no ProductsViewModel exists yet for this fragment, so the
    // location is fixed at first creation.
    viewModel = ViewModelProviders.of(this, factory).get(ProductsViewModel.class);
    GridLayoutManager layoutManager =
        new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
    list.setLayoutManager(layoutManager);

    observeViewModel();
  }

  private void observeViewModel() {
    // Observers use the fragment as lifecycle owner, so they receive values only while it is
    // started and are removed when it is destroyed.
    viewModel.getProducts().observe(this, this::bindProducts);
    viewModel.getLocation().observe(this, this::showLogo);
    viewModel.getScannedProduct().observe(this, this::showEarned);
    viewModel.getFailedProduct().observe(this, this::showFailure);
    viewModel.getLoading().observe(this, this::updateProgress);
  }

  private void bindProducts(List<Product> products) {
    if (products != null) {
      // Sorting happens in place on the list the view model emitted, and a new adapter is set on
      // every emission.
      Collections.sort(products, new ProductNameComparator());
      ProductAdapter adapter = new ProductAdapter(products, this);
      list.setAdapter(adapter);

      // Awards are summed over every shown product, e.g. 0.25 and 1.50 give 1.75, which is
      // formatted as " $1.75".
      double earnsAll =
          StreamSupport.stream(products).
              mapToDouble(Product::getAward).
              sum();

      String scanAllAndGet = getString(R.string.text_scan_all_and_get);
      int len = scanAllAndGet.length();
      String earns = String.format(Locale.getDefault(), " $%.2f", earnsAll);
      SpannableString content = new SpannableString(scanAllAndGet + earns);
      // The bold span starts at the label's length, so only the appended amount is bold.
      content.setSpan(new StyleSpan(Typeface.BOLD), len, len + earns.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      textAward.setText(content);
    }
  }

  @OnClick(R.id.btn_scan_more)
  public void onScanMoreClicked() {
    grpSuccess.setVisibility(View.GONE);
  }

  @OnClick(R.id.btn_cancel)
  public void onCancelClicked() {
    grpFailure.setVisibility(View.GONE);
  }

  @OnClick(R.id.btn_try_again)
  public void onTryAgainClicked() {
    grpFailure.setVisibility(View.GONE);

    // Hides the failure panel, then asks the view model to rescan with the current activity.
    viewModel.retryScan(getActivity());
  }

  @Override
  public void onProductSelected(Product product) {
    // Log ScanSense screen view
    InboxDollarsApplication.appContext.logScreenView(getString(R.string.scansense_product_scanning_page));

    // Scan results come back through the scanned and failed product observers.
    viewModel.startScan(getActivity(), product);
  }

  public void showLogo(Location location) {
    if (location != null) {
      // Falls back to the default location icon when the logo fails to load.
      Glide.with(getContext())
          .load(location.logo)
          .error(R.drawable.ic_location_default)
          .fitCenter()
          .into(locationLogo);
    }
  }


  public void showEarned(Product product) {
    if (product != null) {
      // The amount is formatted with a leading space and two decimals (an award of 0.5 gives "
      // $0.50") and inserted into the string resource.
      textEarned.setText(getString(R.string.text_you_earned,
          String.format(Locale.getDefault(), " $%.2f", product.getAward())));
      grpSuccess.setVisibility(View.VISIBLE);
    }
  }

  public void showFailure(Product product) {
    if (product != null) {
      grpFailure.setVisibility(View.VISIBLE);
    }
  }

  public void updateProgress(Boolean loading) {
    // A null loading value is treated as still loading.
    if (loading == null || loading) {
      list.setVisibility(View.GONE);
      empty.setVisibility(View.GONE);
      progress.setVisibility(View.VISIBLE);
    } else {
      progress.setVisibility(View.GONE);
      // Once loading ends, the list is shown only when products is non-null and non-empty;
      // otherwise the empty view is shown.
      if (viewModel.getProducts().getValue() != null && viewModel.getProducts().getValue().size() > 0) {
        list.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
      } else {
        list.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    viewModel.loadProducts();
  }
}
