/*
 * Shows a list of Location models in a RecyclerView, with one inflated item_location row for each,
 * and reports taps through OnLocationSelectedListener. The adapter keeps its own copy of the list.
 * Each LocationViewHolder sets its click handler once, when it is created. After that, bind stores
 * the current Location and fills in the name, the city and zip, the address, a product count and
 * an award range, then loads the logo with Glide. A tap on the row passes the last bound Location
 * to the listener given to the constructor.
 */
package com.lanletix.android.inboxdollars.ui.scansense;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.Location;
import com.lanletix.android.inboxdollars.models.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    /**
     * Only the constructor's addAll fills this list, so later changes to the caller's list are not
     * seen here. getItemCount and binding both read from it.
     */
    public List<Location> locations = new ArrayList<>();

    public OnLocationSelectedListener listener;

    public LocationAdapter(List<Location> locations, OnLocationSelectedListener listener) {
        this.locations.addAll(locations);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        // Null entries are skipped, and the holder's views and stored location stay as they were.
        if (locations.get(position) != null) {
            holder.bind(locations.get(position));
        }
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(Location location);
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView logoView;
        public TextView cityView;
        public TextView addressView;
        public TextView itemsView;
        public TextView awardView;
        public View groupView;

        /**
         * bind sets this and onGroupClick reads it, so a click reports whichever Location this
         * recycled holder last showed.
         */
        public Location location;

        public LocationViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            logoView = itemView.findViewById(R.id.iv_logo);
            cityView = itemView.findViewById(R.id.tv_city);
            addressView = itemView.findViewById(R.id.tv_address);
            itemsView = itemView.findViewById(R.id.tv_items);
            awardView = itemView.findViewById(R.id.tv_award);
            groupView = itemView.findViewById(R.id.grp_location);
            groupView.setOnClickListener(v -> onGroupClick(v));
        }

        public void bind(Location model) {
            location = model;
            HeapInternal.suppress_android_widget_TextView_setText(nameView, location.name);
            // String.format prints a null city or zip as the text "null".
            String cityText = String.format("%s %s", model.city, model.zip);
            HeapInternal.suppress_android_widget_TextView_setText(cityView, cityText);
            HeapInternal.suppress_android_widget_TextView_setText(addressView, location.address);
            // Lowest single award and the sum of all awards at this location
            double awardLow = 0, awardHigh = 0;
            int items = 0;
            // With no products list, items stays 0 and both awards stay 0, so the row reads
            // "($0.00)".
            if (location.products != null) {
                items = location.products.size();
                for (Product product : location.products) {
                    double award = product.getAward();
                    // awardLow starts at 0 and is treated as unset. For example, awards 1.50, 2.00
                    // and 0.50 set awardLow to 1.50 and then to 0.50, and give awardHigh 4.00.
                    if (awardLow == 0 || awardLow > award) {
                        awardLow = award;
                    }
                    awardHigh += award;
                }
            }
            // items selects the plural form and is also the value formatted into it.
            HeapInternal.suppress_android_widget_TextView_setText(itemsView, itemsView.getContext().
                    getResources().
                    getQuantityString(R.plurals.text_items, items, items));

            // Equal values mean a single product or none, shown as one amount such as "($1.25)".
            // Otherwise the awards above show as "($0.50 - $4.00)". The default locale decides the
            // decimal separator.
            String text = awardLow == awardHigh ?
                    String.format(Locale.getDefault(), "($%.2f)", awardHigh) :
                    String.format(Locale.getDefault(), "($%.2f - $%.2f)", awardLow, awardHigh);
            HeapInternal.suppress_android_widget_TextView_setText(awardView, text);
            // If the logo fails to load, Glide shows ic_location_default instead, and fitCenter
            // scales the image to fit inside the view.
            Glide.with(logoView.getContext())
                    .load(model.logo)
                    .error(R.drawable.ic_location_default)
                    .fitCenter()
                    .into(logoView);
        }

        public void onGroupClick(View v) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            listener.onLocationSelected(location);
        }
    }
}
