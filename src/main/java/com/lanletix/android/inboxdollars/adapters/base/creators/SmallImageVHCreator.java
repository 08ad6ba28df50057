/*
 * Draws home-feed rows that show one or two small images side by side, each with its payout text,
 * for HomeInfoWrapper items of type IMAGE whose first image is sized "small". onBindViewHolder
 * stores the item pair on the holder, loads the images through the picasso field from
 * HomeInfoActionHandler with a placeholder, and hides the second slot when the pair has no second
 * item. A tap on either image or its earn button goes to the inherited handleHomeInfo with the
 * matching item.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.HomeInfoWrapper;
import com.lanletix.android.inboxdollars.models.SecondHomeInfoData;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import unnamed.ClickableViewHolder;
import unnamed.HomeInfoActionHandler;
import unnamed.IdGenerator;
import unnamed.PicassoLoader;
import unnamed.SelectionAdapter;

public class SmallImageVHCreator extends HomeInfoActionHandler {

	public static final int viewType = IdGenerator.counter.getAndIncrement();

	public SmallImageVHCreator(BaseActivity context) {
		super(context);
	}

	@Override
	public boolean isForViewType(SelectionAdapter<HomeInfoWrapper> adapter, int position) {
		HomeInfoWrapper infoWrapper = adapter.getItem(position);
		Pair<SecondHomeInfoData, SecondHomeInfoData> firstPair = infoWrapper.getImagesPair();
		// Only the first item's size is checked, and firstPair.first is read without a null test,
		// so an IMAGE item must carry a first image; the literal on the left makes a null size
		// return false.
		return HomeInfoWrapper.Types.IMAGE.equals(infoWrapper.getType())
				&& "small".equals(firstPair.first.getImageSize());
	}

	@Override
	public ClickableViewHolder onCreateViewHolder(SelectionAdapter<HomeInfoWrapper> adapter, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view = layoutInflater.inflate(R.layout.list_item_home_image_small, parent, false);
		return new SmallImageViewHolder(view);
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public void onBindViewHolder(SelectionAdapter<HomeInfoWrapper> adapter, ClickableViewHolder viewHolder, int position) {
		HomeInfoWrapper infoWrapper = adapter.getItem(position);
		Pair<SecondHomeInfoData, SecondHomeInfoData> imagesPair = infoWrapper.getImagesPair();
		SmallImageViewHolder holder = (SmallImageViewHolder) viewHolder;
		holder.firstItem = imagesPair.first;
		holder.secondItem = imagesPair.second;

		PicassoLoader.loadWithPlaceholderUsing(picasso,
				holder.ivFirstImage, holder.firstItem.getImageUrlDynamic(), R.drawable.home_image_small);

		holder.tvFirstEarn.setText(holder.firstItem.getPayoutText());

		// With no second item, both offsets are shown and the second group is hidden. Its text and
		// image are also cleared, so a reused holder shows nothing left over from the row it last
		// displayed.
		if(holder.secondItem == null) {
			holder.leftOffset.setVisibility(View.VISIBLE);
			holder.rightOffset.setVisibility(View.VISIBLE);
			holder.grpSecondImage.setVisibility(View.GONE);
			holder.tvSecondEarn.setText(null);
			holder.ivSecondImage.setImageDrawable(null);
		} else {
			holder.leftOffset.setVisibility(View.GONE);
			holder.rightOffset.setVisibility(View.GONE);
			holder.grpSecondImage.setVisibility(View.VISIBLE);

			PicassoLoader.loadWithPlaceholderUsing(picasso,
					holder.ivSecondImage, holder.secondItem.getImageUrlDynamic(), R.drawable.home_image_small);

			holder.tvSecondEarn.setText(holder.secondItem.getPayoutText());
		}
	}

	/**
	 * Kept non-static so the click methods can reach handleHomeInfo on the enclosing creator.
	 */
	public class SmallImageViewHolder extends ClickableViewHolder {

		@Bind(R.id.iv_first_image)
		ImageView ivFirstImage;
		@Bind(R.id.btn_first_earn)
		TextView tvFirstEarn;
		@Bind(R.id.iv_second_image)
		ImageView ivSecondImage;
		@Bind(R.id.btn_second_earn)
		TextView tvSecondEarn;
		@Bind(R.id.grp_first_item)
		View grpFirstImage;
		@Bind(R.id.grp_second_item)
		View grpSecondImage;
		@Bind(R.id.left_offset)
		View leftOffset;
		@Bind(R.id.right_offset)
		View rightOffset;

		public SecondHomeInfoData firstItem;
		public SecondHomeInfoData secondItem;

		public SmallImageViewHolder(View view) {
			super(view);
			// ButterKnife.bind fills the @Bind fields and attaches the @OnClick listeners for this
			// holder.
			ButterKnife.bind(this, view);
		}

		@OnClick({R.id.iv_first_image, R.id.btn_first_earn})
		public void onFirstItemClick() {
			handleHomeInfo(firstItem);
		}

		@OnClick({R.id.iv_second_image, R.id.btn_second_earn})
		public void onSecondItemClick() {
			// secondItem is read at click time, so the tap uses whichever item the last bind
			// stored.
			handleHomeInfo(secondItem);
		}
	}

}
