/*
 * Defines the result states a store screen can report: recent, all-store and search lists, a
 * search miss, details and add-to-list results, and favorite add and remove. Each nested class
 * extends ViewState.Success rather than StoreUiState. Code must therefore match them as
 * ViewState.Success or by their own class, because a when over StoreUiState does not reach them.
 */
package unnamed

import android.widget.CheckBox
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.newBase.ViewState

sealed class StoreUiState : ViewState() {
    /**
     * The explicit toString replaces the one a data class generates, so logs show the On-prefixed
     * name.
     */
    data class RecentSuccess(override val data: List<Merchant>) : ViewState.Success<List<Merchant>>(data) {
        override fun toString(): String {
            return "OnRecentSuccess(data=$data)"
        }
    }

    data class AllStoresSuccess(override val data: List<Merchant>) : ViewState.Success<List<Merchant>>(data) {
        override fun toString(): String {
            return "OnAllStoresSuccess(data=$data)"
        }
    }

    data class SearchStoresSuccess(override val data: List<Merchant>) :
        ViewState.Success<List<Merchant>>(data) {
        override fun toString(): String {
            return "OnSearchStoresSuccess(data=$data)"
        }
    }

    /**
     * Carries a String instead of a merchant list.
     */
    data class SearchStoresNotFound(override val data: String) : ViewState.Success<String>(data) {
        override fun toString(): String {
            return "OnSearchStoresNotFound(data=$data)"
        }
    }

    /**
     * Details and add-to-list results both carry a TabsModel and differ only by class.
     */
    data class DetailsSuccess(override val data: TabsModel) : ViewState.Success<TabsModel>(data) {
        override fun toString(): String {
            return "OnDetailsSuccess(data=$data)"
        }
    }

    data class AddToListSuccess(override val data: TabsModel) : ViewState.Success<TabsModel>(data) {
        override fun toString(): String {
            return "OnAddToListSuccess(data=$data)"
        }
    }

    /**
     * Carries the CheckBox that was toggled, so equality follows that CheckBox reference, since
     * View does not override equals.
     */
    data class AddStoreToFavorite(val btn: CheckBox) : ViewState.Success<CheckBox>(btn) {
        override fun toString(): String = "OnAddStoreToFavorite(btn=$btn)"
    }

    data class RemoveStoreFromFavorite(val btn: CheckBox) : ViewState.Success<CheckBox>(btn) {
        override fun toString(): String = "OnRemoveStoreFromFavorite(btn=$btn)"
    }

}
