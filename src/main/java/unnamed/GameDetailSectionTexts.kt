package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanletix.android.inboxdollars.R
import com.teltelin.swagbucksmobile.view.ui.theme.Flirt

/**
 * Section titles and body text of the game detail page: white Open Sans on the dark sections,
 * semi-bold 16sp unless the caller says otherwise.
 */
@Composable
fun GameDetailSectionText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    color: Color = Color.White
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = AppFontsHolder.openSansFamily
    )
}

/**
 * Styled body text (converted from HTML) of a section: white Open Sans, 14sp regular by default.
 */
@Composable
fun GameDetailSectionAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.W400,
    color: Color = Color.White
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = AppFontsHolder.openSansFamily
    )
}

/**
 * Long styled text cut to collapsedLines lines, with "See more" / "See less" below to expand
 * and collapse it. The toggle shows only when the text does not fit the collapsed lines.
 */
@Composable
fun ExpandableAnnotatedText(
    text: AnnotatedString,
    color: Color,
    fontSize: TextUnit,
    fontFamily: FontFamily,
    collapsedLines: Int = 4
) {
    var expanded by remember { mutableStateOf(false) }
    var overflows by remember { mutableStateOf(false) }
    Column {
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontFamily = fontFamily,
            maxLines = if (expanded) Int.MAX_VALUE else collapsedLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { result -> if (!expanded) overflows = result.hasVisualOverflow }
        )
        if (overflows || expanded) {
            TextButton(onClick = { expanded = !expanded }) {
                Text(
                    text = stringResource(if (expanded) R.string.see_less else R.string.see_more),
                    color = Flirt,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily
                )
            }
        }
    }
}

/**
 * Content of the "see pending awards" text button under a finished or expired game.
 */
@Composable
fun ButtonContent() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.see_pending_awards),
            color = Flirt,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontsHolder.openSansFamily
        )
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp).padding(top = 1.dp),
            tint = Flirt
        )
    }
}
