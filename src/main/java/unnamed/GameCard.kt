/*
 * Draws a fixed-height, clickable card that summarises a game offer: its image, a deadline badge,
 * its title, the next goal, a money progress bar and a side panel with the next award. GameCard
 * reads the offer once per composition, filters and orders its goals, and finds the first goal not
 * yet completed. That index drives both the "next goal" line and the award panel text. NextAward
 * and ProgressBar are the two sub-panels it composes. GameCardPreview builds fixture data only for
 * the design-time preview.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.models.Goal
import com.lanletix.android.inboxdollars.models.OfferPost
import com.teltelin.swagbucksmobile.model.repository.model.response.Completions
import com.teltelin.swagbucksmobile.view.ui.theme.BlueStone
import com.teltelin.swagbucksmobile.view.ui.theme.Elephant
import com.teltelin.swagbucksmobile.view.ui.theme.PastelGreen

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Opting in to the experimental Material API is needed because the clickable Card overload with
 * onClick is used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GameCard(offer: OfferPost, onGameClicked: () -> Unit) {
    val earned = offer.totalEarned
    val total = offer.payout
    // The goals are copied into a list so that indexOf in the filter below can look up each goal's
    // position in the offer's own order, not its sorted position.
    val allGoals = offer.goals.toList()
    // Goals without payout are dropped unless they came first in the offer's original order
    val goals = allGoals.sortedBy { it.goalGroupID }.filter { goal ->
        goal.payout != 0 || allGoals.indexOf(goal) == 0
    }
    // The index is -1 when every kept goal is completed or the filtered list is empty, so allDone
    // also covers an offer with no goals.
    val idx = goals.indexOfFirst { !it.completed }
    val allDone = idx == -1
    val daysLeft = offer.daysToComplete
    // The whole 110 dp card is the tap target, so onGameClicked fires wherever the card is
    // pressed.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(110.dp),
        onClick = onGameClicked,
        backgroundColor = Elephant,
        elevation = 8.dp,
        shape = RoundedCornerShape(8.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // The left column takes 77% of the row width. NextAward is composed after it, so its
            // fillMaxWidth only gets the space left over.
            Column(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(0.77f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The box spans 60% of the row height and stacks the image at its top and the
                    // deadline badge at its bottom.
                    Box(
                        modifier = Modifier.fillMaxHeight(0.6f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A value that contains "http" anywhere is used as is. Any other value is
                        // treated as a relative path, so "aa/x.jpg" becomes the base URL followed
                        // by "aa/x.jpg". A null image gives an empty model string.
                        val imageUrl = offer.image?.let {
                            if (it.contains("http")) {
                                it
                            } else ApiConstants.getImageBaseUrl() + it
                        } ?: ""
                        AsyncImage(
                            modifier = Modifier
                                .size(96.dp, 48.dp)
                                .align(Alignment.TopCenter)
                                .clip(RoundedCornerShape(8.dp)),
                            model = imageUrl,
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds
                        )

                        // The range is inclusive, so the badge shows for 0 through 5 days.
                        // Negative values and anything above 5 hide it.
                        if (daysLeft in 0..5) {
                            Card(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter),
                                backgroundColor = Color.Red,
                                shape = RoundedCornerShape(50.dp)
                            ) {
                                // daysLeft is passed twice: once as the count that picks the
                                // plural form, and once as the format argument, so 3 selects the
                                // "other" form with 3 filled in.
                                val text =
                                    pluralStringResource(id = R.plurals.days_left, count = daysLeft, daysLeft)
                                Text(
                                    text = text,
                                    modifier = Modifier.padding(horizontal = 10.dp),
                                    style = TextStyle(
                                        fontFamily = FontFamily(Font(R.font.opensans_regular)),
                                        fontWeight = FontWeight(400),
                                        fontSize = 12.sp,
                                        lineHeight = 15.sp,
                                        color = Color.White
                                    ),
                                    maxLines = 1
                                )
                            }
                        }
                    }

                    Column(
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
                    ) {
                        // A null header shows as an empty line. Long titles are cut to one line
                        // with an ellipsis.
                        Text(
                            text = offer.header ?: "",
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.opensans_bold)),
                                fontWeight = FontWeight(700),
                                fontSize = 14.sp,
                                lineHeight = 18.sp,
                                color = Color.White
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        Text(
                            text = if (allDone) "" else goals[idx].description.let {
                                if (it.isNullOrEmpty()) "" else stringResource(
                                    R.string.next_goal,
                                    it
                                )
                            },
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.opensans_regular)),
                                fontWeight = FontWeight(400),
                                fontSize = 14.sp,
                                lineHeight = 18.sp,
                                color = Color.White
                            ),
                            modifier = Modifier.padding(bottom = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                // This draws nothing when the payout total is zero or negative, so the column then
                // holds only the image row.
                ProgressBar(earned, total)
            }

            // The branch order matters. A zero-payout first goal still pending shows the install
            // label. Because && short-circuits, goals[-1] is never read when idx is -1.
            if (idx == 0 && goals[idx].payout == 0) {
                NextAward(stringResource(id = R.string.install_game))
            } else if (!allDone) {
                // A null formattedPayout shows just "+", the same text as the all-done case below.
                NextAward("+" + (goals[idx].formattedPayout ?: ""))
            } else {
                NextAward("+")
            }

        }
    }
}

/**
 * The preview builds one offer whose first goal is an unfinished zero-payout install step. If it
 * stays first after sorting, the card shows the install label in the award panel.
 */
