/*
 * Composable sections for a game offer details screen, each drawing one part of an `OfferPost`:
 * description, disclaimer, payout header, next goal, goal progress and a bulleted list of notes.
 * Free-text fields are treated as HTML: newlines become `<br />`, `HtmlCompat` parses the result,
 * and the parsed text is wrapped in a `SpannableString` and turned into an `AnnotatedString` for
 * Compose. `GameMetadata` and `GameProgressAndGoals` hold the display logic, deriving expiry,
 * completion and progress from the offer's day count, goal flags and cent amounts. Each preview
 * takes the object returned by `samplePost.clone()` and sometimes changes fields on it to reach a
 * particular branch.
 */
package unnamed

import android.text.SpannableString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.models.Goal
import com.lanletix.android.inboxdollars.models.OfferPost
import com.teltelin.swagbucksmobile.view.ui.theme.Flirt
import com.teltelin.swagbucksmobile.view.ui.theme.ForestGreen
import com.teltelin.swagbucksmobile.view.ui.theme.PastelGreen
import com.teltelin.swagbucksmobile.view.ui.theme.textErrorRed
import com.teltelin.swagbucksmobile.view.ui.theme.BlueLagoon
import unnamed.AppFontsHolder.openSansFamily

/**
 * Hanging indent for the bullet list in `GameThingsToKnow`: the first line starts at 0 and wrapped
 * lines start 12sp in, so continuation text sits to the right of the bullet.
 */
val paragraphStyle = ParagraphStyle(
    textIndent = TextIndent(firstLine = 0.sp, restLine = 12.sp)
)

@Composable
fun GameDescription(copy: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GameDetailSectionText(text = stringResource(id = R.string.description))
        GameDetailSectionBox(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            // Raw newlines are replaced with `<br />` because HTML parsing folds them into spaces.
            // `FROM_HTML_MODE_COMPACT` separates block elements with single newlines rather than
            // blank lines.
            val spannedText = SpannableString(
                HtmlCompat.fromHtml(
                    copy.replace("\n", "<br />"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            )
            val annotatedString = spannedText.toAnnotatedString(Color.White)

            ExpandableAnnotatedText(
                text = annotatedString,
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = openSansFamily
            )
        }
    }
}

@Composable
@Preview
fun GameDescriptionPreview() {
    GameDescription(samplePost.clone().copy)
}

@Composable
fun GameDisclaimer(disclaimer: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike `GameDescription`, the disclaimer is drawn as plain section text under the title,
        // with a fixed 10dp gap and no section box.
        GameDetailSectionText(text = stringResource(id = R.string.disclaimer))
        Spacer(modifier = Modifier.height(10.dp))
        // Uses the same newline-to-`<br />` and HTML conversion as the description, drawn smaller
        // (14sp) at regular weight.
        GameDetailSectionAnnotatedText(
            text =
            SpannableString(
                HtmlCompat.fromHtml(
                    disclaimer.replace("\n", "<br />"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            ).toAnnotatedString(Color.White),
            fontSize = 14.sp,
            fontWeight = FontWeight.W400
        )
    }
}

@Composable
@Preview
fun GameDisclaimerPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GameDisclaimer(samplePost.clone().disclaimer)
    }
}

/**
 * Draws one of two headers, chosen from expiry, completion and `enabled`. `onButtonClick` serves
 * only the banner's text button. `onClick` receives the offer link and the `enabled` flag, so the
 * caller decides what a click means.
 */
