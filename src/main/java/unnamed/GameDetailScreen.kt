/*
 * Renders a Compose detail page for an offer post, with preview composables that each pass in a
 * changed copy of a sample post. GameDetailPage draws a collapsing header image with a back button
 * layered above it, then a white panel whose corner shape and upward offset follow the toolbar's
 * collapse state. It checks whether any goal is completed and uses that to enable the metadata
 * section and to choose which sections appear and in what order. The back and offer-action
 * callbacks pass through to GameMetadata unchanged.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage

import com.lanletix.android.inboxdollars.models.Goal
import com.lanletix.android.inboxdollars.models.OfferPost
import com.teltelin.swagbucksmobile.model.repository.model.response.Completions
import com.teltelin.swagbucksmobile.view.ui.theme.BlueLagoon

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import me.onebone.toolbar.CollapsingToolbar
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

//region Preview data

val samplePost = OfferPost(
  "*SB will appear as Pending for 7 days after reaching Levels 12, 17 and 21 within 30 days. Must be a new user of Star Trek™ Fleet Command app to earn *SB. Offer may only be redeemed (1) one time per user. This offer is presented to you by Pointville on behalf of a third party merchant or sponsor (\"Merchant\"), which advises us when the offer is completed and a reward should be issued. Pointville has not evaluated and does not endorse Merchant's views, policies, products or services, which you are encouraged to evaluate for yourself. Have questions? Please contact the Pointville Help Center.",
  arrayListOf(),
  listOf(
    Goal(3864, "Install Game", completed = false, payout = 0, totalEarned = 0, completions = arrayListOf()),
    Goal(3864, "Reach Level 4", "300 SB", false, 0, 2, arrayListOf<Completions>()),
    Goal(3864, "Reach Level 15", "300 SB", false, 0, 2, arrayListOf<Completions>()),
    Goal(3864, "Reach Level 32", "3000 SB", false, 0, 2, arrayListOf<Completions>()),
    Goal(3864, "Make an in-app purchase", "500 SB*", false, 0, 2, arrayListOf<Completions>())),
  "aa/aa9a5ec9-5040-4e35-9082-f3682b5972ab.jpg",
  -1,
  0,
  "Play Dice With Buddies™",
  0,
  "",
  10,
  "Roll the dice with all your friends in a fun, new social board game experience! Install the app and complete levels and purchase to earn Up to 4,100 SB!",
  "",
  arrayListOf(
    "In-app purchases and upgrades are available.",
    "Awards will Pend for 7 days after completing Levels 4, 15 and 32.",
    "Must be a new user of Dice With Buddies™ app to earn award.",
    "Available Devices \n<b>iPad, iPhone, Android<b>"),
  false,
  0,
  false,
  "",
  "",
  true,
  Date().time + TimeUnit.DAYS.toMillis(40),
  4100,
  false,
  false,
  "/?cmd=oh-offer-click&placementID=65919&offerID=19883&trkId=p65919&mid=MEMBER_ID&aoch=AOCH_TOKEN",
  "Lorem ipsum dolor sit amet",
  0L
)
//endregion

//region Preview

@Preview
@Composable
fun GameDetailPreview() {
  // Each preview starts from samplePost.clone() and sets fields only on the value that call
  // returns.
  GameDetailPage(post = samplePost.clone())
}

@Preview
@Composable
fun GameDetailPreviewCompleted() {
  // Marking every goal completed makes hasCompletedGoal true and leaves no incomplete goal for the
  // next-goal filter, so GameNextGoal is skipped.
  GameDetailPage(post = samplePost.clone().apply { goals?.forEach { it.completed = true } })
}

@Preview
@Composable
fun GameDetailPreviewContinuePlaying() {
  // The first three goals are completed, so the page takes the completed-goal branch and may show
  // a next goal from the remaining two.
  GameDetailPage(post = samplePost.clone().apply {
    goals?.get(0)?.completed = true
    goals?.get(1)?.completed = true
    goals?.get(2)?.completed = true
    totalEarned = 600
    endDate = Date().time + TimeUnit.DAYS.toMillis(15)
  })
}

@Preview
@Composable
fun GameDetailPreviewContinuePlayingExpiring() {
  // This is the same setup as the previous preview except that endDate is 7 days ahead instead of
  // 15.
  GameDetailPage(post = samplePost.clone().apply {
    goals?.get(0)?.completed = true
    goals?.get(1)?.completed = true
    goals?.get(2)?.completed = true
    totalEarned = 600
    endDate = Date().time + TimeUnit.DAYS.toMillis(7)
  })
}

@Preview
@Composable
fun GameDetailPreviewExpired() {
  GameDetailPage(post = samplePost.clone().apply {
    // endDate is set 5 days in the past, and the sample goals are left as constructed.
    endDate = Date().time - TimeUnit.DAYS.toMillis(5)
  })
}

@Preview
@Composable
fun GameDetailPreviewReadMore() {
  GameDetailPage(post = samplePost.clone().apply {
    // The longer copy appears only in the no-completed-goal branch, where GameDescription is
    // drawn; nothing in this preview marks a goal completed.
    copy = "Roll the dice with all your friends in a fun, new social board game experience! Install the app and complete levels and purchase to earn Up to 4,100 SB!\n" +
           "-Level 4 to earn 300 SB " +
           "-Level 15 to earn an additional 300 SB " +
           "-Level 32 to earn an additional 3,000 SB " +
           "-Make an in-app purchase to earn an additional 500 SB!*"
  })
}
//endregion

@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun GameDetailPage(
  post: OfferPost?,
  onBackClick: () -> Unit = {},
  onOfferAction: (String, Boolean) -> Unit = { _, _ -> },
) {

  // The remembered scaffold state supplies offsetY and toolbarState.height, and the two values
  // below are derived from them on each recomposition.
  val state = rememberCollapsingToolbarScaffoldState()
  // True as soon as at least one goal has completed set; it controls both GameMetadata's enabled
  // flag and the branch below.
  val hasCompletedGoal = post?.goals?.find { it.completed } != null
  // Fades from 1 when expanded to 0 when collapsed; with height 180 and offsetY -90, alpha = 1 -
  // (-90 / -180) = 0.5.
  val alpha = 1f - (state.offsetY / (state.toolbarState.height * -1f))
  // Becomes true once the toolbar has scrolled by its full height, for example abs(-180) >= 180.
  val pinned = state.toolbarState.height <= abs(state.offsetY)

  Box(modifier = Modifier.fillMaxSize()) {
    // The button is declared before the scaffold, so without zIndex(2f) the scaffold would be
    // drawn over it.
    IconButton(
      onClick = onBackClick,
      content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) },
      modifier = Modifier
        .align(Alignment.TopStart)
        .zIndex(2f) // Define Z-index for the back icon
    )

    CollapsingToolbarScaffold(
      modifier = Modifier
        .fillMaxSize()
        .background(color = Color.White),
      state = state,
      scrollStrategy = ScrollStrategy.EnterAlwaysCollapsed,
      toolbar = {
        CollapsingToolbar(
          collapsingToolbarState = state.toolbarState
        ) {
          // A relative path such as "aa/....jpg" gets the API image base URL prepended, while any
          // value containing "http" is used as is. A null image gives an empty model.
          val imageModel = post?.image?.let {
            if (!it.contains("http")) ApiConstants.getImageBaseUrl() + it else it
          } ?: ""

          AsyncImage(
            model = imageModel,
            contentDescription = "",
            modifier = Modifier
              .height(180.dp)
              .fillMaxWidth(),
            contentScale = ContentScale.Crop
          )
        }
      },
    ) {
      // The top corners are rounded while the header shows and square once it is pinned, so the
      // panel meets the top edge flat.
      val shape = if (!pinned) RoundedCornerShape(
        topStart = 25.dp,
        topEnd = 25.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
      ) else RectangleShape
      // At alpha 1 the panel is lifted 25dp, the same as the corner radius, so it overlaps the
      // bottom of the image. At alpha 0 the offset is 0.
      Column(
        modifier = Modifier
          .zIndex(2f)
          .offset(y = (alpha * -25).dp)
          .clip(shape = shape)
          .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // onBackClick is also wired to GameMetadata's button, and the metadata section is enabled
        // only after a goal is completed.
        post?.let {
          GameMetadata(
            offer = it,
            enabled = hasCompletedGoal,
            onButtonClick = onBackClick,
            onClick = onOfferAction
          )
        }

        // Only this inner column scrolls, and the metadata above it stays fixed within the panel.
        Column(
          modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(BlueLagoon)
            .padding(16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          post?.let {
            // Before any goal is completed, the page leads with the description and things to
            // know. Afterwards it leads with the next goal and progress.
            if (!hasCompletedGoal) {
              it.copy?.let { description ->
                GameDescription(copy = description)
              }
              // An empty thingsToKnow list skips the section instead of drawing an empty one.
              it.thingsToKnow.takeIf { list -> list.isNotEmpty() }?.let { list ->
                GameThingsToKnow(
                  thingsToKnow = list
                )
              }
              GameProgressAndGoals(
                offer = it
              )
            } else {
              // Content once any goal is completed; the first goal always qualifies, later ones need a payout value
              val nextGoal = it.goals
                .filterIndexed { index, goal -> (index == 0 || goal.payout != 0) && !goal.completed }
                .firstOrNull()
              // For example, with goal 0 completed and goal 1 incomplete with a payout of 300,
              // goal 1 is chosen. If every incomplete goal after index 0 has payout 0, the result
              // is null and no next-goal section appears.
              if (nextGoal != null) {
                GameNextGoal(goal = nextGoal)
              }
              GameProgressAndGoals(
                offer = it
              )
              it.thingsToKnow.takeIf { list -> list.isNotEmpty() }?.let { list ->
                GameThingsToKnow(
                  thingsToKnow = list
                )
              }
            }
            // Both branches end with the disclaimer, and a blank string omits it.
            it.disclaimer.takeIf { disclaimer -> disclaimer.isNotBlank() }?.let { disclaimer ->
              GameDisclaimer(
                disclaimer = disclaimer
              )
            }
          }

          // This keeps 60dp of empty space after the last section at the bottom of the scrolling
          // column.
          Spacer(modifier = Modifier.height(60.dp))
        }
      }
    }

  }
}
