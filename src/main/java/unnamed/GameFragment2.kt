/*
 * Hilt-injected offers-list fragment that gives its base class an empty attribute, location id
 * 800, a localized analytics title read from the application context, and a GameViewModel scoped
 * to this fragment.
 */
package unnamed

import androidx.fragment.app.viewModels
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.viewmodel.GameViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameFragment2 : HiltBaseOffersListFragment() {
    private val viewModel by viewModels<GameViewModel>()
    override fun getAttribute() = ""
    override fun getLocationId() = 800
    override fun getAnalyticsTitle(): String = InboxDollarsApplication.appContext.getString(R.string.discover_tab_analytics)
    /**
     * Hands the fragment-scoped view model, created lazily on first access, to the base class
     * through its abstract property.
     */
    override val gameViewModel: GameViewModel get() = viewModel
}
