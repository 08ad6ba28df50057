/*
 * A store details tab that shares the hosting activity's StoreDetailsViewModel, so state set by
 * the activity or by sibling fragments is visible here. Setup and rendering do nothing. It offers
 * no menu: the resource id is 0 and selections return false. Its screen name and title are this
 * class's simple name.
 */
package unnamed

import android.view.MenuItem
import androidx.fragment.app.activityViewModels
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.newBase.BaseFragment
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsViewModel

class StoreDetailsTabFragment :
    BaseFragment<StoreDetailsTabBinding, StoreDetailsViewModel>(R.layout.fragment_store_details_tab) {

    override val viewModel by activityViewModels<StoreDetailsViewModel>()

    override fun setupViews() {
    }

    override fun getScreenName(): String = StoreDetailsTabFragment::class.java.simpleName
    /**
     * The log tag uses the runtime class, so a subclass reports its own name, unlike the screen
     * name and title.
     */
    override fun getLogTag(): String = javaClass.simpleName
    override fun getTitle(): String = StoreDetailsTabFragment::class.java.simpleName
    override fun render(state: ViewState) {
    }

    override fun onMenuItemSelected(item: MenuItem?): Boolean {
        return false
    }

    override fun getMenuResId(): Int {
        return 0
    }
}
