package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the daily goals tray included in the bottom navigation layout (view_daily_goals_tray). The
 * tray's meters are looked up by id by {@code DailyTrayPresenter}, so only the root is held here.
 */
public final class DailyListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DailyListBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DailyListBinding(rootView);
  }
}
