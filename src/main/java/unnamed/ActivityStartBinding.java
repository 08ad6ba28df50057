/*
 * Holds typed references to the start screen's RelativeLayout root and ten views found beneath it,
 * including an intro ViewPager with its circle indicator and four sign-in and sign-up buttons.
 * Both inflate overloads build the layout without attaching it through the inflater and then hand
 * the root to bind, so every binding made here comes out of bind. bind looks the children up by ID
 * in a fixed order and throws on the first one it cannot find. A binding it returns therefore has
 * no null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * The root passed to bind; bind casts it to RelativeLayout only after all child lookups succeed,
   * so a root of another type fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView welcomeImage;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final ViewPager introPager;

  @NonNull
  public final LinearLayout splashLayout;

  @NonNull
  public final RobotoButton signInButton;

  @NonNull
  public final RobotoButton signInBigButton;

  @NonNull
  public final RobotoButton signUpButton;

  @NonNull
  public final RobotoButton signUpBigButton;

  @NonNull
  public final RobotoTextView finalScreenText;

  public ActivityStartBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView welcomeImage,
      @NonNull CirclePageIndicator pagerIndicator, @NonNull ViewPager introPager,
      @NonNull LinearLayout splashLayout, @NonNull RobotoButton signInButton,
      @NonNull RobotoButton signInBigButton, @NonNull RobotoButton signUpButton,
      @NonNull RobotoButton signUpBigButton, @NonNull RobotoTextView finalScreenText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.welcomeImage = welcomeImage;
    this.pagerIndicator = pagerIndicator;
    this.introPager = introPager;
    this.splashLayout = splashLayout;
    this.signInButton = signInButton;
    this.signInBigButton = signInBigButton;
    this.signUpButton = signUpButton;
    this.signUpBigButton = signUpBigButton;
    this.finalScreenText = finalScreenText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent, when given, only supplies layout params
    // for the root, and the explicit addView does the attaching. Passing attachToParent true with
    // a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below while id still
    // holds the ID being searched for; only a full pass through all ten lookups returns from
    // inside the block.
    missingId: {
      id = R.id.content_frame_auto;
      // Searches the views below rootView; the result is cast by assignment, so a view with this
      // ID that is not a FrameLayout fails here with ClassCastException instead of reaching the
      // null check.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_welcome_screen;
      ImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      CirclePageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pagerIntroScreen;
      ViewPager introPager = ViewBindings.findChildViewById(rootView, id);
      if (introPager == null) {
        break missingId;
      }

      id = R.id.splash;
      LinearLayout splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }

      id = R.id.start_btn_sign_in;
      RobotoButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.start_btn_sign_in_big;
      RobotoButton signInBigButton = ViewBindings.findChildViewById(rootView, id);
      if (signInBigButton == null) {
        break missingId;
      }

      id = R.id.start_btn_sign_up;
      RobotoButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.start_btn_sign_up_big;
      RobotoButton signUpBigButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpBigButton == null) {
        break missingId;
      }

      id = R.id.tv_final_screen;
      RobotoTextView finalScreenText = ViewBindings.findChildViewById(rootView, id);
      if (finalScreenText == null) {
        break missingId;
      }

      return new ActivityStartBinding((RelativeLayout) rootView, contentFrame, welcomeImage,
          pagerIndicator, introPager, splashLayout, signInButton, signInBigButton, signUpButton,
          signUpBigButton, finalScreenText);
    }
    // Example: if the splash view is absent, the first four lookups succeed, the fifth breaks with
    // id left at R.id.splash, and getResourceName expands it to a full name ending in ":id/splash"
    // for the message; the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
