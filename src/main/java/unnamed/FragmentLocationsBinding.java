/*
 * View binding for the fragment_locations layout: a LinearLayout root with a progress bar, a
 * locations RecyclerView and an empty-state text view. bind checks the three children in that
 * order and throws on the first one missing. Both inflate overloads inflate the layout unattached
 * and then call bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class FragmentLocationsBinding implements ViewBinding {


    @NonNull
    public final TextView emptyText;


    @NonNull
    public final RecyclerView locationsList;


    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout rootView;

    public FragmentLocationsBinding(@NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.progressBar = progressBar;
        this.locationsList = recyclerView;
        this.emptyText = textView;
    }

    @NonNull
    public static FragmentLocationsBinding bind(@NonNull View view) {
        // i is reassigned before each lookup so the message names the missing view; with progress
        // and rw_locations present but txt_empty absent, the message is built from txt_empty's
        // resource name, which has the form package:type/entry.
        int i = R.id.progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
        if (progressBar != null) {
            i = R.id.rw_locations;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rw_locations);
            if (recyclerView != null) {
                i = R.id.txt_empty;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_empty);
                if (textView != null) {
                    // The root view is cast to LinearLayout, which throws ClassCastException for
                    // any other root type.
                    return new FragmentLocationsBinding((LinearLayout) view, progressBar, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentLocationsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static FragmentLocationsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false still lets viewGroup supply layout parameters; when z is true the
        // root is added afterwards, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.fragment_locations, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }


    @Override
    // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
