/*
 * Data-binding class for the dialog_daily_list_congratulation layout, with fields for its icon,
 * title and message views. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload ends in ViewDataBinding.bind. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Since the class is abstract, the
 * object returned and cast here is always an instance of a subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class DialogDailyListCongratulationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * The argument order is fixed: imageView becomes iconImage, textView becomes titleText, and
     * textView2 becomes messageText. Two TextViews passed in swapped order still compile but put
     * the title and message in each other's fields.
     */
    public DialogDailyListCongratulationBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.titleText = textView;
        this.messageText = textView2;
    }

    @NonNull
    public static DialogDailyListCongratulationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDailyListCongratulationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDailyListCongratulationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the inflated root is attached to viewGroup; obj is the data-binding
        // component.
        return (DialogDailyListCongratulationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_daily_list_congratulation, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DialogDailyListCongratulationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attaching, so the layout's root gets no parent layout
        // params.
        return (DialogDailyListCongratulationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_daily_list_congratulation, null, false, obj);
    }

    public static DialogDailyListCongratulationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDailyListCongratulationBinding bind(@NonNull View view, @Nullable Object obj) {
        // Looks up or creates the binding for an already inflated view, keyed by this layout id.
        return (DialogDailyListCongratulationBinding) bind(obj, view, R.layout.dialog_daily_list_congratulation);
    }
}
