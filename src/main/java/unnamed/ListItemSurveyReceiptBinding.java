package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

/**
 * The type List item survey receipt binding.
 */
public abstract class ListItemSurveyReceiptBinding extends ViewDataBinding {
    /**
     * The Amount text.
     */
    @NonNull
    public final TextView amountText;
    /**
     * The Date text.
     */
    @NonNull
    public final TextView dateText;
    /**
     * The Divider.
     */
    @NonNull
    public final View divider;
    /**
     * The Group.
     */
    @NonNull
    public final Group group;
    /**
     * The Status text.
     */
    @NonNull
    public final TextView statusText;
    /**
     * The Submit button.
     */
    @NonNull
    public final Button submitButton;
    /**
     * The Title text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Instantiates a new List item survey receipt binding.
     *
     * @param component   the component
     * @param view        the view
     * @param localFieldCount the local field count
     * @param submitButton    the submit button
     * @param divider         the divider
     * @param group           the group
     * @param titleText       the title text
     * @param dateText        the date text
     * @param amountText      the amount text
     * @param statusText      the status text
     */
    public ListItemSurveyReceiptBinding(Object component, View view, int localFieldCount,
            Button submitButton, View divider, Group group, TextView titleText,
            TextView dateText, TextView amountText, TextView statusText) {
        // localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from
        // it.
        super(component, view, localFieldCount);
        // Every view reference is final and set once here; subclasses receive them already
        // resolved.
        this.submitButton = submitButton;
        this.divider = divider;
        this.group = group;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    /**
     * Inflate list item survey receipt binding.
     *
     * @param inflater the inflater
     * @return the list item survey receipt binding
     */
    @NonNull
    public static ListItemSurveyReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, set through DataBindingUtil, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate list item survey receipt binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @return the list item survey receipt binding
     */
    @NonNull
    public static ListItemSurveyReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true needs a non-null root, because ViewDataBinding inflates into that
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate list item survey receipt binding.
     *
     * @param inflater        the inflater
     * @param root            the root
     * @param attachToRoot    the attach to root
     * @param bindingComponent the binding component
     * @return the list item survey receipt binding
     */
    @NonNull
    @Deprecated
    public static ListItemSurveyReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object bindingComponent) {
        // Inflates list_item_survey_receipt and returns the generated binding for it; the layout
        // id ties this class to that one layout.
        return ViewDataBinding.<ListItemSurveyReceiptBinding>inflateInternal(inflater,
                R.layout.list_item_survey_receipt, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate list item survey receipt binding.
     *
     * @param inflater        the inflater
     * @param bindingComponent the binding component
     * @return the list item survey receipt binding
     */
    @NonNull
    @Deprecated
    public static ListItemSurveyReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<ListItemSurveyReceiptBinding>inflateInternal(inflater, R.layout.list_item_survey_receipt, null, false, bindingComponent);
    }

    /**
     * Bind list item survey receipt binding.
     *
     * @param view the view
     * @return the list item survey receipt binding
     */
    public static ListItemSurveyReceiptBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind list item survey receipt binding.
     *
     * @param view            the view
     * @param bindingComponent the binding component
     * @return the list item survey receipt binding
     */
    @Deprecated
    public static ListItemSurveyReceiptBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is only valid when the view was inflated from list_item_survey_receipt; the
        // layout id picks the matching binding class.
        return (ListItemSurveyReceiptBinding)bind(bindingComponent, view, R.layout.list_item_survey_receipt);
    }
}
