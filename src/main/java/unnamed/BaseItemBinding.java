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
 * Abstract data binding for R.layout.list_item_activity_incomplete; ToggleLinkItemBinding is the implementation DataBinderMapperImpl
 * creates. The views are named after their ids and come in the order ToggleLinkItemBinding passes them.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView expandIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView labelText;

    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button actionButton, android.widget.ImageView expandIcon, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView ivIcon, android.widget.TextView descriptionText, android.widget.TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.expandIcon = expandIcon;
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
    }

    @NonNull
    public static BaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_activity_incomplete, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseItemBinding bind(@NonNull View view) {
        return (BaseItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_activity_incomplete);
    }
}
