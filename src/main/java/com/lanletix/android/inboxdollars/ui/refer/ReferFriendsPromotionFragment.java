/*
 * Non-cancelable dialog that promotes referrals. It inflates a custom layout and fills in the
 * referral bonus amount from AppPreferences, formatted as dollars. It offers a close action and a
 * refer-now action. Refer-now dismisses the dialog and asks the navigation bus to show the screen
 * built by ReferFriendsTab. refresh shows the dialog again on whichever activity is current.
 */
package com.lanletix.android.inboxdollars.ui.refer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import org.jetbrains.annotations.NotNull;

import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.FormatUtils;
import unnamed.ReferFriendsTab;
import unnamed.ViewModelRegistry;
import unnamed.WeakCallbackHolder2;

public class ReferFriendsPromotionFragment extends WeakCallbackHolder2 {
    public static final String TAG = ReferFriendsPromotionFragment.class.getName();

    @Bind(R.id.txt_referral_bonus)
    TextView txtReferralBonus;

    public ReferFriendsPromotionFragment() {
        // Back presses and taps outside do not dismiss the dialog, which leaves the close icon and
        // refer-now button to do it.
        setCancelable(false);
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public int getTitleResId() {
        return 20;
    }

    @Override
    public int getMenuResId() {
        return 1;
    }

    @Override
    public void attachTo(BaseActivity activity, BaseFragment fragment) {
        // Empty
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_refer_friends_promotion;
    }

    @Override
    public boolean useCustomView() {
        return true;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss avoids the exception that a plain commit throws after the
        // activity has saved its state. Any IllegalStateException that is still raised is
        // swallowed, so a failed show is silent.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void bindCustomView(View view, AlertDialog.Builder builder) {
        // Views are bound here rather than earlier, so txtReferralBonus is null until
        // bindCustomView runs. The bonus amount is formatted and inserted into the referral_bonus
        // string.
        ButterKnife.bind(this, view);
        HeapInternal.suppress_android_widget_TextView_setText(txtReferralBonus,
                getString(R.string.referral_bonus, FormatUtils.formatDollarAmount(ViewModelRegistry.get(AppPreferences.class).getReferralBonusAmount())));
    }

    @Override
    public void buildDefaultDialog(AlertDialog.Builder builder) {
        // Empty
    }

    @OnClick(R.id.iv_le_close)
    public void closePopUp() {
        dismiss();
    }

    @OnClick(R.id.btn_refer_now)
    public void gotoReferFriends() {
        dismiss();

        Bundle args = new Bundle();
        SharedPreferences sp = InboxDollarsApplication.appContext.getPreferences();
        BusProvider.getNavigationBus().showFragment(new ReferFriendsTab().createFragment(sp, null, args), true, true, true);
    }

    @Override
    public void refresh() {
        super.refresh();

        // When no activity is current, nothing is shown. The cast assumes the current activity is
        // a FragmentActivity.
        Activity activity = InboxDollarsApplication.appContext.getCurrentActivity();
        if(activity != null) {
            show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Make the dialog window background transparent
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before the base teardown clears txtReferralBonus, so the fragment does not
        // keep the destroyed view.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
