/*
 * Shows home image items whose first image is marked "medium". It reuses the large image row
 * layout but uses a medium placeholder drawable. Binding stores the first image's data on the
 * holder and fills the image and payout text. A tap on the image or the button hands that data to
 * the inherited handleHomeInfo.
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

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.HomeInfoWrapper;
import com.lanletix.android.inboxdollars.models.SecondHomeInfoData;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import unnamed.ClickableViewHolder;
import unnamed.HomeInfoActionHandler;
import unnamed.IdGenerator;
import unnamed.PicassoLoader;
import unnamed.SelectionAdapter;

public class MediumImageVHCreator extends HomeInfoActionHandler {

    /**
     * The value is drawn from the shared id counter when the class is initialised, which keeps it
     * apart from the large and home row view types.
     */
    public static final int mediumImageTypeId = IdGenerator.counter.getAndIncrement();

    public MediumImageVHCreator(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public boolean isForViewType(SelectionAdapter<HomeInfoWrapper> adapter, int position) {
        HomeInfoWrapper wrapper = adapter.getItem(position);
        Pair<SecondHomeInfoData, SecondHomeInfoData> imagesPair = wrapper.getImagesPair();


        // This match is exact. Items marked "small" are claimed by neither this delegate nor
        // LargeImageVHCreator.
        return HomeInfoWrapper.Types.IMAGE.equals(wrapper.getType()) &&
                "medium".equals(imagesPair.first.getImageSize());
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(SelectionAdapter<HomeInfoWrapper> adapter, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The row uses the same layout as the large image rows. Only the placeholder set at bind
        // time differs.
        return new MediumImageViewHolder(inflater
                .inflate(R.layout.list_item_home_image_large, parent, false));
    }

    @Override
    public int getViewType() {
        return mediumImageTypeId;
    }

    @Override
    public void onBindViewHolder(SelectionAdapter<HomeInfoWrapper> adapter, ClickableViewHolder parentViewHolder, int position) {
        HomeInfoWrapper wrapper = adapter.getItem(position);
        Pair<SecondHomeInfoData, SecondHomeInfoData> imagesPair = wrapper.getImagesPair();
        MediumImageViewHolder viewHolder = (MediumImageViewHolder) parentViewHolder;
        // Only the pair's first element is used. The click handler reads it later through this
        // field.
        viewHolder.data = imagesPair.first;

        // The medium placeholder is shown while the image loads or when loading fails.
        PicassoLoader.loadWithPlaceholderUsing(picasso, viewHolder.ivImage, viewHolder.data.getImageUrlDynamic(), R.drawable.home_image_medium);
        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.tvEarn, viewHolder.data.getPayoutText());
    }

    public class MediumImageViewHolder extends ClickableViewHolder {

        @Bind(R.id.iv_image)
        ImageView ivImage;

        @Bind(R.id.btn_earn)
        TextView tvEarn;

        public SecondHomeInfoData data;

        public MediumImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_image, R.id.btn_earn})
        public void onClick() {
            // Sends the data from the last bind to the inherited handler. The row must therefore
            // be bound before it is tapped.
            handleHomeInfo(this.data);
        }
    }
}
