/*
 * Connects a playlist row's views to its holder: bind looks up the thumbnail image and the row
 * layout in the inflated row and stores both in the holder's fields. It also sends debounced
 * clicks on the row to startVideo. unbind clears both fields so the holder keeps no view
 * references.
 */
package com.lanletix.android.inboxdollars.tv.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class PlaylistAdapter$PlaylistViewHolder$$ViewBinder<T extends PlaylistAdapter.PlaylistViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivThumbnail = finder.castView((View) finder.findRequiredView(source, R.id.iv_video_thumbnail, "field 'ivThumbnail'"), R.id.iv_video_thumbnail, "field 'ivThumbnail'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_playlist_item, "field 'rlPlaylistItem' and method 'startVideo'");
    target.rlPlaylistItem = finder.castView(view, R.id.rl_playlist_item, "field 'rlPlaylistItem'");
    // The debouncing listener drops a second click that arrives straight after the first, so a
    // quick double tap calls startVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideo();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivThumbnail = null;
    target.rlPlaylistItem = null;
  }
}
