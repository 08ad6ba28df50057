/*
 * View-binding class for the item_le_stat layout: a LinearLayout root with a progress bar, an
 * answer name and a percentage text. inflate inflates without attaching and adds the view to the
 * parent itself when asked. It then passes the root to bind, which looks up the three children in
 * order and throws naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class ItemLeStatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ProgressBar pbStat;
    @NonNull
    public final RobotoTextView tvAnswerName;
    @NonNull
    public final RobotoTextView tvStatPercent;

    public ItemLeStatBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbStat, @NonNull RobotoTextView tvAnswerName, @NonNull RobotoTextView tvStatPercent) {
        this.rootView = rootView;
        this.pbStat = pbStat;
        this.tvAnswerName = tvAnswerName;
        this.tvStatPercent = tvStatPercent;
    }

    @NonNull
    public static ItemLeStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself rather than the parent. With
        // attachToParent true, addView then needs a non-null parent.
        View inflate = inflater.inflate(R.layout.item_le_stat, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemLeStatBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup, so if pb_stat exists but tv_answer_name does not, the
        // exception reports tv_answer_name.
        int id = R.id.pb_stat;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_stat);
        if (progressBar != null) {
            id = R.id.tv_answer_name;
            RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(rootView, R.id.tv_answer_name);
            if (robotoTextView != null) {
                id = R.id.tv_stat_percent;
                RobotoTextView robotoTextView2 = (RobotoTextView) ViewBindings.findChildViewById(rootView, R.id.tv_stat_percent);
                if (robotoTextView2 != null) {
                    // Casts the root to LinearLayout, so the view passed to bind must be the
                    // layout's root and not a child.
                    return new ItemLeStatBinding((LinearLayout) rootView, progressBar, robotoTextView, robotoTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
