/*
 * Builds a "more games" list section in Compose: a header that shows the current sort choice, a
 * modal bottom sheet for picking a new one, and a card for each offer. The header and the sheet
 * share one MutableState<SortOption> that the caller supplies. The sheet edits a local draft and
 * writes it back only when the results button is pressed, so closing the sheet any other way
 * leaves the sort unchanged. Offer cards turn relative image paths into full URLs and pass clicks
 * upward as the placement id string. Two previews wire sample state and offers together.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.models.OfferPost
import com.teltelin.swagbucksmobile.view.ui.theme.Gray90
import com.teltelin.swagbucksmobile.view.ui.theme.primaryColor
import com.teltelin.swagbucksmobile.view.ui.theme.textCTAGreen

import unnamed.ApiConstants
import unnamed.AppFontsHolder
import unnamed.samplePost
import unnamed.RoundedCTA
import unnamed.SortOption

/**
 * Previews the sheet alone, with a fixed MOST_POPULAR state and a no-op dismiss, so pressing the
 * button changes only that remembered state.
 */
@Preview
@Composable
fun BottomSheetPreview() {
    val state = remember { mutableStateOf(SortOption.MOST_POPULAR) }
    MoreGamesBottomSheet(
        selected = state,
        onDismiss = {}
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreGamesBottomSheet(selected: MutableState<SortOption>, onDismiss: () -> Unit) {
    // Setting skipPartiallyExpanded to true opens the sheet straight to full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The draft is seeded from selected.value when the sheet enters composition, and radio taps
    // change only this draft. MoreGamesHeader removes the sheet from composition on dismiss, so
    // each reopening starts again from the committed value.
    val radioBtnState = remember { mutableStateOf(selected.value) }
    // A swipe or outside tap only calls onDismiss and never copies the draft into selected, so any
    // radio choices made are discarded.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        dragHandle = {}
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            Text(text = stringResource(R.string.sort), color = Gray90,
                fontWeight = FontWeight.W700,
                fontFamily = AppFontsHolder.openSansFamily,
                fontSize = 16.sp
            )
        }
        // Builds one row per enum constant, in declaration order, and marks a button selected when
        // its option equals the draft, so exactly one row is checked.
        SortOption.values().forEach { option ->
            Row(modifier = Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
                RadioButton(selected = option == radioBtnState.value, onClick = {
                    radioBtnState.value = option
                }, colors = RadioButtonDefaults.colors(selectedColor = Color.Black))
                // Each row keeps its own interaction source across recompositions. Passing it
                // together with indication = null lets a tap on the label select the option
                // without a ripple, which matches a tap on the radio button.
                val interactionSource = remember { MutableInteractionSource() }
                Text(text = option.label,
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                radioBtnState.value = option
                            },
                        )
                        .fillMaxWidth(), )
            }
        }
        // Commits the draft into the shared state before dismissing, so the header already reads
        // the new label when the sheet closes.
        RoundedCTA(text = stringResource(R.string.show_results)) {
            selected.value = radioBtnState.value
            onDismiss.invoke()
        }
        // The spacer has no height of its own. The navigation bar inset supplies its height, which
        // keeps the button above the system navigation bar.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .navigationBarsPadding()
            .background(Color.Yellow))
    }
}

@Composable
fun MoreGamesHeader(sort: MutableState<SortOption>){
    // The sheet is composed only while this flag is true. Its onDismiss clears the flag, which
    // covers both the results button and a swipe-away.
    val showBottomSheet = remember { mutableStateOf(false) }
    if (showBottomSheet.value) {
        MoreGamesBottomSheet(
            selected = sort,
            onDismiss = {showBottomSheet.value = false},
        )
    }
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(R.string.more_games_to_play), color = Gray90,
            fontWeight = FontWeight.W700,
            fontFamily = AppFontsHolder.openSansFamily,
            fontSize = 16.sp,)
        // The whole label-and-arrow row is the tap target that opens the sheet.
        Row(modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 12.dp)
            .clickable {
                showBottomSheet.value = true
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Reads the committed sort, so this label changes only after "show results" is
            // pressed, not while radio buttons are toggled.
            Text(
                text = sort.value.label,
                color = primaryColor,
                fontWeight = FontWeight.W700,
                fontFamily = AppFontsHolder.openSansFamily,
                fontSize = 14.sp,
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down_new),
                "",
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp),
                tint = primaryColor
            )
        }
    }
}

@Composable
fun MoreGamesOfferCard(offer: OfferPost, onOfferClick: (String) -> Unit) {
    // The click handler passes the placement id as a string built with toString, not the whole
    // offer.
    ElevatedCard(
        onClick = { onOfferClick(offer.placementId.toString()) },
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 5.dp
        ),
        colors = CardDefaults.elevatedCardColors(
            containerColor =
            Color.White
        ),
        modifier = Modifier
            .padding(horizontal = 16.dp),
    ) {
        // Relative image paths are resolved against the image base URL
        val url = offer.image?.let {
            if (!it.contains("http")) ApiConstants.getImageBaseUrl() + it else it
        } ?: ""

        AsyncImage(
            model = url,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(164.dp)
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = (offer.header ?: ""),
                color = Gray90,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                fontFamily = AppFontsHolder.openSansFamily
            )
            Text(
                text = (offer.subHeader ?: ""),
            )
            // The payout is passed as the format argument of the earn_sbs string resource.
            Text(
                text = stringResource(R.string.earn_sbs, offer.payout),
                fontFamily = AppFontsHolder.openSansFamily,
                fontSize = 20.sp,
                fontWeight = FontWeight.W800,
                color = textCTAGreen
            )
        }
    }
}

/**
 * Shows the header above ten copies of the sample offer. Each copy's header gets a suffix from 1
 * to 10 so the cards can be told apart. The header and its sheet share the remembered sort state.
 */
@Preview
@Composable
fun MoreGamesPreview() {
    val state = remember { mutableStateOf(SortOption.MOST_POPULAR) }
    val offer = samplePost
    Column {
        MoreGamesHeader(sort = state)
        for (i in 1..10) {
            MoreGamesOfferCard(offer.copy(header = "${offer.header}$i"), onOfferClick = {})
        }
    }
}
