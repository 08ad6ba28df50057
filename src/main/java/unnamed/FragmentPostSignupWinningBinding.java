/*
 * View binding for fragment_post_signup_winning, a LinearLayout root holding a button and a reward
 * text view. bind looks up the button, then the text, by ID and throws NullPointerException naming
 * whichever is missing first. inflate creates the layout without attaching it, adds it to the
 * parent when asked, and binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class FragmentPostSignupWinningBinding implements ViewBinding {


    @NonNull
    public final Button chooseRewardButton;

    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final TextView rewardText;

    public FragmentPostSignupWinningBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.chooseRewardButton = button;
        this.rewardText = textView;
    }

    @NonNull
    public static FragmentPostSignupWinningBinding bind(@NonNull View view) {
        // Because i is set before each lookup, a missing btn_choose_your_reward is the one
        // reported even if txt_reward is also missing, since the text is then never searched for.
        int i = R.id.btn_choose_your_reward;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_choose_your_reward);
        if (button != null) {
            i = R.id.txt_reward;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_reward);
            if (textView != null) {
                return new FragmentPostSignupWinningBinding((LinearLayout) view, button, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentPostSignupWinningBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static FragmentPostSignupWinningBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the inflated root is appended to viewGroup, so viewGroup must not be null in
        // that case.
        View view = layoutInflater.inflate(R.layout.fragment_post_signup_winning, viewGroup, false);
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
