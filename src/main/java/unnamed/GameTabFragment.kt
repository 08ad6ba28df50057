/*
 * Sets up the game tab as a Hilt-injected offers list. It gives its own GameViewModel, the
 * FREE_OFFERS list attribute, PSB location 800 and an analytics name read from string resources.
 */
package unnamed

import androidx.fragment.app.viewModels

import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.viewmodel.GameViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameTabFragment : HiltBaseOffersListFragment() {
    override val gameViewModel: GameViewModel by viewModels()

    override fun getListAttribute() = "FREE_OFFERS"

    override fun getPsbLocationId() = 800

    override fun getAnalyticsName(): String =
        InboxDollarsApplication.instance.getString(R.string.discover_tab_analytics)
}
