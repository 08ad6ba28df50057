/*
 * View binding for item_available_account, whose whole layout is a single RobotoButton, so
 * rootButton and accountButton refer to the same object. inflate creates it unattached, adds it to
 * the parent when asked, and bind wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;

public final class ItemAvailableAccountBinding implements ViewBinding {

    @NonNull
    public final RobotoButton accountButton;

    @NonNull
    public final RobotoButton rootButton;

    public ItemAvailableAccountBinding(@NonNull RobotoButton rootButton, @NonNull RobotoButton accountButton) {
        this.rootButton = rootButton;
        this.accountButton = accountButton;
    }

    @NonNull
    public static ItemAvailableAccountBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a root that is not a
        // RobotoButton fails the cast with ClassCastException.
        if (view != null) {
            RobotoButton robotoButton = (RobotoButton) view;
            return new ItemAvailableAccountBinding(robotoButton, robotoButton);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemAvailableAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static ItemAvailableAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true requires a non-null viewGroup, which receives the button through addView.
        View view = layoutInflater.inflate(R.layout.item_available_account, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }


    @Override
    // androidx.viewbinding.ViewBinding
    @NonNull
    public RobotoButton getRoot() {
        return this.rootButton;
    }
}
