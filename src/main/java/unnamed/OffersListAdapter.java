/*
 * List adapter that shows Offer items in rows built from a caller-supplied layout, reusing row
 * views through a ViewHolder stored in each view's tag. Each row shows the offer name, a thumbnail
 * loaded from its URL and an earn label. Pending offers get an orange button with a track-earnings
 * label and a half-opacity title and thumbnail. Item ids are the offers' placement ids and are
 * declared stable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.OffersList;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;

import java.util.List;

public class OffersListAdapter extends ArrayAdapter<Offer> {

    public final int mLayoutResourceId;

    public SharedPreferences mPrefs;

    /**
     * Caches a row's three child views so recycled rows skip the findViewById calls.
     */
    public static class ViewHolder {

        public TextView titleView;

        public ImageView thumbView;

        public TextView earnView;

    }


    public final LayoutInflater inflater;

    public OffersListAdapter(Activity activity, int resource, List<Offer> offers) {
        super(activity, resource, offers);
        // The layout must contain tv_title_offers, iv_thumb_offers and tv_earn, because getView
        // sets every holder field it finds there.
        mLayoutResourceId = resource;
        mPrefs = InboxDollarsApplication.appContext.getPreferences();
        inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends each offer in list order, then notifies observers that the data changed.
     */
    public void addOffers(OffersList offersList) {
        for (Offer offer : offersList.getOffers()) {
            add(offer);
        }
        notifyDataSetChanged();

    }

    @Override
    public long getItemId(int position) {
        // Because hasStableIds returns true, each placement id must keep naming the same offer
        // across data changes and must not repeat within the list.
        return getItem(position).placementID;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = convertView;

        Offer model = getItem(position);

        // A null convertView means there is no recycled row: inflate one and store its holder in
        // the tag; otherwise the tag holds the holder from that earlier inflate.
        if (view == null) {
            holder = new ViewHolder();

            view = inflater.inflate(mLayoutResourceId, parent, false);

            holder.titleView = (TextView) view.findViewById(R.id.tv_title_offers);
            holder.thumbView = (ImageView) view.findViewById(R.id.iv_thumb_offers);
            holder.earnView = (TextView) view.findViewById(R.id.tv_earn);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        HeapInternal.suppress_android_widget_TextView_setText(holder.titleView, model.name);

        // Both branches set the background and the text, so a recycled row never keeps the
        // previous offer's styling.
        if (model.isPending) {
            holder.earnView
                    .setBackgroundResource(R.drawable.selector_inbox_dollars_orange_btn);
            HeapInternal.suppress_android_widget_TextView_setText(holder.earnView, R.string.track_earnings);
        } else {
            holder.earnView.setBackgroundResource(R.drawable.selector_inbox_dollars_btn);

            HeapInternal.suppress_android_widget_TextView_setText(holder.earnView, model.payoutFulltext);
        }

        PicassoLoader.loadSimple(holder.thumbView, model.imageUrl);

        // Pending offers are dimmed to 0.5, while others are reset to 1.0 so that a recycled row
        // loses any earlier dimming; the earn label is left at full opacity.
        float alpha = model.isPending ? .5f : 1.0f;
        holder.titleView.setAlpha(alpha);
        holder.thumbView.setAlpha(alpha);

        return view;
    }

}
