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
 * Abstract data binding for R.layout.bottomsheet_receipt_result_success; CashBackDealsBinding is the implementation DataBinderMapperImpl
 * creates. The views are named after their ids and come in the order CashBackDealsBinding passes them.
 */
public abstract class ReceiptResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cashBack;
    @NonNull
    public final android.widget.TextView cashBackTopTxt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDealsConfirmed;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDealsPendingAward;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clManualReview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPendingApproval;
    @NonNull
    public final android.widget.ImageView closeBtn;
    @NonNull
    public final android.widget.TextView dealConfirmedTxt;
    @NonNull
    public final android.widget.TextView dealsPendingAwardTxt;
    @NonNull
    public final android.widget.TextView errorDesc;
    @NonNull
    public final android.widget.ImageView infoImage;
    @NonNull
    public final android.widget.TextView manualReviewTxt;
    @NonNull
    public final android.widget.TextView needHelp;
    @NonNull
    public final android.widget.TextView pendingApprovalTxt;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDealConfirmed;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDealsPendingAward;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNeedAttention;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPendingApproval;
    @NonNull
    public final android.widget.Button scanAnotherReceipt;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView totalCashBack;
    @NonNull
    public final android.widget.TextView totalCashBackTxt;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.widget.TextView viewRecentActivity;

    public ReceiptResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cashBack, android.widget.TextView cashBackTopTxt, androidx.constraintlayout.widget.ConstraintLayout clDealsConfirmed, androidx.constraintlayout.widget.ConstraintLayout clDealsPendingAward, androidx.constraintlayout.widget.ConstraintLayout clManualReview, androidx.constraintlayout.widget.ConstraintLayout clPendingApproval, android.widget.ImageView closeBtn, android.widget.TextView dealConfirmedTxt, android.widget.TextView dealsPendingAwardTxt, android.widget.TextView errorDesc, android.widget.ImageView infoImage, android.widget.TextView manualReviewTxt, android.widget.TextView needHelp, android.widget.TextView pendingApprovalTxt, androidx.recyclerview.widget.RecyclerView rvDealConfirmed, androidx.recyclerview.widget.RecyclerView rvDealsPendingAward, androidx.recyclerview.widget.RecyclerView rvNeedAttention, androidx.recyclerview.widget.RecyclerView rvPendingApproval, android.widget.Button scanAnotherReceipt, android.widget.TextView title, android.widget.TextView totalCashBack, android.widget.TextView totalCashBackTxt, android.view.View view3, android.widget.TextView viewRecentActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashBack = cashBack;
        this.cashBackTopTxt = cashBackTopTxt;
        this.clDealsConfirmed = clDealsConfirmed;
        this.clDealsPendingAward = clDealsPendingAward;
        this.clManualReview = clManualReview;
        this.clPendingApproval = clPendingApproval;
        this.closeBtn = closeBtn;
        this.dealConfirmedTxt = dealConfirmedTxt;
        this.dealsPendingAwardTxt = dealsPendingAwardTxt;
        this.errorDesc = errorDesc;
        this.infoImage = infoImage;
        this.manualReviewTxt = manualReviewTxt;
        this.needHelp = needHelp;
        this.pendingApprovalTxt = pendingApprovalTxt;
        this.rvDealConfirmed = rvDealConfirmed;
        this.rvDealsPendingAward = rvDealsPendingAward;
        this.rvNeedAttention = rvNeedAttention;
        this.rvPendingApproval = rvPendingApproval;
        this.scanAnotherReceipt = scanAnotherReceipt;
        this.title = title;
        this.totalCashBack = totalCashBack;
        this.totalCashBackTxt = totalCashBackTxt;
        this.view3 = view3;
        this.viewRecentActivity = viewRecentActivity;
    }

    @NonNull
    public static ReceiptResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_receipt_result_success, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiptResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReceiptResultBinding bind(@NonNull View view) {
        return (ReceiptResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottomsheet_receipt_result_success);
    }
}
