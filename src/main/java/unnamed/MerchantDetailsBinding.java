/*
 * View binding for the merchant details layout. It holds typed, non-null references to the root
 * ConstraintLayout and nineteen child views, so callers skip repeated lookups. inflate creates the
 * layout without attaching it, adds it to the parent only on request, and passes the root to bind.
 * bind looks up each required child by id in a fixed order and builds the binding only when all of
 * them exist. The first absent id ends the search and is reported by its resource name in a
 * NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanletix.android.inboxdollars.R;

import me.relex.circleindicator.CircleIndicator;

public final class MerchantDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final CircleIndicator indicatorDeals;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A ConstraintLayout Group, so setting its visibility changes all the views it references at
     * once.
     */
    @NonNull
    public final Group slideshowCoupons;

    /**
     * Also a Group, so it can hide or show its referenced views as one unit, separately from
     * slideshowCoupons.
     */
    @NonNull
    public final Group slideshowDeals;

    @NonNull
    public final TextView txtCouponsTitle;

    @NonNull
    public final TextView txtCouponsViewAll;

    @NonNull
    public final TextView txtDealsTitle;

    @NonNull
    public final TextView txtDealsViewAll;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtDescriptionTitle;

    @NonNull
    public final TextView txtOnlineSpecial;

    @NonNull
    public final TextView txtPayout;

    @NonNull
    public final TextView txtSale;

    @NonNull
    public final TextView txtShopNow;

    @NonNull
    public final ViewPager viewpagerCoupons;

    @NonNull
    public final ViewPager viewpagerDeals;

    /**
     * Only stores references and checks none of them; the non-null guarantee comes from bind, the
     * path inflate uses.
     */
    public MerchantDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerBottom,
                                  @NonNull View dividerTop, @NonNull CircleIndicator indicator, @NonNull CircleIndicator indicatorDeals, @NonNull NestedScrollView scrollView,
                                  @NonNull Group slideshowCoupons, @NonNull Group slideshowDeals, @NonNull TextView txtCouponsTitle,
                                  @NonNull TextView txtCouponsViewAll, @NonNull TextView txtDealsTitle, @NonNull TextView txtDealsViewAll,
                                  @NonNull TextView txtDescription, @NonNull TextView txtDescriptionTitle,
                                  @NonNull TextView txtOnlineSpecial, @NonNull TextView txtPayout, @NonNull TextView txtSale,
                                  @NonNull TextView txtShopNow, @NonNull ViewPager viewpagerCoupons,
                                  @NonNull ViewPager viewpagerDeals) {
        this.rootView = rootView;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.indicator = indicator;
        this.indicatorDeals = indicatorDeals;
        this.scrollView = scrollView;
        this.slideshowCoupons = slideshowCoupons;
        this.slideshowDeals = slideshowDeals;
        this.txtCouponsTitle = txtCouponsTitle;
        this.txtCouponsViewAll = txtCouponsViewAll;
        this.txtDealsTitle = txtDealsTitle;
        this.txtDealsViewAll = txtDealsViewAll;
        this.txtDescription = txtDescription;
        this.txtDescriptionTitle = txtDescriptionTitle;
        this.txtOnlineSpecial = txtOnlineSpecial;
        this.txtPayout = txtPayout;
        this.txtSale = txtSale;
        this.txtShopNow = txtShopNow;
        this.viewpagerCoupons = viewpagerCoupons;
        this.viewpagerDeals = viewpagerDeals;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so any layout_ attributes on the root are not turned into layout
     * params.
     */
    @NonNull
    public static MerchantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MerchantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Always passes false here, even when attaching was requested. The parent still supplies
        // layout params, and the root is added in the next step.
        View root = inflater.inflate(R.layout.fragment_merchant_details, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MerchantDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the missing view's id,
        // so the code after the block can name it.
        missingId: {
            // Lookups run in this order. If several views are absent, only the first in this order
            // is reported; for example, a layout lacking both dividers reports divider_bottom.
            id = R.id.divider_bottom;
            // Searches the root's descendants, so a view with this id must sit inside the root
            // rather than be the root itself.
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.indicator;
            CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.indicator_deals;
            CircleIndicator indicatorDeals = ViewBindings.findChildViewById(rootView, id);
            if (indicatorDeals == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.slideshow_coupons;
            Group slideshowCoupons = ViewBindings.findChildViewById(rootView, id);
            if (slideshowCoupons == null) {
                break missingId;
            }

            id = R.id.slideshow_deals;
            Group slideshowDeals = ViewBindings.findChildViewById(rootView, id);
            if (slideshowDeals == null) {
                break missingId;
            }

            id = R.id.txt_coupons_title;
            TextView txtCouponsTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCouponsTitle == null) {
                break missingId;
            }

            id = R.id.txt_coupons_view_all;
            TextView txtCouponsViewAll = ViewBindings.findChildViewById(rootView, id);
            if (txtCouponsViewAll == null) {
                break missingId;
            }

            id = R.id.txt_deals_title;
            TextView txtDealsTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtDealsTitle == null) {
                break missingId;
            }

            id = R.id.txt_deals_view_all;
            TextView txtDealsViewAll = ViewBindings.findChildViewById(rootView, id);
            if (txtDealsViewAll == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_description_title;
            TextView txtDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.txt_online_special;
            TextView txtOnlineSpecial = ViewBindings.findChildViewById(rootView, id);
            if (txtOnlineSpecial == null) {
                break missingId;
            }

            id = R.id.txt_payout;
            TextView txtPayout = ViewBindings.findChildViewById(rootView, id);
            if (txtPayout == null) {
                break missingId;
            }

            id = R.id.txt_sale;
            TextView txtSale = ViewBindings.findChildViewById(rootView, id);
            if (txtSale == null) {
                break missingId;
            }

            id = R.id.txt_shop_now;
            TextView txtShopNow = ViewBindings.findChildViewById(rootView, id);
            if (txtShopNow == null) {
                break missingId;
            }

            id = R.id.viewpager_coupons;
            ViewPager viewpagerCoupons = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerCoupons == null) {
                break missingId;
            }

            id = R.id.viewpager_deals;
            ViewPager viewpagerDeals = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerDeals == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The cast assumes the layout's root
            // is a ConstraintLayout, and any other root type throws ClassCastException.
            return new MerchantDetailsBinding((ConstraintLayout) rootView, dividerBottom, dividerTop,
                    indicator, indicatorDeals, scrollView, slideshowCoupons, slideshowDeals, txtCouponsTitle,
                    txtCouponsViewAll, txtDealsTitle, txtDealsViewAll, txtDescription, txtDescriptionTitle,
                    txtOnlineSpecial, txtPayout, txtSale, txtShopNow, viewpagerCoupons, viewpagerDeals);
        }
        // Reached only through a break. getResourceName returns the package:type/name form of the
        // id, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
