/*
 * Lists pending earnings in two row kinds, chosen per item by isMultistepOffer. A direct row
 * expands in place to show when the money becomes available; a multistep row opens a separate
 * details screen when tapped. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sends the item to the matching bind method, so all three
 * must agree on the type codes. The list is read on every call, and the Context supplies strings
 * both during binding and in the support page click.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.PendingEarning;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.List;

import unnamed.ApiConfig;
import unnamed.BusProvider;

public class EarningsTrackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_DIRECT = 0;
  private static final int TYPE_MULTISTEP = 1;
  /**
   * Shown when an earning's timing text is null or empty.
   */
  private static final String DEFAULT_PENDING_TIME = "24 hours";

  private Context context;
  private List<PendingEarning> earnings;

  /**
   * The list is kept by reference and must not be null, since getItemCount and getItemViewType
   * call it directly.
   */
  public EarningsTrackerAdapter(Context context, List<PendingEarning> earnings) {
    this.context = context;
    this.earnings = earnings;
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    View mainView;
    // getItemViewType returns only TYPE_DIRECT or TYPE_MULTISTEP, so the default branch simply
    // falls back to the direct layout for any other code.
    switch (viewType) {
      case TYPE_DIRECT:
        mainView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_direct, parent, false);
        viewHolder = new DirectOfferViewHolder(mainView);
        break;
      case TYPE_MULTISTEP:
        mainView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_pending_multistep, parent, false);
        viewHolder = new MultistepOfferViewHolder(mainView);
        break;
      default:
        mainView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_direct, parent, false);
        viewHolder = new DirectOfferViewHolder(mainView);
        break;
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Anything not TYPE_DIRECT is bound as multistep. This matches the holder built in
    // onCreateViewHolder because both take the type from the same getItemViewType.
    if (getItemViewType(position) == TYPE_DIRECT) {
      bindDirectOffer(holder, earnings.get(position));
    } else {
      bindMultistepOffer(holder, earnings.get(position));
    }
  }

  private void bindDirectOffer(RecyclerView.ViewHolder holder, PendingEarning pendingEarning) {
    final DirectOfferViewHolder viewHolder = (DirectOfferViewHolder) holder;

    viewHolder.tvNew.setVisibility(pendingEarning.isNew() ? View.VISIBLE : View.INVISIBLE);
    viewHolder.tvEarningName.setText(pendingEarning.getLabel());
    viewHolder.tvEarningAmount.setText(pendingEarning.getAmount());
    viewHolder.ivInfo.setOnClickListener((View v) -> onInfoClick(v));
    // Every bind collapses the details and resets the arrow, so a recycled row that was expanded
    // for another earning starts closed.
    viewHolder.grpDetails.setVisibility(View.GONE);
    viewHolder.ivExpand.setImageResource(R.drawable.greenarrow_down);

    // TextUtils.isEmpty treats null and "" alike, so both get the default text.
    String pendingTime = TextUtils.isEmpty(pendingEarning.getTiming())
      ? DEFAULT_PENDING_TIME
      : pendingEarning.getTiming();
    String text = context.getString(R.string.pending_earnings_available_in, pendingTime);

    SpannableStringBuilder str = new SpannableStringBuilder(text);
    // Bold runs from just after the first " in " to the end. With a text such as "Available in 24
    // hours", the start is 9 + 4 = 13, which covers "24 hours". If " in " is absent, indexOf gives
    // -1, the start becomes 3, and all but the first three characters are bolded.
    int keywordStartIndex = text.indexOf(" in ") + " in ".length();
    int keywordEndIndex = text.length();
    str.setSpan(new StyleSpan(Typeface.BOLD), keywordStartIndex, keywordEndIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    viewHolder.tvPendingEarningTime.setText(str);
  }

  /**
   * Multistep rows show only the new flag, name and amount; their details open from the holder's
   * click handler.
   */
  private void bindMultistepOffer(RecyclerView.ViewHolder holder, PendingEarning pendingEarning) {
    final MultistepOfferViewHolder viewHolder = (MultistepOfferViewHolder) holder;

    viewHolder.tvNew.setVisibility(pendingEarning.isNew() ? View.VISIBLE : View.INVISIBLE);
    viewHolder.tvEarningName.setText(pendingEarning.getLabel());
    viewHolder.tvEarningAmount.setText(pendingEarning.getAmount());
  }

  @Override
  public int getItemViewType(int position) {
    // Calls isMultistepOffer on the item, so a null element throws here.
    return earnings.get(position).isMultistepOffer() ? TYPE_MULTISTEP : TYPE_DIRECT;
  }

  @Override
  public int getItemCount() {
    return earnings.size();
  }

  /**
   * Direct rows toggle their details in place and link to the support page; both clicks reach this
   * holder through its view binder.
   */
  class DirectOfferViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_new) RobotoTextView tvNew;
    @Bind(R.id.tv_earning_name) RobotoTextView tvEarningName;
    @Bind(R.id.tv_earning_amount) RobotoTextView tvEarningAmount;
    @Bind(R.id.iv_expand) ImageView ivExpand;
    @Bind(R.id.iv_info) ImageView ivInfo;
    @Bind(R.id.grp_earning_info) View grpInfo;
    @Bind(R.id.grp_earning_details) View grpDetails;
    @Bind(R.id.tv_pending_earning_time) RobotoTextView tvPendingEarningTime;

    public DirectOfferViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Visibility is the only state kept. GONE means collapsed, so the next tap shows the group and
     * flips the arrow up, and any other state collapses it again.
     */
    @OnClick(R.id.grp_earning_info) public void seeEarningDetails() {

      if (grpDetails.getVisibility() == View.GONE) {
        grpDetails.setVisibility(View.VISIBLE);
        ivExpand.setImageResource(R.drawable.greenarrow_up);
      } else {
        grpDetails.setVisibility(View.GONE);
        ivExpand.setImageResource(R.drawable.greenarrow_down);
      }
    }

    /**
     * Opens the support center in a WebViewFragment that needs a session, titled with a string
     * from the outer adapter's context.
     */
    @OnClick(R.id.grp_earning_details) public void goToSupportPage() {
      final Bundle congratsBundle = new Bundle();
      congratsBundle.putString("url", ApiConfig.SUPPORT_CENTER_URL);
      congratsBundle.putString("title_for_action_bar", context.getString(R.string.support_center));
      congratsBundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
      congratsBundle.putInt("app_channel_index", 33);
      BusProvider.getInstance()
          .showFragment(WebViewFragment.newInstance(congratsBundle), false, true, true);
    }
  }

  class MultistepOfferViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_new) RobotoTextView tvNew;
    @Bind(R.id.tv_earning_name) RobotoTextView tvEarningName;
    @Bind(R.id.tv_earning_amount) RobotoTextView tvEarningAmount;
    @Bind(R.id.btn_earning_details) RobotoButton btnDetails;

    public MultistepOfferViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Both the details button and the info group lead here.
     */
    @OnClick({ R.id.btn_earning_details, R.id.grp_earning_info })
    public void seeEarningDetails() {
      // getAdapterPosition gives the row's index at click time rather than at bind time. The item
      // must be Parcelable, or the cast below throws.
      int position = getAdapterPosition();
      Bundle b = new Bundle();
      b.putParcelable("multistep_offer_details", (Parcelable) earnings.get(position));
      BusProvider.getInstance()
          .showFragment(MultistepEarningDetailsFragment.newInstance(b), false, true, true);
    }
  }

  private static void onInfoClick(View view) {
  }
}
