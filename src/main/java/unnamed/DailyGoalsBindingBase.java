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
 * Abstract data binding for R.layout.fragment_daily_list; ActivityDailyGoalsBinding is the implementation DataBinderMapperImpl
 * creates. The views are named after their ids and come in the order ActivityDailyGoalsBinding passes them.
 */
public abstract class DailyGoalsBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView activitiesList;
    @NonNull
    public final android.view.View backgroundHeader;
    @NonNull
    public final android.view.View backgroundList;
    @NonNull
    public final android.widget.Button btnClaim;
    @NonNull
    public final android.view.View dividerCharts;
    @NonNull
    public final android.view.View dividerHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView numbersList;
    @NonNull
    public final com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView progressViewDaily;
    @NonNull
    public final com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView progressViewGoals;
    @NonNull
    public final com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView progressViewStreaks;
    @NonNull
    public final android.widget.TextView txtClaimDisclaimer;
    @NonNull
    public final android.widget.TextView txtDailyGoal;
    @NonNull
    public final android.widget.TextView txtHeaderDescription;
    @NonNull
    public final android.widget.TextView txtHeaderMoreInfo;
    @NonNull
    public final android.widget.TextView txtHeaderReward;
    @NonNull
    public final android.widget.TextView txtHeaderTitle;
    @NonNull
    public final android.widget.TextView txtListTitle;
    @NonNull
    public final android.widget.TextView txtRemainingTimeLabel;
    @NonNull
    public final android.widget.TextView txtRemainingTimeValue;
    @NonNull
    public final android.widget.TextView txtStatusMessage;
    @NonNull
    public final android.widget.TextView txtStatusTitle;
    @NonNull
    public final android.widget.TextView txtViewCalendar;

    public DailyGoalsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView activitiesList, android.view.View backgroundHeader, android.view.View backgroundList, android.widget.Button btnClaim, android.view.View dividerCharts, android.view.View dividerHeader, androidx.recyclerview.widget.RecyclerView numbersList, com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView progressViewDaily, com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView progressViewGoals, com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView progressViewStreaks, android.widget.TextView txtClaimDisclaimer, android.widget.TextView txtDailyGoal, android.widget.TextView txtHeaderDescription, android.widget.TextView txtHeaderMoreInfo, android.widget.TextView txtHeaderReward, android.widget.TextView txtHeaderTitle, android.widget.TextView txtListTitle, android.widget.TextView txtRemainingTimeLabel, android.widget.TextView txtRemainingTimeValue, android.widget.TextView txtStatusMessage, android.widget.TextView txtStatusTitle, android.widget.TextView txtViewCalendar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitiesList = activitiesList;
        this.backgroundHeader = backgroundHeader;
        this.backgroundList = backgroundList;
        this.btnClaim = btnClaim;
        this.dividerCharts = dividerCharts;
        this.dividerHeader = dividerHeader;
        this.numbersList = numbersList;
        this.progressViewDaily = progressViewDaily;
        this.progressViewGoals = progressViewGoals;
        this.progressViewStreaks = progressViewStreaks;
        this.txtClaimDisclaimer = txtClaimDisclaimer;
        this.txtDailyGoal = txtDailyGoal;
        this.txtHeaderDescription = txtHeaderDescription;
        this.txtHeaderMoreInfo = txtHeaderMoreInfo;
        this.txtHeaderReward = txtHeaderReward;
        this.txtHeaderTitle = txtHeaderTitle;
        this.txtListTitle = txtListTitle;
        this.txtRemainingTimeLabel = txtRemainingTimeLabel;
        this.txtRemainingTimeValue = txtRemainingTimeValue;
        this.txtStatusMessage = txtStatusMessage;
        this.txtStatusTitle = txtStatusTitle;
        this.txtViewCalendar = txtViewCalendar;
    }

    @NonNull
    public static DailyGoalsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyGoalsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DailyGoalsBindingBase bind(@NonNull View view) {
        return (DailyGoalsBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_daily_list);
    }
}
