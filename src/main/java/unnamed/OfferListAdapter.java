/*
 * ArrayAdapter that renders each offer as a row built from the given layout, with title, payout
 * text and thumbnail. Rows are recycled through a ViewHolder kept in the view's tag, so
 * findViewById runs only when a row is first inflated. addOffers appends a page of offers and asks
 * the list to redraw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.OffersList;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;

import java.util.List;

public class OfferListAdapter extends ArrayAdapter<Offer> {

    public static class ViewHolder {
        public TextView titleView;
        public ImageView thumbView;
        public TextView earnView;
    }

    public final LayoutInflater inflater;
    public final int layoutResource;

    public OfferListAdapter(Activity activity, int layoutResource, List<Offer> offers) {
        super(activity, layoutResource, offers);
        this.layoutResource = layoutResource;
        // Taken from the adapter's own context once, and reused for every row.
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addOffers(OffersList offersList) {
        for (Offer offer : offersList.getOffers()) {
            add(offer);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row position, so an offer's id changes if rows before it shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Offer offer = getItem(position);
        final ViewHolder holder;
        View view;
        // No recyclable row, so inflate one and cache its child views. Otherwise the holder is
        // read back from the tag, which assumes every recycled row came from this adapter's
        // layout.
        if (convertView == null) {
            holder = new ViewHolder();
            // parent supplies layout params only; the list itself adds the returned row.
            view = inflater.inflate(layoutResource, parent, false);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title_apps);
            holder.thumbView = (ImageView) view.findViewById(R.id.iv_thumb_apps);
            holder.earnView = (TextView) view.findViewById(R.id.tv_earn_apps);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        HeapInternal.suppress_android_widget_TextView_setText(holder.titleView, offer.name);
        // The server's full payout text wins. When it is null or empty, offer.payout is
        // substituted into the btn_earn format string instead.
        if (!TextUtils.isEmpty(offer.payoutFulltext)) {
            HeapInternal.suppress_android_widget_TextView_setText(holder.earnView, offer.payoutFulltext);
        } else {
            HeapInternal.suppress_android_widget_TextView_setText(holder.earnView,
                    String.format(getContext().getString(R.string.btn_earn), offer.payout));
        }
        // The thumbnail is requested on every bind, recycled rows included, so a reused row gets
        // the current offer's image URL.
        PicassoLoader.loadSimple(holder.thumbView, offer.imageUrl);
        return view;
    }
}
