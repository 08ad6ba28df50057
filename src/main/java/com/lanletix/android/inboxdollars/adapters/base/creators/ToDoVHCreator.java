package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.ChecklistInfo;
import com.lanletix.android.inboxdollars.models.ChecklistItem;
import com.lanletix.android.inboxdollars.models.ChecklistItemsWrapper;
import com.lanletix.android.inboxdollars.models.ChecklistWrapper;
import com.lanletix.android.inboxdollars.models.Email;
import com.lanletix.android.inboxdollars.models.EmailsList;
import com.lanletix.android.inboxdollars.models.HomeInfoWrapper;
import com.lanletix.android.inboxdollars.networking.events.AllEmailsReadyEvent;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailDetailsFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.SelectionAdapter;
import unnamed.AppPreferences;
import unnamed.ArcadeMenuHandler;
import unnamed.ClickableViewHolder;
import unnamed.CollectionUtils;
import unnamed.DeepLinkRouter;
import unnamed.BusProvider;
import unnamed.IdGenerator;
import unnamed.ItemViewDelegate;
import unnamed.NavigationPath;
import unnamed.PreferenceFlags;
import unnamed.ProviderModule;
import unnamed.SessionRequirement;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/**
 * Creator that creates from {@link HomeInfoWrapper} views for todo items.
 */
public class ToDoVHCreator implements ItemViewDelegate<HomeInfoWrapper> {

    /**
     * Taken once, when the class is initialized, from the shared IdGenerator counter. The counter
     * is then incremented, so a delegate drawing from it later gets a different type number.
     */
    public static final int viewType = IdGenerator.counter.getAndIncrement();

    /**
     * Set on the first bind that shows the congratulations block. After that, later binds by this
     * same creator keep showing it instead of collapsing the row.
     */
    public boolean congratulationsShown = false;

