/*
 * Tab-controller activity whose only change is to supply the bottom-navigation layout.
 */
package unnamed;

import com.lanletix.android.inboxdollars.R;

public class BottomNavigationActivity extends MainTabController {

	@Override
	public int getLayoutId() {
		return R.layout.activity_bottom_navigation;
	}
}
