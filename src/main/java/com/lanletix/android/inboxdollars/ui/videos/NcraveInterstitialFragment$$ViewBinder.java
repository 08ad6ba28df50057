/*
 * Connects the interstitial video fragment to its layout. bind finds each required view in the
 * source, casts it where the field has a specific type, and stores it in the fragment's public
 * fields. Four click targets are wired, each through a debouncing listener that drops rapid repeat
 * clicks. Keep-watching requests an ad, like and dislike record a reaction, and back-to-list goes
 * home. unbind nulls the ten stored fields and leaves the listeners in place.
 */
package com.lanletix.android.inboxdollars.ui.videos;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.SingleTierProgressView;

public class NcraveInterstitialFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.videos.NcraveInterstitialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes bind fail with an error naming the field, so the layout must contain
    // every id looked up here.
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_view, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.txt_close_to_earning, "field 'txtCloseToEarning'");
    target.txtCloseToEarning = finder.castView(view, R.id.txt_close_to_earning, "field 'txtCloseToEarning'");
    view = finder.findRequiredView(source, R.id.txt_watch_more, "field 'txtWatchMore'");
    target.txtWatchMore = finder.castView(view, R.id.txt_watch_more, "field 'txtWatchMore'");
    view = finder.findRequiredView(source, R.id.txt_seconds, "field 'txtSeconds'");
    target.txtSeconds = finder.castView(view, R.id.txt_seconds, "field 'txtSeconds'");
    view = finder.findRequiredView(source, R.id.checklist_congratulations, "field 'mChecklistCongratulations'");
    target.mChecklistCongratulations = view;
    view = finder.findRequiredView(source, R.id.txt_reward, "field 'txtReward'");
    target.txtReward = finder.castView(view, R.id.txt_reward, "field 'txtReward'");
    // This view is both stored in a field and given a listener. The description names both uses,
    // so an error points to either one.
    view = finder.findRequiredView(source, R.id.btn_keep_watching, "field 'btnKeepWatching' and method 'requestAd'");
    target.btnKeepWatching = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.requestAd();
      }
    });
    view = finder.findRequiredView(source, R.id.grp_motion, "field 'grpMotion'");
    target.grpMotion = finder.castView(view, R.id.grp_motion, "field 'grpMotion'");
    // The ImageButton cast happens before the listener is attached. If the view has the wrong
    // type, bind fails before the click is wired.
    view = finder.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'trackActiveLikeProgress'");
    target.btnLike = finder.castView(view, R.id.btn_like, "field 'btnLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.trackActiveLikeProgress();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dislike, "field 'btnDislike' and method 'trackActiveDislikeProgress'");
    target.btnDislike = finder.castView(view, R.id.btn_dislike, "field 'btnDislike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.trackActiveDislikeProgress();
      }
    });
    // The back button is not kept in a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_back_to_list, "method 'onBackToListClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onBackToListClicked();
      }
    });
  }

  /**
   * Clears the field references only; the click listeners installed in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.progressView = null;
    target.txtCloseToEarning = null;
    target.txtWatchMore = null;
    target.txtSeconds = null;
    target.mChecklistCongratulations = null;
    target.txtReward = null;
    target.btnKeepWatching = null;
    target.grpMotion = null;
    target.btnLike = null;
    target.btnDislike = null;
  }
}
