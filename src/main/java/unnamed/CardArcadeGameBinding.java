/*
 * View-binding class for the card_arcade_game layout, whose LinearLayout root holds a card with a
 * thumbnail, a title, a play button and a high-score group. inflate always inflates without
 * attaching and adds the view to the parent itself when asked. It then hands the root to bind,
 * which finds each required child by id and builds the binding only when all eight are present.
 * Fields are final and set once in the constructor, so a binding stays tied to the views of one
 * inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class CardArcadeGameBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout grpHighscore;
    @NonNull
    public final ImageView ivArcadeTrophy;
    @NonNull
    public final ImageView ivGameThumbnail;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RobotoButton tvGameAction;
    @NonNull
    public final TextView tvGameHighscore;
    @NonNull
    public final RobotoTextView tvGameTitle;
    @NonNull
    public final RobotoTextView tvHighscoreLbl;

    /**
     * Does no checking of its own. bind calls it only after every lookup has returned a non-null
     * view.
     */
    public CardArcadeGameBinding(@NonNull LinearLayout rootView, @NonNull RobotoButton tvGameAction, @NonNull CardView cardView, @NonNull RelativeLayout grpHighscore, @NonNull ImageView ivArcadeTrophy, @NonNull ImageView ivGameThumbnail, @NonNull TextView tvGameHighscore, @NonNull RobotoTextView tvGameTitle, @NonNull RobotoTextView tvHighscoreLbl) {
        this.rootView = rootView;
        this.tvGameAction = tvGameAction;
        this.cardView = cardView;
        this.grpHighscore = grpHighscore;
        this.ivArcadeTrophy = ivArcadeTrophy;
        this.ivGameThumbnail = ivGameThumbnail;
        this.tvGameHighscore = tvGameHighscore;
        this.tvGameTitle = tvGameTitle;
        this.tvHighscoreLbl = tvHighscoreLbl;
    }

    @NonNull
    public static CardArcadeGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardArcadeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflated root is returned rather than the
        // parent. Attaching is done by the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View inflate = inflater.inflate(R.layout.card_arcade_game, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CardArcadeGameBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup about to run, so when a lookup returns null the
        // exception below names that view. For example, if the button and card exist but
        // grp_highscore is absent, id is still R.id.grp_highscore when the chain falls through.
        int id = R.id.btn_play;
        // Each cast assumes the id sits on a view of the stated class. The play button is found
        // under btn_play, although its field is tvGameAction.
        RobotoButton robotoButton = (RobotoButton) ViewBindings.findChildViewById(rootView, R.id.btn_play);
        if (robotoButton != null) {
            id = R.id.card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_view);
            if (cardView != null) {
                id = R.id.grp_highscore;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.grp_highscore);
                if (relativeLayout != null) {
                    id = R.id.iv_arcade_trophy;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arcade_trophy);
                    if (imageView != null) {
                        id = R.id.iv_game_thumbnail;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_game_thumbnail);
                        if (imageView2 != null) {
                            id = R.id.tv_game_highscore;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_highscore);
                            if (textView != null) {
                                id = R.id.tv_game_title;
                                RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_title);
                                if (robotoTextView != null) {
                                    id = R.id.tv_highscore_label;
                                    RobotoTextView robotoTextView2 = (RobotoTextView) ViewBindings.findChildViewById(rootView, R.id.tv_highscore_label);
                                    if (robotoTextView2 != null) {
                                        // The root is cast to LinearLayout, so bind accepts only a
                                        // root of that type.
                                        return new CardArcadeGameBinding((LinearLayout) rootView, robotoButton, cardView, relativeLayout, imageView, imageView2, textView, robotoTextView, robotoTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup fails. getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
