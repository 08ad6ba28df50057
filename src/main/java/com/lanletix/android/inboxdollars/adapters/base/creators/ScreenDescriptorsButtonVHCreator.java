/*
 * Supplies the button rows of a screen-descriptor list. The adapter asks isForViewType whether a
 * position holds a BUTTON item, onCreateViewHolder inflates list_item_button into a
 * NavigationViewHolder, and onBindViewHolder copies the button's type and title resource into that
 * holder. A click then acts on the stored type, and only LOGOUT does anything here: it opens the
 * logout dialog on the hosting BaseActivity.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import unnamed.ClickableViewHolder;
import unnamed.IdGenerator;
import unnamed.ItemViewDelegate;
import unnamed.ScreenDescriptorsAdapter;
import unnamed.SelectionAdapter;

public class ScreenDescriptorsButtonVHCreator implements ItemViewDelegate<ScreenDescriptorsAdapter.ScreenItem> {

	/**
	 * Taken from IdGenerator.counter once, when the class loads, in the same way as the other
	 * creators here take theirs, so each creator class holds its own value.
	 */
	public static final int viewType = IdGenerator.counter.getAndIncrement();

	@Override
	public boolean isForViewType(SelectionAdapter<ScreenDescriptorsAdapter.ScreenItem> adapter, int position) {
		ScreenDescriptorsAdapter.ScreenItem item = adapter.getItem(position);
		return ScreenDescriptorsAdapter.ItemType.BUTTON.equals(item.getType());
	}


	@Override
	public ClickableViewHolder onCreateViewHolder(SelectionAdapter<ScreenDescriptorsAdapter.ScreenItem> adapter, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view = layoutInflater.inflate(R.layout.list_item_button, parent, false);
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
		ScreenDescriptorsAdapter.ButtonDescriptor button = item.getButton();
		// The type is kept on the holder because onClick has no position to look the item up with;
		// each bind overwrites it when a holder is reused.
		holder.action = button.getType();
		holder.mTitle.setText(button.getTitleRes());
	}

	public static class NavigationViewHolder extends ClickableViewHolder {

		@Bind(R.id.title)
		public TextView mTitle;

		public NavigationViewHolder(View view) {
			super(view);
		}

		public ScreenDescriptorsAdapter.ButtonDescriptor.ButtonType action;

		@Override
		public void onClick(View v) {
			super.onClick(v);
			switch(action) {
				case LOGOUT:
					// The cast requires this row to be shown inside a BaseActivity; any other
					// context type throws ClassCastException when LOGOUT is tapped.
					BaseActivity activity = (BaseActivity) v.getContext();
					if(activity != null) {
						activity.showLogoutDialog(activity);
					}
					break;
				default:
					break;
			}
		}
	}
}
