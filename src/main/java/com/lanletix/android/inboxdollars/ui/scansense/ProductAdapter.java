/*
 * Shows a list of Product models in a RecyclerView, with one item_product row for each that shows
 * a name and a picture, and reports a tapped row through OnProductSelectedListener. The adapter
 * copies the given list. Each ProductViewHolder sets its click handler once, and bind records the
 * product it now shows, so a tap passes that product on.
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
import com.lanletix.android.inboxdollars.models.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    /**
     * This is the adapter's own copy, filled by the constructor. Unlike LocationAdapter, entries
     * are bound without a null check, so bind receives whatever the list holds.
     */
    public List<Product> products = new ArrayList<>();
    public OnProductSelectedListener listener;

    public ProductAdapter(List<Product> products, OnProductSelectedListener listener) {
        this.products.addAll(products);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bind(this.products.get(position));
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ProductViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public interface OnProductSelectedListener {
        void onProductSelected(Product product);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView imageView;
        public View groupView;
        /**
         * The last bound product, which a tap hands to the listener. It is null until bind runs.
         */
        public Product product;

        public ProductViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_picture);
            groupView = itemView.findViewById(R.id.grp_product);
            groupView.setOnClickListener(this::onGroupClick);
        }

        private void onGroupClick(View v) {
            // The tap is reported to HeapInternal before the listener is called.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            listener.onProductSelected(product);
        }

        public void bind(Product model) {
            product = model;
            HeapInternal.suppress_android_widget_TextView_setText(nameView, product.name);
            // Glide loads product.image and falls back to ic_product_default when the load fails,
            // and fitCenter scales the image to fit inside the view.
            Glide.with(imageView.getContext())
                    .load(product.image)
                    .error(R.drawable.ic_product_default)
                    .fitCenter()
                    .into(imageView);
        }
    }
}
