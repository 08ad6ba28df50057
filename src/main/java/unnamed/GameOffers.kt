package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.models.OfferPost

/**
 * The "your games" row at the top of the games list: the member's games with a completed goal,
 * as cards in the order given. Shows nothing while the list is empty. hasMore is the caller's
 * paging flag; the row draws the same either way.
 */
@Composable
fun GameOffers(offers: List<OfferPost>, hasMore: Boolean, onOfferClick: (String) -> Unit) {
    if (offers.isEmpty()) {
        return
    }
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(
            text = stringResource(R.string.your_games),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(offers) { offer ->
                Box(modifier = Modifier.width(300.dp)) {
                    GameCard(offer) { onOfferClick(offer.placementId.toString()) }
                }
            }
        }
    }
}

/**
 * Fixed rows of the paged games list: the loading row shown while a page loads, and the footer.
 */
object OfferListSlots {

    fun loadingItem(): @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

    fun footerItem(): @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().height(24.dp))
    }
}
