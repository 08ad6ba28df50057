/*
 * Connects a LeaderboardFragment to its inflated layout: each required view is found by id, cast
 * to the field's type and stored on the target, and four views get click listeners that call the
 * fragment's handlers. bind needs the layout already inflated, since findRequiredView throws when
 * an id is missing.
 */
package com.lanletix.android.inboxdollars.ui.games;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class LeaderboardFragment$$ViewBinder<T extends LeaderboardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each description string names the field or method it
    // serves and appears in the error when the id is missing.
    View view;
    view = finder.findRequiredView(source, R.id.tv_game_title, "field 'tvGameTitle'");
    target.tvGameTitle = finder.castView(view, R.id.tv_game_title, "field 'tvGameTitle'");
    view = finder.findRequiredView(source, R.id.rw_highscores, "field 'rwHighscores'");
    target.rwHighscores = finder.castView(view, R.id.rw_highscores, "field 'rwHighscores'");
    view = finder.findRequiredView(source, R.id.btn_alltime_highscores, "field 'btnAllTime' and method 'showAlltimeHighscores'");
    target.btnAllTime = finder.castView(view, R.id.btn_alltime_highscores, "field 'btnAllTime'");
    // The debouncing listener ignores a second click that comes before the first one has been
    // dispatched, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlltimeHighscores();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_today_highscores, "field 'btnToday' and method 'showTodayHighscores'");
    target.btnToday = finder.castView(view, R.id.btn_today_highscores, "field 'btnToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTodayHighscores();
      }
    });
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = view;
    // The play and select-another-game buttons are looked up only to attach listeners; no field
    // keeps them.
    view = finder.findRequiredView(source, R.id.btn_play, "method 'onPlayClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_another_gane, "method 'onSelectAnotherGameClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAnotherGameClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvGameTitle = null;
    target.rwHighscores = null;
    target.btnAllTime = null;
    target.btnToday = null;
    target.header = null;
  }
}
