/*
 * Connects GameDetailsFragment's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up five views, casting those whose field type is narrower than View, and
 * attaches debounced click listeners to six buttons that forward to the fragment's handler
 * methods. unbind clears only those five fields. bind must run after the layout exists, and the
 * fragment's fields are null until then and again after unbind.
 */
package com.lanletix.android.inboxdollars.ui.games;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.tv.views.AerServBannerView;

public class GameDetailsFragment$$ViewBinder<T extends GameDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so a layout lacking any of these ids makes
    // binding fail at once rather than leaving a null field; the quoted string names the field or
    // method in that failure message.
    view = (View) finder.findRequiredView(source, R.id.grp_checklist_congratulations, "field 'mChecklistCongratulations'");
    target.mChecklistCongratulations = view;
    view = (View) finder.findRequiredView(source, R.id.aerserv_banner, "field 'aerServBanner'");
    // castView checks that the found view really is an AerServBannerView before it is assigned.
    target.aerServBanner = (AerServBannerView) finder.castView(view, R.id.aerserv_banner, "field 'aerServBanner'");
    view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    view = (View) finder.findRequiredView(source, R.id.grp_description, "field 'grpDescription'");
    target.grpDescription = view;
    view = (View) finder.findRequiredView(source, R.id.txt_description, "field 'txtDescription'");
    target.txtDescription = (TextView) finder.castView(view, R.id.txt_description, "field 'txtDescription'");
    view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onBackRequested'");
    // DebouncingOnClickListener lets only the first of several clicks arriving in quick succession
    // reach doClick, so a double tap does not trigger two back navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBackRequested();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_description, "method 'onDescriptionRequested'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onDescriptionRequested();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_description_ok, "method 'onDescriptionDismissed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onDescriptionDismissed();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_leaderboards, "method 'onLeaderboardsRequested'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onLeaderboardsRequested();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_got_it, "method 'onChecklistCongratulationsDismissed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onChecklistCongratulationsDismissed();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_back_to_list, "method 'onBackToListClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBackToListClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on their views; only the field references are dropped
    // here.
    target.mChecklistCongratulations = null;
    target.aerServBanner = null;
    target.webview = null;
    target.grpDescription = null;
    target.txtDescription = null;
  }
}
