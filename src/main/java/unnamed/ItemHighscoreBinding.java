/*
 * View binding for a high-score list row. inflate creates the row without attaching it and passes
 * it to bind, which looks up the user image and then the name, rank and score text views, in that
 * order. If all four are found, they are stored with the root in final fields. The first missing
 * view stops the lookup, and its resource name goes into a NullPointerException message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

/**
 * View binding for {@code item_highscore.xml}.
 */
public final class ItemHighscoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView userScoreImage;

  @NonNull
  public final RobotoTextView nameText;

  @NonNull
  public final RobotoTextView rankText;

  @NonNull
  public final RobotoTextView scoreText;

  public ItemHighscoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView userScoreImage,
      @NonNull RobotoTextView nameText, @NonNull RobotoTextView rankText,
      @NonNull RobotoTextView scoreText) {
    this.rootView = rootView;
    this.userScoreImage = userScoreImage;
    this.nameText = nameText;
    this.rankText = rankText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighscoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind receives the row itself; the row is attached to
    // parent afterwards, and only when asked.
    View root = inflater.inflate(R.layout.item_highscore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighscoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the missing view;
      // for example, if tv_rank is absent, the message reports tv_rank and tv_score is never
      // searched.
      id = R.id.iv_user_score;
      ImageView userScoreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userScoreImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RobotoTextView nameText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      RobotoTextView rankText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      RobotoTextView scoreText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new ItemHighscoreBinding((LinearLayout) rootView, userScoreImage, nameText, rankText,
          scoreText);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
