/*
 * Supplies the header rows of a screen-descriptor list. isForViewType accepts positions whose item
 * type is HEADER, onCreateViewHolder inflates list_item_navigation_header into a HeaderViewHolder,
 * and onBindViewHolder writes the header's title into it. Unlike the button and navigation
 * creators, this holder stores no action, so a click runs only the base ClickableViewHolder
 * handling.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;

import unnamed.ClickableViewHolder;
import unnamed.IdGenerator;
import unnamed.ItemViewDelegate;
import unnamed.ScreenDescriptorsAdapter;
import unnamed.SelectionAdapter;

public class ScreenDescriptorsHeaderVHCreator implements ItemViewDelegate<ScreenDescriptorsAdapter.ScreenItem> {

	public static final int viewType = IdGenerator.counter.getAndIncrement();

	@Override
	public boolean isForViewType(SelectionAdapter<ScreenDescriptorsAdapter.ScreenItem> adapter, int position) {
		ScreenDescriptorsAdapter.ScreenItem item = adapter.getItem(position);
		// Calling equals on the constant instead of on item.getType() makes a null type return
		// false instead of throwing.
		return ScreenDescriptorsAdapter.ItemType.HEADER.equals(item.getType());
	}


	@Override
	public ClickableViewHolder onCreateViewHolder(SelectionAdapter<ScreenDescriptorsAdapter.ScreenItem> adapter, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view = layoutInflater.inflate(R.layout.list_item_navigation_header, parent, false);
		return new HeaderViewHolder(view);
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
		// The cast depends on the adapter routing only this creator's view type here, so the
		// holder is the one onCreateViewHolder built.
		HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
		ScreenDescriptorsAdapter.ScreenItem item = adapter.getItem(position);
		ScreenDescriptorsAdapter.HeaderDescriptor header = item.getHeader();
		// The header title is a string resource id, like the button rows'.
		holder.mTitle.setText(header.getTitleRes());
	}

	public static class HeaderViewHolder extends ClickableViewHolder {

		@Bind(R.id.title)
		public TextView mTitle;

		public HeaderViewHolder(View view) {
			super(view);
		}

	}
}
