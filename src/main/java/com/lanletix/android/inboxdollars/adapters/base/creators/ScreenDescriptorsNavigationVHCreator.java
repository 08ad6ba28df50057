/*
 * Supplies the navigation rows of a screen-descriptor list, each backed by a HomeTab.
 * onBindViewHolder sets the tab title, puts an optional leading icon and a right arrow on the
 * TextView, and stores the tab's action on the holder. A later click passes the default
 * SharedPreferences to that action's handlePath. Rows whose action is a PrivacyChoicesLinkHandler
 * instead get the privacyoptions drawable and a width that wraps the text.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;

import unnamed.ClickableViewHolder;
import unnamed.HomeTab;
import unnamed.IdGenerator;
import unnamed.ItemViewDelegate;
import unnamed.PreferenceValueFactory;
import unnamed.PrivacyChoicesLinkHandler;
import unnamed.ScreenDescriptorsAdapter;
import unnamed.SelectionAdapter;

public class ScreenDescriptorsNavigationVHCreator implements ItemViewDelegate<ScreenDescriptorsAdapter.ScreenItem> {

	public static final int viewType = IdGenerator.counter.getAndIncrement();

	@Override
	public boolean isForViewType(SelectionAdapter<ScreenDescriptorsAdapter.ScreenItem> adapter, int position) {
		ScreenDescriptorsAdapter.ScreenItem item = adapter.getItem(position);
		return ScreenDescriptorsAdapter.ItemType.NAVIGATION.equals(item.getType());
	}


	@Override
	public ClickableViewHolder onCreateViewHolder(SelectionAdapter<ScreenDescriptorsAdapter.ScreenItem> adapter, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view = layoutInflater.inflate(R.layout.list_item_navigation, parent, false);
		return new NavigationViewHolder(view);
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public Class getItemClass() {
		return ScreenDescriptorsAdapter.ScreenItem.class;
	}

	@Override
	public void onBindViewHolder(SelectionAdapter<ScreenDescriptorsAdapter.ScreenItem> adapter, ClickableViewHolder viewHolder, int position) {
		NavigationViewHolder holder = (NavigationViewHolder) viewHolder;
		ScreenDescriptorsAdapter.ScreenItem item = adapter.getItem(position);
		HomeTab homeTab = item.getNavigation();
		holder.navigationAction = homeTab.getAction();
		holder.mTitle.setText(homeTab.getTitle());

		Context context = holder.mTitle.getContext();
		int iconResId = homeTab.getIconResId();
		Drawable prefixIcon = null;
		Drawable postFixIcon;
		// An id of 0 or less means no leading icon, so prefixIcon stays null and the start slot
		// stays empty; a positive id is sized to a square of navigation_icon_height pixels.
		if(iconResId > 0) {
			prefixIcon = ContextCompat.getDrawable(context, iconResId);
			int size = context.getResources().getDimensionPixelOffset(R.dimen.navigation_icon_height);
			prefixIcon.setBounds(0, 0, size, size);
		}
		// setCompoundDrawables draws a drawable only with bounds already set, so the arrow gets
		// its intrinsic size here.
		postFixIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right);
		postFixIcon.setBounds(0, 0, postFixIcon.getIntrinsicWidth(), postFixIcon.getIntrinsicHeight());
		holder.mTitle.setCompoundDrawables(prefixIcon, null, postFixIcon, null);

		// This runs after the call above and replaces all four slots: start and end are cleared,
		// and the end slot gets privacyoptions at its intrinsic size.
		if(homeTab.getAction() instanceof PrivacyChoicesLinkHandler) {
			holder.mTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.privacyoptions, 0);
			ViewGroup.LayoutParams lparams = holder.mTitle.getLayoutParams();
			// WRAP_CONTENT shrinks the TextView to its text plus the icon, so the icon sits right
			// after the title.
			lparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			holder.mTitle.setLayoutParams(lparams);
		}
	}

	public static class NavigationViewHolder extends ClickableViewHolder {

		@Bind(R.id.title)
		public TextView mTitle;

		public NavigationViewHolder(View view) {
			super(view);
		}

		public PreferenceValueFactory navigationAction;

		@Override
		public void onClick(View v) {
			super.onClick(v);
			// The action is null when the tab has none, and the click then does nothing more; only
			// the preferences are passed, with the other three arguments null.
			if(navigationAction != null) {
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(itemView.getContext());
				navigationAction.handlePath(preferences, null, null, null);
			}
		}
	}
}
