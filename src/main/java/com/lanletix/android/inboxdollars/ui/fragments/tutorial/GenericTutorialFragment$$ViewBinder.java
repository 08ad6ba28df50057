/*
 * Binds the generic tutorial page's image view, description text and image container from the
 * inflated layout into the fragment, and clears all three fields on unbind.
 */
package com.lanletix.android.inboxdollars.ui.fragments.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class GenericTutorialFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.fragments.tutorial.GenericTutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'");
    target.ivSplash = finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
    view = finder.findRequiredView(source, R.id.txt_description, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txt_description, "field 'txtDescription'");
    // grp_image is needed only as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.grp_image, "field 'grpImage'");
    target.grpImage = view;
  }

  @Override public void unbind(T target) {
    target.ivSplash = null;
    target.txtDescription = null;
    target.grpImage = null;
  }
}
