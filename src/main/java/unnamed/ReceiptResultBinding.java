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
    public final android.widget.ImageView ivResultIconClose;
    @NonNull
    public final android.widget.TextView dealsConfirmedTitle;
    @NonNull
    public final android.widget.TextView pendingAwardsTitle;
    @NonNull
    public final android.widget.TextView errorDesc;
    @NonNull
    public final android.widget.ImageView ivResultIcon;
    @NonNull
    public final android.widget.TextView manualReviewTitle;
    @NonNull
    public final android.widget.TextView btnGetHelp;
    @NonNull
    public final android.widget.TextView pendingApprovalTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView confirmedRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pendingAwardsRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView manualReviewRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pendingApprovalRecyclerView;
    @NonNull
    public final android.widget.Button btnScanAnotherReceipt;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView totalCashBack;
    @NonNull
    public final android.widget.TextView totalCashBackTxt;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.widget.TextView btnRecentActivity;

    public ReceiptResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cashBack, android.widget.TextView cashBackTopTxt, androidx.constraintlayout.widget.ConstraintLayout clDealsConfirmed, androidx.constraintlayout.widget.ConstraintLayout clDealsPendingAward, androidx.constraintlayout.widget.ConstraintLayout clManualReview, androidx.constraintlayout.widget.ConstraintLayout clPendingApproval, android.widget.ImageView ivResultIconClose, android.widget.TextView dealsConfirmedTitle, android.widget.TextView pendingAwardsTitle, android.widget.TextView errorDesc, android.widget.ImageView ivResultIcon, android.widget.TextView manualReviewTitle, android.widget.TextView btnGetHelp, android.widget.TextView pendingApprovalTitle, androidx.recyclerview.widget.RecyclerView confirmedRecyclerView, androidx.recyclerview.widget.RecyclerView pendingAwardsRecyclerView, androidx.recyclerview.widget.RecyclerView manualReviewRecyclerView, androidx.recyclerview.widget.RecyclerView pendingApprovalRecyclerView, android.widget.Button btnScanAnotherReceipt, android.widget.TextView title, android.widget.TextView totalCashBack, android.widget.TextView totalCashBackTxt, android.view.View view3, android.widget.TextView btnRecentActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashBack = cashBack;
        this.cashBackTopTxt = cashBackTopTxt;
        this.clDealsConfirmed = clDealsConfirmed;
        this.clDealsPendingAward = clDealsPendingAward;
        this.clManualReview = clManualReview;
        this.clPendingApproval = clPendingApproval;
        this.ivResultIconClose = ivResultIconClose;
        this.dealsConfirmedTitle = dealsConfirmedTitle;
        this.pendingAwardsTitle = pendingAwardsTitle;
        this.errorDesc = errorDesc;
        this.ivResultIcon = ivResultIcon;
        this.manualReviewTitle = manualReviewTitle;
        this.btnGetHelp = btnGetHelp;
        this.pendingApprovalTitle = pendingApprovalTitle;
        this.confirmedRecyclerView = confirmedRecyclerView;
        this.pendingAwardsRecyclerView = pendingAwardsRecyclerView;
        this.manualReviewRecyclerView = manualReviewRecyclerView;
        this.pendingApprovalRecyclerView = pendingApprovalRecyclerView;
        this.btnScanAnotherReceipt = btnScanAnotherReceipt;
        this.title = title;
        this.totalCashBack = totalCashBack;
        this.totalCashBackTxt = totalCashBackTxt;
        this.view3 = view3;
        this.btnRecentActivity = btnRecentActivity;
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