@Composable
fun GameMetadata(
    offer: OfferPost,
    enabled: Boolean,
    onButtonClick: () -> Unit = {},
    onClick: (String, Boolean) -> Unit
) {
    // Zero or negative days count as expired. For example, `daysToComplete = 0` is expired, while
    // `1` is still active.
    val offerExpired = offer.daysToComplete <= 0
    // `all` is true on an empty list, so an offer with no goals counts as complete and shows the
    // congratulations banner.
    val offerComplete = offer.goals.all { it.completed }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Completion shows the banner whatever `enabled` is, but expiry shows it only when
        // `enabled` is true. For example, `daysToComplete = 0` with `enabled = false` falls
        // through to the payout row with the "get now" label.
        if ((offerExpired && enabled) || offerComplete) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = offer.header,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )
                    // Completion wins over expiry here and in the icon below, so a finished offer
                    // whose days have run out still reads as congratulations.
                    Text(
                        text = if (offerComplete) {
                            stringResource(id = R.string.congrats_game_details)
                        } else {
                            stringResource(id = R.string.offer_expired_game_details)
                        }
                    )
                }
                Icon(
                    painter = painterResource(
                        id = if (offerComplete) {
                            R.drawable.ic_game_detail_checkmark
                        } else {
                            R.drawable.ic_game_detail_clock
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(48.dp),
                    tint = Color.Unspecified
                )
            }
            // Zero content padding lines the button content up with the left edge of the header
            // text above it.
            TextButton(
                onClick = onButtonClick,
                contentPadding = PaddingValues(0.dp)
            ) {
                ButtonContent()
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // `payoutAmount` is in cents: 1250 / 100f gives 12.5, which formats to "Earn
                    // up to $12.50".
                    Text(
                        text = "Earn up to $" + "%.2f".format(offer.payoutAmount / 100f),
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight.Bold,
                        color = Flirt,
                        fontSize = 20.sp
                    )
                }
                // The `enabled` flag picks both the label ("play game" or "get now") and the
                // second argument passed to `onClick`.
                Button(
                    onClick = { onClick(offer.link, enabled) },
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Flirt)
                ) {
                    Text(
                        modifier = Modifier.padding(vertical = 2.dp),
                        text = if (enabled) {
                            stringResource(id = R.string.play_game)
                        } else {
                            stringResource(id = R.string.get_now)
                        },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = openSansFamily
                    )
                }
            }
            Text(
                text = offer.header,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        }

        // The countdown shows only for an active, unfinished, enabled offer with 14 days or fewer
        // left. Days 6–14 are green and 1–5 red: 5 is red, 6 is green, and 15 shows nothing.
        if (!offerExpired && !offerComplete && offer.daysToComplete <= 14 && enabled) {
            Text(
                text = stringResource(id = R.string.days_left_to_complete, offer.daysToComplete),
                color = if (offer.daysToComplete > 5) {
                    ForestGreen
                } else {
                    textErrorRed
                },
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
@Preview
fun GameMetadataExpiredPreview() {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        val offer = samplePost.clone()
        // Zero days puts the preview in the expired state; together with `enabled = true` this
        // draws the clock banner.
        offer.daysToComplete = 0
        GameMetadata(offer, true, onClick = { _, _ -> })
    }
}

@Composable
@Preview
fun GameMetadataPreview() {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        val offer = samplePost.clone()
        GameMetadata(offer, true, onClick = { _, _ -> })
    }
}

/**
 * Both the description and the payout are optional: a null description drops the bold line, and a
 * null or empty payout drops the green amount.
 */
@Composable
fun GameNextGoal(goal: Goal) {
    GameDetailSectionBox {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 makes the text column take all the width the payout text doesn't need,
            // which keeps the amount pinned to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                GameDetailSectionText(text = stringResource(id = R.string.next_goal_game_details))
                goal.description?.let {
                    GameDetailSectionText(text = it, fontWeight = FontWeight.Bold)
                }
            }
            goal.formattedPayout?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = it.toString(),
                        color = PastelGreen,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = openSansFamily
                    )
                }
            }

        }
    }
}

@Composable
@Preview
fun GameNextGoalPreview() {
    GameNextGoal(samplePost.clone().goals[0])
}

