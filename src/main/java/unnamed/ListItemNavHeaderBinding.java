/*
 * Binds the list_item_nav_header layout, a LinearLayout root holding an account image, two header
 * items, six text views and three account rows. inflate creates the tree and passes its root to
 * bind. bind locates all twelve children by id in a fixed order and either builds the binding or
 * throws for the first child it cannot find. After that the views are reached only through the
 * public final fields set by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class ListItemNavHeaderBinding implements ViewBinding {
    /**
     * This is the layout's root, returned by getRoot, and the twelve other fields are views found
     * by id beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView drawerImgAccount;

    @NonNull
    public final RelativeLayout headerItemOne;

    @NonNull
    public final RelativeLayout headerItemTwo;

    @NonNull
    public final RobotoTextView textView1;

    @NonNull
    public final RobotoTextView textView2;

    @NonNull
    public final RobotoTextView tvBtnHeaderLogout;

    @NonNull
    public final RobotoTextView tvCurrentEarnings;

    @NonNull
    public final RobotoTextView tvCurrentSweeps;

    @NonNull
    public final RobotoTextView tvHeaderUserName;

    @NonNull
    public final LinearLayout userAccountLog;

    @NonNull
    public final LinearLayout userAccountName;

    @NonNull
    public final LinearLayout userAccountProfile;

    /**
     * Takes views already located by bind and stores them without checks, so a direct caller must
     * supply matching views of the right types.
     */
    public ListItemNavHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView drawerImgAccount, @NonNull RelativeLayout headerItemOne,
            @NonNull RelativeLayout headerItemTwo, @NonNull RobotoTextView textView1,
            @NonNull RobotoTextView textView2, @NonNull RobotoTextView tvBtnHeaderLogout,
            @NonNull RobotoTextView tvCurrentEarnings, @NonNull RobotoTextView tvCurrentSweeps,
            @NonNull RobotoTextView tvHeaderUserName, @NonNull LinearLayout userAccountLog,
            @NonNull LinearLayout userAccountName, @NonNull LinearLayout userAccountProfile) {
        this.rootView = rootView;
        this.drawerImgAccount = drawerImgAccount;
        this.headerItemOne = headerItemOne;
        this.headerItemTwo = headerItemTwo;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.tvBtnHeaderLogout = tvBtnHeaderLogout;
        this.tvCurrentEarnings = tvCurrentEarnings;
        this.tvCurrentSweeps = tvCurrentSweeps;
        this.tvHeaderUserName = tvHeaderUserName;
        this.userAccountLog = userAccountLog;
        this.userAccountName = userAccountName;
        this.userAccountProfile = userAccountProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root has no parent until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for it; passing false
        // keeps the returned view the layout's own root, which bind needs, and attachment happens
        // below.
        View root = inflater.inflate(R.layout.list_item_nav_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNavHeaderBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when a break leaves the block it still names the
        // missing view.
        int id;
        // Every null lookup breaks to the throw after this block and skips the remaining lookups,
        // so the return inside is reached only when all twelve views are found. For example, if
        // user_account_name is missing, the first ten lookups succeed and id stays at
        // user_account_name's value, so the exception names it; user_account_profile is never
        // looked up.
        missingId: {
            id = R.id.drawer_img_account;
            ImageView drawerImgAccount = ViewBindings.findChildViewById(rootView, id);
            if (drawerImgAccount == null) {
                break missingId;
            }

            id = R.id.header_item_one;
            RelativeLayout headerItemOne = ViewBindings.findChildViewById(rootView, id);
            if (headerItemOne == null) {
                break missingId;
            }

            id = R.id.header_item_two;
            RelativeLayout headerItemTwo = ViewBindings.findChildViewById(rootView, id);
            if (headerItemTwo == null) {
                break missingId;
            }

            // textView1 and textView2 are found by ids of the same names. Their place in this
            // sequence matters only for which id is reported when several views are missing.
            id = R.id.textView1;
            RobotoTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            RobotoTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_btn_header_logout;
            RobotoTextView tvBtnHeaderLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnHeaderLogout == null) {
                break missingId;
            }

            id = R.id.tv_current_earnings;
            RobotoTextView tvCurrentEarnings = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentEarnings == null) {
                break missingId;
            }

            id = R.id.tv_current_sweeps;
            RobotoTextView tvCurrentSweeps = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentSweeps == null) {
                break missingId;
            }

            id = R.id.tv_header_user_name;
            RobotoTextView tvHeaderUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderUserName == null) {
                break missingId;
            }

            id = R.id.user_account_log;
            LinearLayout userAccountLog = ViewBindings.findChildViewById(rootView, id);
            if (userAccountLog == null) {
                break missingId;
            }

            id = R.id.user_account_name;
            LinearLayout userAccountName = ViewBindings.findChildViewById(rootView, id);
            if (userAccountName == null) {
                break missingId;
            }

            id = R.id.user_account_profile;
            LinearLayout userAccountProfile = ViewBindings.findChildViewById(rootView, id);
            if (userAccountProfile == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of another type throws
            // ClassCastException.
            return new ListItemNavHeaderBinding((LinearLayout) rootView, drawerImgAccount,
                    headerItemOne, headerItemTwo, textView1, textView2, tvBtnHeaderLogout,
                    tvCurrentEarnings, tvCurrentSweeps, tvHeaderUserName, userAccountLog,
                    userAccountName, userAccountProfile);
        }
        // getResourceName gives the full package:id/entry name, which goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
