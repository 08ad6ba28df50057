/*
 * Chooses the scratch view by platform level: API 24 (Nougat) and later get NougatScratchView,
 * earlier ones ScratchView, both returned as ScratchController.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.lanletix.android.inboxdollars.ui.views.scratch.NougatScratchView;
import com.lanletix.android.inboxdollars.ui.views.scratch.ScratchView;

public class ScratchViewFactory {

	public static ScratchController create(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return new NougatScratchView(context);
		} else {
			return new ScratchView(context);
		}
	}
}
