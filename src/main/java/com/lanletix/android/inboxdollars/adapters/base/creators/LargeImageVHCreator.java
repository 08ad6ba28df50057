/*
 * Shows home image items as a large image with a payout label. It claims IMAGE items whose first
 * image is not marked "medium" or "small". Binding loads the first image's URL into the image view
 * with a placeholder and stores that data on the holder. A tap on the image or the button passes
 * the stored data to the inherited handleHomeInfo.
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

public class LargeImageVHCreator extends HomeInfoActionHandler {

    /**
     * The value is drawn from the shared id counter when the class is initialised, so it is
     * distinct from the other delegates' view types.
     */
    public static final int largeImageTypeId = IdGenerator.counter.getAndIncrement();

    public LargeImageVHCreator(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public boolean isForViewType(SelectionAdapter<HomeInfoWrapper> adapter, int position) {
        HomeInfoWrapper wrapper = adapter.getItem(position);
        Pair<SecondHomeInfoData, SecondHomeInfoData> imagesPair = wrapper.getImagesPair();


        // This case catches every IMAGE item whose first image size is anything other than
        // "medium" or "small", including a null size. imagesPair.first must not be null here.
        return HomeInfoWrapper.Types.IMAGE.equals(wrapper.getType()) &&
                !"medium".equals(imagesPair.first.getImageSize()) &&
                !"small".equals(imagesPair.first.getImageSize());
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(SelectionAdapter<HomeInfoWrapper> adapter, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new LargeImageViewHolder(inflater
                .inflate(R.layout.list_item_home_image_large, parent, false));
    }

    @Override
    public int getViewType() {
        return largeImageTypeId;
    }

    @Override
    public void onBindViewHolder(SelectionAdapter<HomeInfoWrapper> adapter, ClickableViewHolder parentViewHolder, int position) {

        HomeInfoWrapper wrapper = adapter.getItem(position);
        Pair<SecondHomeInfoData, SecondHomeInfoData> imagesPair = wrapper.getImagesPair();


        LargeImageViewHolder viewHolder = (LargeImageViewHolder) parentViewHolder;
        // Only the first element of the pair is shown and stored. The second element is not read
        // in this file.
        viewHolder.data = imagesPair.first;

        // The large placeholder drawable is shown while the image loads or if loading fails. The
        // picasso instance is inherited from the base class.
        PicassoLoader.loadWithPlaceholderUsing(picasso, viewHolder.ivImage, viewHolder.data.getImageUrlDynamic(), R.drawable.home_image_large);
        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.tvEarn, viewHolder.data.getPayoutText());

    }

    public class LargeImageViewHolder extends ClickableViewHolder {

        @Bind(R.id.iv_image)
        ImageView ivImage;

        public SecondHomeInfoData data;

        @Bind(R.id.btn_earn)
        TextView tvEarn;

        public LargeImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_image, R.id.btn_earn})
        public void onClick() {
            // The holder forwards the data from its last bind to the inherited handler. It
            // therefore depends on onBindViewHolder having run first.
            handleHomeInfo(this.data);
        }
    }
}
