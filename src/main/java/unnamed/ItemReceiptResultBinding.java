/*
 * Data-binding class for item_receipt_result, exposing a manual review button, title and
 * description text views and an offer image. Overloads without a binding component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the layout ID and cast the result
 * to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ItemReceiptResultBinding extends ViewDataBinding {

    @NonNull
    public final Button manualReviewBtn;

    @NonNull
    public final TextView descriptionText;


    @NonNull
    public final ImageView offerImage;


    @NonNull
    public final TextView titleText;

    /**
     * The two TextView parameters are positional, title before description, so swapping them would
     * compile but mix up the fields; the int passes unchanged to the ViewDataBinding constructor.
     */
    public ItemReceiptResultBinding(Object obj, View view, int i, Button button, TextView titleView, ImageView imageView, TextView descriptionView) {
        super(obj, view, i);
        this.manualReviewBtn = button;
        this.titleText = titleView;
        this.offerImage = imageView;
        this.descriptionText = descriptionView;
    }

    public static ItemReceiptResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }


    @Deprecated
    public static ItemReceiptResultBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemReceiptResultBinding) ViewDataBinding.bind(obj, view, R.layout.item_receipt_result);
    }

    @NonNull
    public static ItemReceiptResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());

    }


    /**
     * With z true the new root is added to viewGroup; with z false, viewGroup only shapes its
     * layout parameters.
     */
    @NonNull
    public static ItemReceiptResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());

    }


    @Deprecated
    @NonNull
    public static ItemReceiptResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemReceiptResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_receipt_result, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemReceiptResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as the four-argument form with no parent and no attach, so the root comes back
        // detached.
        return (ItemReceiptResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_receipt_result, null, false, obj);
    }
}
