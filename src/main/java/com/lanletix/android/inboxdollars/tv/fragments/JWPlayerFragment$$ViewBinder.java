/*
 * Connects the views of the player layout to the fragment's fields and click handlers. bind looks
 * up each required view by id, casts it to the field's type, and sets debounced click listeners
 * that call the fragment's methods; unbind clears those fields again. Binding has to happen after
 * the layout is inflated and before the fragment reads any of these fields.
 */
package com.lanletix.android.inboxdollars.tv.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.tv.views.AerServBannerView;
import com.lanletix.android.inboxdollars.ui.views.PlaylistControlButton;

public class JWPlayerFragment$$ViewBinder<T extends JWPlayerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field when the id is absent
        // from the source, so every view bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.player_view, "field 'mPlayerView'");
        target.mPlayerView = finder.castView(view, R.id.player_view, "field 'mPlayerView'");
        view = finder.findRequiredView(source, R.id.grp_live_message, "field 'grpLiveMessage'");
        // No cast is needed because these fields are declared as plain View.
        target.grpLiveMessage = view;
        view = finder.findRequiredView(source, R.id.grp_aerserv_banner, "field 'grpAerservBanner'");
        target.grpAerservBanner = view;
        view = finder.findRequiredView(source, R.id.aerserv_banner, "field 'aerServBanner'");
        target.aerServBanner = finder.castView(view, R.id.aerserv_banner, "field 'aerServBanner'");
        view = finder.findRequiredView(source, R.id.txt_live_message, "field 'txtLiveMessage'");
        target.txtLiveMessage = finder.castView(view, R.id.txt_live_message, "field 'txtLiveMessage'");
        view = finder.findRequiredView(source, R.id.grp_interstitial, "field 'grpInterstitial'");
        target.grpInterstitial = finder.castView(view, R.id.grp_interstitial, "field 'grpInterstitial'");
        view = finder.findRequiredView(source, R.id.rw_playlist, "field 'rwPlaylist'");
        target.rwPlaylist = finder.castView(view, R.id.rw_playlist, "field 'rwPlaylist'");
        view = finder.findRequiredView(source, R.id.tv_show_playlist, "field 'tvShowPlaylist' and method 'onShowPlaylist'");
        target.tvShowPlaylist = finder.castView(view, R.id.tv_show_playlist, "field 'tvShowPlaylist'");
        // Butter Knife's debouncing listener ignores further clicks until its reset is posted back
        // on the main thread, so a quick double tap calls onShowPlaylist once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowPlaylist();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_close_banner, "field 'btnCloseBanner' and method 'onAerservBannerClosed'");
        target.btnCloseBanner = finder.castView(view, R.id.btn_close_banner, "field 'btnCloseBanner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAerservBannerClosed();
            }
        });
        // This view only gets a click listener and has no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners set in bind are not removed from the
        // views.
        target.mPlayerView = null;
        target.grpLiveMessage = null;
        target.grpAerservBanner = null;
        target.aerServBanner = null;
        target.txtLiveMessage = null;
        target.grpInterstitial = null;
        target.rwPlaylist = null;
        target.tvShowPlaylist = null;
        target.btnCloseBanner = null;
    }
}
