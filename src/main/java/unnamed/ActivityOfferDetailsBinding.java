package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

/**
 * Abstract data binding for R.layout.activity_offer_details; OfferDetailBinding is the implementation DataBinderMapperImpl
 * creates. The views are named after their ids and come in the order OfferDetailBinding passes them.
 */
public abstract class ActivityOfferDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView alsoLikeTitleTxt;
    @NonNull
    public final android.widget.TextView availableRetailersTxt;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.TextView cashBackTxt;
    @NonNull
    public final android.widget.CheckBox cbAddToList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbReadMoreFinePrint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbReadMoreLine2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAlsoLike;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAvailableRetailers;
    @NonNull
    public final android.widget.TextView expirationTxt;
    @NonNull
    public final android.widget.TextView finePrintDescription;
    @NonNull
    public final android.widget.TextView finePrintTxt;
    @NonNull
    public final android.widget.ImageView offerImage;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView reminderDescription;
    @NonNull
    public final android.widget.TextView reminderTxt;
    @NonNull
    public final android.widget.Button retailersViewLessBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAvailableRetailers;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommendedOffers;
    @NonNull
    public final android.widget.TextView tvDescriptionLine1;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final android.widget.TextView tvDescriptionLine2;
    @NonNull
    public final android.widget.TextView tvMustBy;
    @NonNull
    public final android.widget.TextView tvPriceLine4;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton uploadReceiptBtn;

    public ActivityOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView alsoLikeTitleTxt, android.widget.TextView availableRetailersTxt, android.widget.ImageView btnBack, android.widget.TextView cashBackTxt, android.widget.CheckBox cbAddToList, androidx.appcompat.widget.AppCompatCheckBox cbReadMoreFinePrint, androidx.appcompat.widget.AppCompatCheckBox cbReadMoreLine2, androidx.constraintlayout.widget.ConstraintLayout clAlsoLike, androidx.constraintlayout.widget.ConstraintLayout clAvailableRetailers, android.widget.TextView expirationTxt, android.widget.TextView finePrintDescription, android.widget.TextView finePrintTxt, android.widget.ImageView offerImage, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, android.widget.TextView reminderDescription, android.widget.TextView reminderTxt, android.widget.Button retailersViewLessBtn, androidx.recyclerview.widget.RecyclerView rvAvailableRetailers, androidx.recyclerview.widget.RecyclerView rvRecommendedOffers, android.widget.TextView secondTitleLine1, android.widget.TextView titleLine1, android.widget.TextView tvDescriptionLine2, android.widget.TextView tvMustBy, android.widget.TextView tvPriceLine4, com.google.android.material.floatingactionbutton.FloatingActionButton uploadReceiptBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alsoLikeTitleTxt = alsoLikeTitleTxt;
        this.availableRetailersTxt = availableRetailersTxt;
        this.btnBack = btnBack;
        this.cashBackTxt = cashBackTxt;
        this.cbAddToList = cbAddToList;
        this.cbReadMoreFinePrint = cbReadMoreFinePrint;
        this.cbReadMoreLine2 = cbReadMoreLine2;
        this.clAlsoLike = clAlsoLike;
        this.clAvailableRetailers = clAvailableRetailers;
        this.expirationTxt = expirationTxt;
        this.finePrintDescription = finePrintDescription;
        this.finePrintTxt = finePrintTxt;
        this.offerImage = offerImage;
        this.refreshLayout = refreshLayout;
        this.reminderDescription = reminderDescription;
        this.reminderTxt = reminderTxt;
        this.retailersViewLessBtn = retailersViewLessBtn;
        this.rvAvailableRetailers = rvAvailableRetailers;
        this.rvRecommendedOffers = rvRecommendedOffers;
        this.tvDescriptionLine1 = secondTitleLine1;
        this.toolbarTitle = titleLine1;
        this.tvDescriptionLine2 = tvDescriptionLine2;
        this.tvMustBy = tvMustBy;
        this.tvPriceLine4 = tvPriceLine4;
        this.uploadReceiptBtn = uploadReceiptBtn;
    }

    @NonNull
    public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_offer_details, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOfferDetailsBinding bind(@NonNull View view) {
        return (ActivityOfferDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_offer_details);
    }
}
