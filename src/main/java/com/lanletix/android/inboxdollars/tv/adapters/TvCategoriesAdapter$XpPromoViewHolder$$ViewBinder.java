/*
 * Connects the promo row to its holder. The group view is stored uncast because its field is a
 * plain View, and its debounced clicks call onPromoClicked. The text view is cast and stored, and
 * unbind clears both fields.
 */
package com.lanletix.android.inboxdollars.tv.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class TvCategoriesAdapter$XpPromoViewHolder$$ViewBinder<T extends TvCategoriesAdapter.XpPromoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.grp_xp_promo, "field 'grpXPPromo' and method 'onPromoClicked'");
    target.grpXPPromo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoClicked();
      }
    });
    // The lookup is required, so a layout lacking this id fails during bind instead of leaving a
    // null field.
    target.tvGetDoubleXP = finder.castView((View) finder.findRequiredView(source, R.id.tv_get_double_xp, "field 'tvGetDoubleXP'"), R.id.tv_get_double_xp, "field 'tvGetDoubleXP'");
  }

  @Override public void unbind(T target) {
    target.grpXPPromo = null;
    target.tvGetDoubleXP = null;
  }
}
