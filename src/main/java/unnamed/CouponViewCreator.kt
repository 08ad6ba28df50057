/*
 * Inflates a layout id under a parent ViewGroup without attaching it to that parent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object CouponViewCreator : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
}
