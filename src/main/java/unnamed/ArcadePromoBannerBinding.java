/*
 * View binding for the arcade_promo_banner layout, exposing its LinearLayout root and three
 * required RobotoTextView children as final fields. Both inflate overloads build the tree and then
 * call bind, which looks up each child by ID and throws if one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class ArcadePromoBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView freeGamesText;

  @NonNull
  public final RobotoTextView freeGamesPercText;

  @NonNull
  public final RobotoTextView playGamesText;

  public ArcadePromoBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView freeGamesText, @NonNull RobotoTextView freeGamesPercText,
      @NonNull RobotoTextView playGamesText) {
    this.rootView = rootView;
    this.freeGamesText = freeGamesText;
    this.freeGamesPercText = freeGamesPercText;
    this.playGamesText = playGamesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadePromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadePromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view; any attaching happens next, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.arcade_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadePromoBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first child
    // not found, and later lookups are skipped.
    missingId: {
      id = R.id.tv_free_games;
      RobotoTextView freeGamesText = ViewBindings.findChildViewById(rootView, id);
      if (freeGamesText == null) {
        break missingId;
      }

      id = R.id.tv_free_games_perc;
      RobotoTextView freeGamesPercText = ViewBindings.findChildViewById(rootView, id);
      if (freeGamesPercText == null) {
        break missingId;
      }

      id = R.id.tv_play_games;
      RobotoTextView playGamesText = ViewBindings.findChildViewById(rootView, id);
      if (playGamesText == null) {
        break missingId;
      }

      // Reached only when all three children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ArcadePromoBannerBinding((LinearLayout) rootView, freeGamesText, freeGamesPercText,
          playGamesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
