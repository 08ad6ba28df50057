/*
 * Abstract data-binding class for the activity_activities_list_details layout, holding typed,
 * final references to eight of its views. Callers get an instance only through the static bind and
 * inflate methods. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated overloads that take one. Those pass the layout id to
 * ViewDataBinding and cast its result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.R;

public abstract class ActivitiesListDetailsBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ScrollView detailsScroll;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText2;

    /**
     * Stores each view argument in the field of the same name. The first three arguments go
     * unchanged to ViewDataBinding, whose int parameter is the number of locally observed fields.
     */
    public ActivitiesListDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, ConstraintLayout rootLayout, View divider, RecyclerView itemList, ScrollView detailsScroll, TextView titleText2, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.itemList = itemList;
        this.detailsScroll = detailsScroll;
        this.titleText2 = titleText2;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static ActivitiesListDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitiesListDetailsBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding's protected bind takes the component first and the view second, the
        // reverse of this method's parameter order.
        return (ActivitiesListDetailsBinding) bind(obj, view, R.layout.activity_activities_list_details);
    }

    @NonNull
    public static ActivitiesListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitiesListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitiesListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflation happens inside ViewDataBinding with this layout's id. parent and
        // attachToParent are passed through unchanged, with the same meaning as in
        // LayoutInflater.inflate.
        return (ActivitiesListDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_activities_list_details, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivitiesListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToParent false, so the
        // returned binding's root is not attached to any view group.
        return (ActivitiesListDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_activities_list_details, null, false, component);
    }
}