    @Override
    public boolean isForViewType(SelectionAdapter<HomeInfoWrapper> adapter, int position) {
        HomeInfoWrapper item = adapter.getItem(position);
        return HomeInfoWrapper.Types.TODO.equals(item.getType());
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(SelectionAdapter<HomeInfoWrapper> adapter, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_todo, parent, false);
        return new ToDoViewHolder(itemView);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public Class getItemClass() {
        return HomeInfoWrapper.class;
    }

    @Override
    public void onBindViewHolder(SelectionAdapter<HomeInfoWrapper> adapter, ClickableViewHolder holder, int position) {
        // The HomeInfoWrapper must carry a checklist wrapper, which is dereferenced without a null
        // check; only the checklist inside it may be null.
        ChecklistWrapper wrapper = adapter.getItem(position).getChecklist();
        ToDoViewHolder viewHolder = (ToDoViewHolder) holder;

        if (wrapper.getChecklist() != null) {

            ChecklistItemsWrapper itemsWrapper = wrapper.getChecklist().getItems();

            // hiding at the beginning the checklist
            viewHolder.grpChecklistContent.setVisibility(View.GONE);
            // Holders are reused, so rows added by an earlier bind are removed before new ones are
            // built; skipping this would stack duplicate rows.
            viewHolder.grpItems.removeAllViews();

            ChecklistInfo info = wrapper.getChecklist().getInfo();
            // A completed value of 0 takes the expanded path. The row is restored to the height it
            // had when inflated, since an earlier bind may have collapsed it to 0.
            if (info != null && "0".equals(info.getChecklistCompleted())) {
                ViewGroup.LayoutParams rowParams = viewHolder.itemView.getLayoutParams();
                rowParams.height = viewHolder.expandedHeight;
                viewHolder.itemView.setLayoutParams(rowParams);
                viewHolder.grpChecklistContent.setVisibility(View.VISIBLE);
                bindIncentive(viewHolder, info);
                bindChecklistItems(itemsWrapper, viewHolder);

            } else {
                InboxDollarsApplication.appContext.getPreferences();
                // adsEnabled holds whether AppPreferences already records the completion message
                // as shown.
                boolean adsEnabled = ViewModelRegistry.get(AppPreferences.class).isChecklistCompletionShown();
                // On the first bind after completion, info is present, the flag is false and
                // congratulationsShown is false, so the else branch records the flag and shows the
                // block. Later binds by this creator see congratulationsShown true and keep the
                // block. A new creator sees the flag true and congratulationsShown false, so it
                // collapses the row. A null info collapses it as well.
                if ((info == null || adsEnabled) && !congratulationsShown) {
                    // collapsing the todo block
                    ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
                    params.height = 0;
                    viewHolder.itemView.setLayoutParams(params);
                } else {
                    ViewModelRegistry.get(AppPreferences.class).setChecklistCompletionShown(true);
                    congratulationsShown = true;
                    viewHolder.grpChecklistCongratulations.setVisibility(View.VISIBLE);
                    viewHolder.grpChecklistContent.setVisibility(View.GONE);
                }
            }
        } else {
            // Without a checklist only the content is hidden; row height and the congratulations
            // block keep whatever the previous bind set.
            viewHolder.grpChecklistContent.setVisibility(View.GONE);
        }
    }

    public void bindIncentive(ToDoViewHolder viewHolder, ChecklistInfo info) {

        // Cash wins over sweeps: the sweeps count is only tried when the cash value does not parse
        // to a number above zero.
        String cash = info.getIncentCash();
        String sweepsCount = info.getIncentSweeps();

        String incentText = null;

        // A null or non-numeric value throws inside parseDouble; the exception is ignored and that
        // source simply gives no text.
        try {
            double d = Double.parseDouble(cash);
            if (0 < d) {
                incentText = "$" + cash;
            }
        } catch (Exception e) { }

        if (TextUtils.isEmpty(incentText)) {
            try {
                double d = Double.parseDouble(sweepsCount);
                if (0 < d) {
                    // Cash 5.00 gives $5.00. Cash 0 with sweeps 1 gives 1 SWEEP, and sweeps 25
                    // gives 25 SWEEPS. The original string is kept, so sweeps 1.0 gives 1.0 SWEEP.
                    incentText = sweepsCount + (1 == d ? " SWEEP" : " SWEEPS");
                }
            } catch (Exception e) { }
        }

        if (!TextUtils.isEmpty(incentText)) {
            String sb = viewHolder.txtIncent.getContext().getResources()
                    .getString(R.string.complete_and_earn, incentText);

            SpannableString spannableString = new SpannableString(sb);
            // Bold runs from character index 10 to the end of the formatted text, so the resource
            // string with the amount filled in must be at least 10 characters long or setSpan
            // throws. SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end take the bold style
            // too.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    10, sb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.txtIncent.setText(spannableString);
        } else {
            // With no incentive both the text and its icon are hidden but keep their space.
            viewHolder.txtIncent.setVisibility(View.INVISIBLE);
            viewHolder.ivIncentIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each of the four possible items becomes its own freshly inflated row, inflated against
     * grpItems without attaching and collected in children. The rows are then sorted by sequence
     * and added to grpItems; a missing item adds no row.
     */
    public void bindChecklistItems(ChecklistItemsWrapper itemsWrapper,  ToDoViewHolder viewHolder) {

        LayoutInflater inflater = LayoutInflater.from(viewHolder.grpItems.getContext());
        List<View> children = new ArrayList<>();

        // view for Profile Survey
        ChecklistItem item = itemsWrapper.getProfileSurvey();
        if (item != null) {
            View v = inflater.inflate(R.layout.list_item_checklist, viewHolder.grpItems, false);

            ImageView IVIcon = (ImageView) v.findViewById(R.id.iv_icon);
            TextView TXTTitle = (TextView) v.findViewById(R.id.txt_title);

            TXTTitle.setText(item.getItem());

            // Only an incomplete item gets a click listener. Because rows are inflated anew on
            // every bind, a completed row never keeps a listener from an earlier bind.
            if("0".equals(item.getItemCompleted())){
                IVIcon.setImageResource(R.drawable.ic_incomplete);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InboxDollarsApplication app = InboxDollarsApplication.appContext;
                        SharedPreferences preferences = app.getPreferences();
                        // Set the clicked = true in the preferences
                        preferences.edit().putBoolean("clicked_profile_survey", true).apply();

                        DeepLinkRouter.navigateWithState(
                                app,
                                preferences,
                                NavigationPath.ProfileSurvey.getPath(),
                                new PreferenceFlags(false, true, true));

                    }
                });
            }else{
                IVIcon.setImageResource(R.drawable.ic_complete);
            }

            v.setTag(Integer.valueOf(item.getSequence()));
            children.add(v);
        }

        // view for Watch Video
        item = itemsWrapper.getWatchVideo();
        if (item != null) {
            View v = inflater.inflate(R.layout.list_item_checklist, viewHolder.grpItems, false);

            ImageView IVIcon = (ImageView) v.findViewById(R.id.iv_icon);
            TextView TXTTitle = (TextView) v.findViewById(R.id.txt_title);

            TXTTitle.setText(item.getItem());

            if("0".equals(item.getItemCompleted())){
                IVIcon.setImageResource(R.drawable.ic_incomplete);
            }else{
                IVIcon.setImageResource(R.drawable.ic_complete);
                // Binding a completed video row also marks the promo as shown in
                // SessionRequirement.
                ViewModelRegistry.get(SessionRequirement.class).setPromoShown(true);
            }

            v.setTag(Integer.valueOf(item.getSequence()));
            children.add(v);
        }

        // view for Confirm a Paid Email
        item = itemsWrapper.getConfirmPaidEmail();
        if (item != null) {
            View v = inflater.inflate(R.layout.list_item_checklist, viewHolder.grpItems, false);

            ImageView IVIcon = (ImageView) v.findViewById(R.id.iv_icon);
            TextView TXTTitle = (TextView) v.findViewById(R.id.txt_title);
            TXTTitle.setText(item.getItem());

            if("0".equals(item.getItemCompleted())){
                IVIcon.setImageResource(R.drawable.ic_incomplete);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The listener registers itself on the bus before requesting page 0 of the
                        // emails, so the AllEmailsReadyEvent or ErrorEvent that answers the
                        // request reaches it. Exceptions from the bus, here and in unregister, are
                        // ignored.
                        String token = ViewModelRegistry.get(AccountStore.class).getSession();
                        try {
                            BusProvider.getBus().register(this);
                        } catch (Exception e) {}
                        // The clicked row's context is cast to BaseActivity, so the list must be
                        // hosted in one or this throws.
                        ProviderModule.providePrimaryService().loadEmails(0, (BaseActivity) view.getContext(), token);
                    }

                    private void unregister() {
                        try {
                            BusProvider.getBus().unregister(this);
                        } catch (Exception e) {}
                    }

                    @Subscribe
                    public void onEmailsReadyEvent(AllEmailsReadyEvent e) {
                        // Both result handlers unregister first, so one tap handles at most one
                        // result.
                        unregister();
                        EmailsList emailsList = e.getEmailsList();

                        InboxDollarsApplication app = InboxDollarsApplication.appContext;
                        SharedPreferences pref = app.getPreferences();

                        // With no mailings the user is routed to the paid email info path.
                        // Otherwise the last mailing in the list is opened in
                        // PaidEmailDetailsFragment with its id and code, and only that branch
                        // records the clicked_confirm_paidemail preference.
                        if (null == emailsList
                                || CollectionUtils.isEmpty(emailsList.getMailings()) ) {

                            DeepLinkRouter.navigateWithState(
                                    app,
                                    pref,
                                    NavigationPath.PaidEmailInfo.getPath(),
                                    new PreferenceFlags(true, true, false));
                        } else {
                            List<Email> emails = emailsList.getMailings();
                            Email email = emails.get(emails.size() - 1);

                            pref.edit().putBoolean("clicked_confirm_paidemail", true).apply();

                            Bundle bundle = new Bundle();
                            bundle.putString("emailId", email.getId());
                            bundle.putString("emailCode", email.getCode());

                            PaidEmailDetailsFragment f = PaidEmailDetailsFragment.newInstance(bundle);
                            BusProvider.getNavigator().showFragment(f, false, true, true);
                        }
                    }

                    @Subscribe
                    public void onErrorEvent(ErrorEvent e) {
                        unregister();
                    }
                });
            }else{
                IVIcon.setImageResource(R.drawable.ic_complete);
            }

            v.setTag(Integer.valueOf(item.getSequence()));
            children.add(v);
        }

        // view for Play Arcade Games
        item = itemsWrapper.getPlayArcadeGames();
        if (item != null) {
            View v = inflater.inflate(R.layout.list_item_checklist, viewHolder.grpItems, false);

            ImageView IVIcon = (ImageView) v.findViewById(R.id.iv_icon);
            TextView TXTTitle = (TextView) v.findViewById(R.id.txt_title);
            TXTTitle.setText(item.getItem());

            if("0".equals(item.getItemCompleted())){
                IVIcon.setImageResource(R.drawable.ic_incomplete);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InboxDollarsApplication app = InboxDollarsApplication.appContext;
                        SharedPreferences pref = app.getPreferences();
                        // save that the user clicked on the Arcade item
                        pref.edit().putBoolean("clicked_arcade", true).apply();
                        BusProvider.getNavigator().showFragment(new ArcadeMenuHandler()
                                .createFragment(pref, null, null), false, true, true);
                    }
                });
            }else{
                IVIcon.setImageResource(R.drawable.ic_complete);
                ViewModelRegistry.get(SessionRequirement.class).setDebugMode(true);
            }

            v.setTag(Integer.valueOf(item.getSequence()));
            children.add(v);
        }

        // Tags are compared as strings, so order is lexicographic: sequences 1 to 9 sort
        // numerically, but 10 would sort before 2.
        Collections.sort(children, new Comparator<View>() {
            @Override
            public int compare(View o1, View o2) {
                return o1.getTag().toString().compareTo(o2.getTag().toString());
            }
        });

        // Rows are attached in sorted order, so the display follows sequence rather than the order
        // the items are built above.
        for (View View : children) {
            viewHolder.grpItems.addView(View);
        }
    }

    public class ToDoViewHolder extends ClickableViewHolder {

        @Bind(R.id.txt_incent)
        TextView txtIncent;

        @Bind(R.id.iv_incent_icon)
        View ivIncentIcon;

        @Bind(R.id.grp_items)
        ViewGroup grpItems;

        @Bind(R.id.grp_checklist_content)
        View grpChecklistContent;

        @Bind(R.id.grp_checklist_congratulations)
        View grpChecklistCongratulations;

        /**
         * Height of the row as inflated, captured before any bind can set it to 0, and used to
         * re-expand a collapsed row.
         */
        final int expandedHeight;

        public ToDoViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so the fields are set before onBindViewHolder
            // first uses them.
            ButterKnife.bind(this, itemView);
            // The row was inflated with its parent and not attached, so it carries layout params
            // whose height this reads.
            expandedHeight = itemView.getLayoutParams().height;
        }
    }
}
