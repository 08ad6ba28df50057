/*
 * Binds ArcadeFragment's five view fields to the views found by id in the source, casting the text
 * and recycler views to their types, and wires the close icon to hideFirstTimeBonusPromo. Each
 * lookup is required, so a layout missing any of these ids fails at bind time. Unbind clears the
 * five fields but leaves the close icon's listener in place.
 */
package com.lanletix.android.inboxdollars.ui.games;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class ArcadeFragment$$ViewBinder<T extends ArcadeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grp_first_time_bonus, "field 'grpFirstTimeBonus'");
    target.grpFirstTimeBonus = view;
    view = finder.findRequiredView(source, R.id.tv_play_first_game, "field 'tvPlayFirstTime'");
    target.tvPlayFirstTime = (TextView) finder.castView(view, R.id.tv_play_first_game, "field 'tvPlayFirstTime'");
    view = finder.findRequiredView(source, R.id.tv_scratch_for_win, "field 'tvScratchForWin'");
    target.tvScratchForWin = (TextView) finder.castView(view, R.id.tv_scratch_for_win, "field 'tvScratchForWin'");
    view = finder.findRequiredView(source, R.id.rw_games, "field 'rwGames'");
    target.rwGames = (RecyclerView) finder.castView(view, R.id.rw_games, "field 'rwGames'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = view;
    view = finder.findRequiredView(source, R.id.iv_close, "method 'hideFirstTimeBonusPromo'");
    // The debouncing listener ignores taps that arrive in quick succession, so one burst of taps
    // hides the promo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hideFirstTimeBonusPromo();
      }
    });
  }

  @Override public void unbind(T target) {
    target.grpFirstTimeBonus = null;
    target.tvPlayFirstTime = null;
    target.tvScratchForWin = null;
    target.rwGames = null;
    target.header = null;
  }
}
