/*
 * Dismisses its BaseBottomSheetFragment after the inherited swipe handling reports a downward
 * swipe.
 */
package com.lanletix.android.inboxdollars.newBase

import android.content.Context
import unnamed.SwipeTouchListener

class BottomSheetDismissDialog(val fragment: BaseBottomSheetFragment<*>, context: Context): SwipeTouchListener(context) {

    override fun onSwipeDown() {
        super.onSwipeDown()
        fragment.dismiss()
    }
}