@Composable
fun GameProgressAndGoals(offer: OfferPost) {
    val totalPayout = offer.payoutAmount
    val totalEarned = offer.totalEarned
    // A zero or negative total payout yields 0 instead of dividing by it. For example, 300 earned
    // of 1200 gives 0.25, a quarter-filled bar.
    val progressPercentage = if (totalPayout > 0) {
        totalEarned.toFloat() / totalPayout
    } else {
        0f
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            GameDetailSectionText(text = stringResource(id = R.string.goal_progress))
            // Both amounts are cents converted to dollars: 300 and 1200 render as "$3.00/$12.00".
            val totalEarnedString = "%.2f".format(offer.totalEarned / 100f)
            val maxPayoutString = "%.2f".format(offer.payoutAmount / 100f)
            GameDetailSectionText(
                text = "\$$totalEarnedString/\$$maxPayoutString",
                fontSize = 14.sp
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        LinearProgressIndicator(
            progress = progressPercentage,
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp)),
            color = PastelGreen,
            backgroundColor = Color.White,
            strokeCap = StrokeCap.Round,
        )
        Spacer(modifier = Modifier.height(16.dp))
        GameDetailSectionBoxNoPadding {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first goal is always listed, even when it pays nothing; later zero-payout
                // goals are skipped entirely.
                offer.goals.forEachIndexed { index, goal ->
                    // Goals after the first one are only listed when they pay out
                    if (index != 0 && goal.payout == 0) {
                        return@forEachIndexed
                    }
                    Row(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(
                                id = if (goal.completed) {
                                    R.drawable.ic_game_detail_checkmark
                                } else {
                                    R.drawable.ic_game_detail_unchecked
                                }
                            ),
                            contentDescription = "",
                            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                            tint = Color.Unspecified
                        )
                        // A null description renders as empty text. Description and spacer split
                        // the leftover width 3:1, while the payout column takes only the width its
                        // content needs.
                        GameDetailSectionText(
                            text = goal.description ?: "",
                            modifier = Modifier.weight(3f)
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        goal.formattedPayout?.let {
                            // Any goal after the first that gets here already has a nonzero
                            // payout, so this check only ever hides the amount for a first goal
                            // paying 0. That goal's row still shows its icon and description.
                            if (it.isNotEmpty() && (goal.payout != 0 || index != 0)) {
                                Column(
                                    modifier = Modifier.padding(end = 16.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.End
                                ) {
                                    Text(
                                        text = it.toString(),
                                        color = PastelGreen,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = openSansFamily
                                    )
                                    // The "completed" caption sits under the amount, so a goal
                                    // whose payout column is hidden shows no caption even when it
                                    // is done.
                                    if (goal.completed) {
                                        GameDetailSectionText(
                                            text = stringResource(R.string.completed),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.W400
                                        )
                                    }
                                }
                            }
                        }

                    }
                    // Compared against the last index of the full goal list, not the last row
                    // drawn, so every rendered row gets a divider except the final goal's.
                    if (index != offer.goals.lastIndex) {
                        Divider(
                            color = BlueLagoon,
                            thickness = 1.dp
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun GameProgressAndGoalsInProgressPreview() {
    val offer = samplePost.clone()
    // Indexes 0 and 1, so this preview needs the sample to hold at least two goals.
    offer.goals[0].completed = true
    offer.goals[1].completed = true
    GameProgressAndGoals(offer)
}

@Composable
@Preview
fun GameProgressAndGoalsPreview() {
    val offer = samplePost.clone()
    // A negative payout exercises the zero-progress branch. The label then reads "$…/$-0.01",
    // since -1 / 100f is -0.01.
    offer.payoutAmount = -1
    GameProgressAndGoals(offer)
}

/**
 * Emits the title and the box as separate children with no container of its own, so how they stack
 * depends on the caller's layout; the preview wraps them in a `Column`.
 */
@Composable
fun GameThingsToKnow(thingsToKnow: ArrayList<String>) {
    GameDetailSectionText(text = stringResource(id = R.string.important_things_to_know))
    GameDetailSectionBox(alignment = Alignment.TopStart) {
        val annotatedString = buildAnnotatedString {
            thingsToKnow.forEach {
                // Blank entries are skipped, so they produce no empty bullet.
                if (it.isNullOrBlank()) {
                    return@forEach
                }
                // Each entry gets its own paragraph style, which starts a new paragraph, so
                // entries land on separate lines without an explicit newline. Wrapped lines pick
                // up the 12sp hanging indent.
                withStyle(style = paragraphStyle) {
                    // The bullet and two tabs come before the converted HTML, inside the same
                    // paragraph as the entry text.
                    append('\u2022')
                    append("\t\t")
                    append(
                        SpannableString(
                            HtmlCompat.fromHtml(
                                it.replace("\n", "<br />"),
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                        ).toAnnotatedString(Color.White)
                    )
                }
            }
        }
        GameDetailSectionAnnotatedText(text = annotatedString)
    }
}

@Composable
@Preview
fun GameThingsToKnowPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val offer = samplePost.clone()
        GameThingsToKnow(offer.thingsToKnow)
    }
}
