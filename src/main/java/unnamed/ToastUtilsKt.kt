/*
 * Provides long-duration toast helpers, exposed to Java under the ToastUtilsKt class name. The
 * Activity and Fragment variants skip a null message and return null.
 */
@file:JvmName("ToastUtilsKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun showToast(context: Context, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun Activity.showActivityToast(message: String?): Unit? {
    return message?.let {
        showToast(this, it)
    }
}

fun Fragment.showFragmentToast(message: String?): Unit? {
    return message?.let {
        showToast(requireContext(), it)
    }
}
