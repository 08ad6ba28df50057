/*
 * View binding for the streaks calendar fragment layout: a NestedScrollView root holding a
 * calendar view, a streak list, a close icon, and several title, description and bonus text views.
 * inflate builds the layout and passes it to bind. bind looks up every required child by id in a
 * fixed order and fails on the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.lanletix.android.inboxdollars.R;

public final class FragmentStreaksCalendarBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final View backgroundDescription;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView listStreaks;

  @NonNull
  public final TextView txtStreakDescription;

  @NonNull
  public final TextView txtStreakTitle;

  @NonNull
  public final TextView txtStreaksCalendar;

  @NonNull
  public final TextView txtTotalBonus;

  @NonNull
  public final TextView txtTotalBonusValue;

  /**
   * Stores each view as given. The argument order matches the order in which bind looks the views
   * up and passes them.
   */
  public FragmentStreaksCalendarBinding(@NonNull NestedScrollView root,
      @NonNull View backgroundDescription, @NonNull CalendarView calendarView,
      @NonNull View dividerTitle, @NonNull ImageView ivClose, @NonNull RecyclerView listStreaks,
      @NonNull TextView txtStreakDescription, @NonNull TextView txtStreakTitle,
      @NonNull TextView txtStreaksCalendar, @NonNull TextView txtTotalBonus,
      @NonNull TextView txtTotalBonusValue) {
    this.root = root;
    this.backgroundDescription = backgroundDescription;
    this.calendarView = calendarView;
    this.dividerTitle = dividerTitle;
    this.ivClose = ivClose;
    this.listStreaks = listStreaks;
    this.txtStreakDescription = txtStreakDescription;
    this.txtStreakTitle = txtStreakTitle;
    this.txtStreaksCalendar = txtStreaksCalendar;
    this.txtTotalBonus = txtTotalBonus;
    this.txtTotalBonusValue = txtTotalBonusValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStreaksCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreaksCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_streaks_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreaksCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup writes id first, so when a child is absent the break leaves id naming exactly
    // that child. For example, if background_description exists but calendar_view does not, the
    // exception names calendar_view and the later ids are never checked.
    missingId: {
      id = R.id.background_description;
      // Typed as plain View, so a view of any type with this id is accepted.
      View backgroundDescription = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDescription == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // The generic result is assigned to the declared type. A different widget class with this id
      // therefore fails with ClassCastException, not with the missing-view error.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_streaks;
      RecyclerView listStreaks = ViewBindings.findChildViewById(rootView, id);
      if (listStreaks == null) {
        break missingId;
      }

      id = R.id.txt_streak_description;
      TextView txtStreakDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStreakDescription == null) {
        break missingId;
      }

      id = R.id.txt_streak_title;
      TextView txtStreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStreakTitle == null) {
        break missingId;
      }

      id = R.id.txt_streaks_calendar;
      TextView txtStreaksCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtStreaksCalendar == null) {
        break missingId;
      }

      id = R.id.txt_total_bonus;
      TextView txtTotalBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBonus == null) {
        break missingId;
      }

      id = R.id.txt_total_bonus_value;
      TextView txtTotalBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBonusValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast to NestedScrollView.
      return new FragmentStreaksCalendarBinding((NestedScrollView) rootView, backgroundDescription,
          calendarView, dividerTitle, ivClose, listStreaks, txtStreakDescription, txtStreakTitle,
          txtStreaksCalendar, txtTotalBonus, txtTotalBonusValue);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
