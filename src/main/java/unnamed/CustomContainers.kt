/*
 * Two composables wrap caller content in a full-width, content-height box clipped to 8dp rounded
 * corners on a BlueStone fill; the first adds a 10dp outer vertical margin and a 16dp inner inset,
 * the second adds neither.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.view.ui.theme.BlueStone

/**
 * This top composable function shows the section box
 */
@Composable
fun GameDetailSectionBox(modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, content: @Composable BoxScope.() -> Unit) {
    // The caller's modifier comes after the inner padding, so a caller's padding(8.dp) stacks onto
    // it for a 24dp inset instead of replacing it.
    Box(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .background(BlueStone)
            .padding(16.dp).then(modifier),
        contentAlignment = alignment
    ) {
        content()
    }
}

/**
 * Here the caller's modifier comes right after the background, so it alone sets any inset.
 */
@Composable
fun GameDetailSectionBoxNoPadding(modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .background(BlueStone).then(modifier),
        contentAlignment = alignment
    ) {
        content()
    }
}
