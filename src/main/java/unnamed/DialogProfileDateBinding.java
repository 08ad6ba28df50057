/*
 * Binds the profile date dialog layout, whose LinearLayout root holds the date-of-birth
 * DatePicker. inflate always inflates without attaching and then adds the root to the parent
 * itself, and bind checks that the picker exists before it builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class DialogProfileDateBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DatePicker datePicker;

    public DialogProfileDateBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProfileDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProfileDateBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs; when attachToParent is true, the parent must not be null.
        View root = inflater.inflate(R.layout.dialog_profile_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProfileDateBinding bind(@NonNull View rootView) {
        int id = R.id.dp_dateOfBirth;
        DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
        // Fails with the resource name of the missing id, so a layout that lacks the picker is
        // reported by name.
        if (datePicker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires the given view to be a LinearLayout.
        return new DialogProfileDateBinding((LinearLayout) rootView, datePicker);
    }
}
