/*
 * View binding for list_item_text_only, whose whole layout is one TextView. bind casts the root
 * and stores it as both rootText and textView, so the two fields always point to the same object.
 * inflate inflates without attaching, adds the view to the parent only on request, and then binds
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletix.android.inboxdollars.R;

public final class ListItemTextOnlyBinding implements ViewBinding {
    @NonNull
    public final TextView rootText;

    @NonNull
    public final TextView textView;

    public ListItemTextOnlyBinding(@NonNull TextView rootText, @NonNull TextView textView) {
        this.rootText = rootText;
        this.textView = textView;
    }

    @NonNull
    public static ListItemTextOnlyBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView". A root that is not
        // a TextView throws ClassCastException at the cast.
        if (rootView != null) {
            // The layout's root is the text view itself
            TextView textView = (TextView) rootView;
            return new ListItemTextOnlyBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ListItemTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. When attachToParent is true the parent must not
        // be null.
        View view = inflater.inflate(R.layout.list_item_text_only, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootText;
    }
}