@Preview
@Composable
fun GameCardPreview() {
    //TestData
    val goal1 = Goal(
        3864,
        "Install Game",
        completed = false,
        payout = 0,
        totalEarned = 0,
        completions = ArrayList()
    )
    val goal2 = Goal(
        3864,
        "Reach Level 4",
        "300 SB",
        false,
        0,
        2,
        ArrayList<Completions>()
    )
    val goal3 = Goal(
        3864,
        "Reach Level 15",
        "300 SB",
        false,
        0,
        2,
        ArrayList<Completions>()
    )
    val goal4 = Goal(
        3864,
        "Reach Level 32",
        "3000 SB",
        false,
        0,
        2,
        ArrayList<Completions>()
    )
    val goal5 = Goal(
        3864,
        "Make an in-app purchase",
        "500 SB*",
        false,
        0,
        2,
        ArrayList<Completions>()
    )

    val goalData = listOf(goal1, goal2, goal3, goal4, goal5)
    val now = Date()
    // This is a timestamp 40 days from now, passed positionally into the offer fixture.
    val futureMillis = now.time + TimeUnit.DAYS.toMillis(40)


    // The arguments are positional, so their order must follow the OfferPost constructor exactly.
    val testItem = OfferPost(
        "*SB will appear as Pending for 7 days after reaching Levels 12, 17 and 21 within 30 days. Must be a new user of Galaxy\u2122 Armada app to earn *SB. Offer may only be redeemed (1) one time per user. This offer is presented to you by Rewardly on behalf of a third party merchant or sponsor (\"Merchant\"), which advises us when the offer is completed and a reward should be issued. Rewardly has not evaluated and does not endorse Merchant's views, policies, products or services, which you are encouraged to evaluate for yourself. Have questions? Please contact the Rewardly Help Center.",
        ArrayList(),
        goalData,
        "aa/aa9a5ec9-5040-4e35-9082-f3682b5972ab.jpg",
        -1,
        0,
        "Play Roll Party\u2122",
        0,
        "",
        10,
        "Roll the dice with all your friends in a fun, new social board game experience! Install the app and complete levels and purchase to earn Up to 4,100 SB!",
        "",
        arrayListOf(
            "In-app purchases and upgrades are available.",
            "Awards will Pend for 7 days after completing Levels 4, 15 and 32.",
            "Must be a new user of Roll Party\u2122 app to earn award.",
            "Available Devices \n<b>iPad, iPhone, Android<b>"
        ),
        false,
        0,
        false,
        "",
        "",
        true,
        futureMillis,
        4100,
        false,
        false,
        "/?cmd=oh-offer-click&placementID=65919&offerID=19883&trkId=p65919&mid=1005348255&aoch=d403fbbf6f17d6ccc13c661a73fcea74560b2676",
        "Lorem ipsum dolor sit amet",
        0L,
    )

    // An empty click lambda is enough here, because the preview only renders.
    GameCard(offer = testItem, onGameClicked = {  })
}

/**
 * This panel has rounded corners on the right side only, so it sits flush against the card content
 * on its left. It stacks a fixed label over the payout text, both centered.
 */
@Composable
fun NextAward(payout: String) {
    return Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(
                BlueStone,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 8.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 8.dp
                )
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.next_award),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.opensans_regular)),
                fontWeight = FontWeight(400),
                fontSize = 12.sp,
                lineHeight = 15.sp,
                color = Color.White,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = payout,
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.opensans_bold)),
                fontWeight = FontWeight(700),
                fontSize = 14.sp,
                lineHeight = 18.sp,
                color = Color.White,
                textAlign = TextAlign.Center
            )
        )
    }
}


@Composable
fun ProgressBar(earned: Int, total: Int) {
    // A zero or negative total returns before any layout, which also avoids dividing by zero
    // below.
    if (total <= 0) return
    // The ratio is earned over total. For example, 1025 of 4100 gives 0.25. An earned amount above
    // the total gives a value above 1.
    val progress = earned.toFloat() / total

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth(),
            color = PastelGreen,
            backgroundColor = Color.White,
            strokeCap = StrokeCap.Round
        )

        // "%,d" groups digits using the default locale, so in an English locale 1025 and 4100
        // become "$1,025  / $4,100 ", with two spaces before the slash and one trailing space.
        val text = "$" + "%,d".format(earned) + "  / $" + "%,d".format(total) + " "
        Text(
            text = text,
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.opensans_regular)),
                fontWeight = FontWeight(400),
                fontSize = 12.sp,
                lineHeight = 15.sp,
                color = Color.White
            )
        )
    }
}
