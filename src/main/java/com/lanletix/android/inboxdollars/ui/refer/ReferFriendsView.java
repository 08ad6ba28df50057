/*
 * A FrameLayout that shows either the active refer-a-friend layout or a suppressed one, rebuilding
 * its children each time setSuppressed is called. In the active layout, each of the four buttons
 * builds a referral link from the current account's referral id and a number of its own. It then
 * hands the link to a Facebook share dialog, a tweet composer, the clipboard or the system share
 * chooser. Click methods are bound only when the active layout is inflated.
 */
package com.lanletix.android.inboxdollars.ui.refer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lanletix.android.inboxdollars.R;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/**
 * Layout with the refer-a-friend share buttons, or a suppressed
 * layout in their place when sharing is suppressed.
 */

public class ReferFriendsView extends FrameLayout {

	/**
	 * The first placeholder takes the referral id as a string, and the second takes one of the
	 * integer source constants below.
	 */
	private static final String SHARE_URL_FORMAT = "https://www.cashback-portal.example/r/%1$s/%2$d";
	/**
	 * Each button puts its own constant into the link, so links shared through different channels
	 * differ only in that last part.
	 */
	private static final int FACEBOOK_SOURCE = 74;
	private static final int TWITTER_SOURCE = 75;
	private static final int LINK_SOURCE = 76;
	private static final int MORE_SOURCE = 77;
	private static final String MIME_TYPE = "text/plain";
	/**
	 * Starts false, so every constructor inflates the active layout.
	 */
	private boolean suppressed = false;

	public ReferFriendsView(@NonNull Context context) {
		super(context);
		init();
	}

	public ReferFriendsView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ReferFriendsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ReferFriendsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
	                        int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public boolean isSuppressed() {
		return suppressed;
	}

	/**
	 * init runs again even if the value is unchanged, which rebuilds the whole layout.
	 */
	public void setSuppressed(boolean suppressed) {
		this.suppressed = suppressed;
		init();
	}

	private void init() {
		// The earlier binding is released and the old children are removed before inflating, so
		// layouts never stack up when the state switches.
		ButterKnife.unbind(this);
		removeAllViews();
		if (suppressed) {
			LayoutInflater.from(getContext()).inflate(R.layout.layout_refer_friends_suppressed, this, true);
		} else {
			LayoutInflater.from(getContext()).inflate(R.layout.layout_refer_friends_active, this, true);
			// Binding runs only for the active layout, whose four buttons the binder requires.
			ButterKnife.bind(this);
		}
	}

	@OnClick(R.id.btn_share_facebook)
	public void onFacebookClicked() {
		Context parentContext = getContext();
		// For referral id "abc" the link ends in "/r/abc/74".
		String link = String.format(SHARE_URL_FORMAT, ViewModelRegistry.get(AccountStore.class).getReferralId(), FACEBOOK_SOURCE);
		ShareLinkContent content = new ShareLinkContent.Builder()
				.setContentUrl(Uri.parse(link))
				.setQuote(getResources().getString(R.string.refer_friend_message, "")).build();
		// The cast requires the view's context to be an Activity itself; any other context throws
		// ClassCastException.
		new ShareDialog((Activity) parentContext).show(content, ShareDialog.Mode.AUTOMATIC);
	}

	@OnClick(R.id.btn_share_twitter)
	public void onTwitterClicked() {
		Context parentContext = getContext();
		String link = String.format(SHARE_URL_FORMAT, ViewModelRegistry.get(AccountStore.class).getReferralId(), TWITTER_SOURCE);
		// For the tweet, the link is placed inside the message text because the composer is given
		// only text.
		String message = getResources().getString(R.string.refer_friend_message, link);
		new TweetComposer.Builder(parentContext)
				.text(message)
				.show();
	}

	@OnClick(R.id.btn_share_link)
	public void onLinkClicked() {
		Context parentContext = getContext();
		String link = String.format(SHARE_URL_FORMAT, ViewModelRegistry.get(AccountStore.class).getReferralId(), LINK_SOURCE);
		ClipboardManager clipboard = (ClipboardManager) parentContext.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData
				.newUri(parentContext.getContentResolver(), getResources().getString(R.string.link_description),
						Uri.parse(link));

		// When no clipboard service is returned, nothing is copied and no confirmation is shown.
		if (clipboard != null) {
			clipboard.setPrimaryClip(clip);
			Snackbar.make(this, R.string.link_copied, Snackbar.LENGTH_LONG).show();
		}
	}

	@OnClick(R.id.btn_share_more)
	public void onMoreClicked() {
		Context parentContext = getContext();
		String url = String.format(SHARE_URL_FORMAT, ViewModelRegistry.get(AccountStore.class).getReferralId(), MORE_SOURCE);
		// The leading newline puts the URL on its own line after the message text.
		String message = getResources().getString(R.string.refer_friend_message, "\n" + url);

		Intent sharingIntent = new Intent();
		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
		// The plain-text type lets any app that accepts text appear in the chooser, which is
		// titled with R.string.share.
		sharingIntent.setType(MIME_TYPE);
		parentContext
				.startActivity(Intent.createChooser(sharingIntent, getResources().getText(R.string.share)));
	}
}
