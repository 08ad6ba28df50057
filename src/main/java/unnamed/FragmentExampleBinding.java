/*
 * View binding for the fragment_example layout, whose root is itself a LinearLayout. inflate
 * creates the view and passes it to bind, which wraps it, so root and contentLayout refer to the
 * same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletix.android.inboxdollars.R;

public final class FragmentExampleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    public FragmentExampleBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the view afterwards only when asked; passing
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExampleBinding bind(@NonNull View rootView) {
        // Null is rejected with an exception that names the parameter, in spite of the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout contentLayout = (LinearLayout) rootView;

        return new FragmentExampleBinding((LinearLayout) rootView, contentLayout);
    }
}
