/*
 * Feeds a RecyclerView of TV categories with two row kinds, chosen per position from each
 * category's type string. Entries typed "xp_promo" show a styled promo line; all others show a
 * name, an image and a watch button. onCreateViewHolder and onBindViewHolder both branch on the
 * code from getItemViewType, so the holder built for a type matches the cast made at bind time.
 * Each click looks up the category by adapter position and hands it to the single
 * OnCategoryClickListener with a type string: "xp_promo" for the promo, "channel" for both actions
 * on a channel row.
 */
package com.lanletix.android.inboxdollars.tv.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.tv.models.TvCategory;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomTypefaceSpan;
import unnamed.PicassoLoader;
import unnamed.BaselineShiftSpan;

public class TvCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType: the promo is 0 and every other category is 1.
     */
    private static final int TYPE_XP_PROMO = 0;
    private static final int TYPE_CHANNEL = 1;

    /**
     * Replaced in the constructor by a private copy of the caller's list, so later changes to that
     * list do not reach this adapter.
     */
    private List<TvCategory> categories = new ArrayList<>();
    private Context mContext;
    private OnCategoryClickListener listener;
    private Picasso picasso;

    public TvCategoriesAdapter(Context context, List<TvCategory> categories, OnCategoryClickListener categoryClickListener) {
        this.mContext = context;
        this.categories = new ArrayList<>(categories);
        this.listener = categoryClickListener;
        picasso = PicassoLoader.getPicasso(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_XP_PROMO:
                holder = new XpPromoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_categories_xp_promo, parent, false));
                break;
            case TYPE_CHANNEL:
                holder = new CategoriesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_categories, parent, false));
                break;
            default:
                holder = new CategoriesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_categories, parent, false));
                break;
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the type derived from the category at this position, the same rule that
        // chose the holder class.
        switch (getItemViewType(position)) {
            case TYPE_XP_PROMO:
                TvCategory category = categories.get(position);
                XpPromoViewHolder vh = (XpPromoViewHolder) holder;
                Typeface typeFace = Typeface.createFromAsset(InboxDollarsApplication.getInstance().getAssets(), "fonts/SpicyRice-Regular.otf");
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(mContext.getString(R.string.get_2x_progress));
                // Highlight the "2x" part of the promo text
                String f1 = mContext.getString(R.string.two_x);
                // The spans cover only the first occurrence of the two_x text within the promo
                // string. All four spans share this start and length, e.g. a match at index 4 with
                // length 2 styles characters 4 and 5.
                int start1 = ssb.toString().indexOf(f1);
                // Applies the asset font through a custom span, passing "sans-serif" as the family
                // name alongside it.
                ssb.setSpan(new CustomTypefaceSpan("sans-serif", typeFace), start1, start1 + f1.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange_dark)), start1, start1 + f1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // RelativeSizeSpan(2.0f) draws the highlighted part at twice the size of the
                // surrounding text.
                ssb.setSpan(new RelativeSizeSpan(2.0f), start1, start1 + f1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
                ssb.setSpan(new BaselineShiftSpan(-0.25), start1, start1 + f1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.tvGetDoubleXP.setText(ssb);
                break;
            case TYPE_CHANNEL:
                CategoriesViewHolder viewHolder = (CategoriesViewHolder) holder;
                category = categories.get(position);
                // The name is set on every bind, but an image load starts only for a non-empty
                // URL. A null or empty URL skips loading and leaves the ImageView as it was.
                viewHolder.tvCategoryName.setText(category.getName());
                String photoUrl = category.getImgUrl();
                if (!TextUtils.isEmpty(photoUrl)) {
                    Uri uri = Uri.parse(photoUrl);
                    uri = uri.buildUpon().scheme("https").build();
                    PicassoLoader.loadWithPlaceholder(viewHolder.ivCategoryImage,uri.toString(), android.R.color.black);
                }
                break;
            default:
                viewHolder = (CategoriesViewHolder) holder;
                category = categories.get(position);
                viewHolder.tvCategoryName.setText(category.getName());
                photoUrl = category.getImgUrl();
                if (!TextUtils.isEmpty(photoUrl)) {
                    Uri uri = Uri.parse(photoUrl);
                    uri = uri.buildUpon().scheme("https").build();
                    PicassoLoader.loadWithPlaceholder(viewHolder.ivCategoryImage,uri.toString(), android.R.color.black);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        String type = this.categories.get(position).getType();
        // A null type, or any string other than an exact, case-sensitive "xp_promo", maps to
        // TYPE_CHANNEL.
        return !(null != type && type.equals("xp_promo")) ? TYPE_CHANNEL : TYPE_XP_PROMO;
    }

    /**
     * Holder for channel rows. Both of its click handlers report the same category with the same
     * "channel" type, so the listener gets identical calls from a row tap and a watch-button tap.
     */
    class CategoriesViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_category_thumbnail)
        ImageView ivCategoryImage;

        @Bind(R.id.tv_category_name)
        TextView tvCategoryName;

        @Bind(R.id.rl_categories)
        RelativeLayout rlCategories;

        @Bind(R.id.btn_category_watch)
        Button btnWatch;


        public CategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_categories)
        public void onCategorySelected() {
            // getAdapterPosition gives the holder's current position in the adapter, which is used
            // to index the category list.
            int position = getAdapterPosition();
            TvCategory category = categories.get(position);
            listener.onCategoryClicked(category, "channel");
        }

        @OnClick(R.id.btn_category_watch)
        public void onWatchClicked() {
            int position = getAdapterPosition();
            TvCategory category = categories.get(position);
            listener.onCategoryClicked(category, "channel");
        }
    }

    /**
     * Holder for the promo row; only the group view is clickable, and its text is rebuilt on each
     * bind.
     */
    class XpPromoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.grp_xp_promo)
        View grpXPPromo;

        @Bind(R.id.tv_get_double_xp)
        TextView tvGetDoubleXP;

        public XpPromoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.grp_xp_promo)
        public void onPromoClicked() {
            int position = getAdapterPosition();
            TvCategory category = categories.get(position);
            listener.onCategoryClicked(category, "xp_promo");
        }
    }

    /**
     * Single callback for every category click. The type argument is "channel" from channel rows
     * or "xp_promo" from the promo row.
     */
    public interface OnCategoryClickListener {
        void onCategoryClicked(TvCategory tvCategory, String type);
    }
}
