/*
 * Three Compose buttons (a radio-style toggle, a full-width pill call-to-action and a pill with an
 * icon) plus a preview that stacks one of each. All colors and the white WhiteCTAText style come
 * from the theme. The buttons hold no state: checked and enabled are passed in, so a caller sees a
 * change only after updating them in its onClick.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanletix.android.inboxdollars.R
import com.teltelin.swagbucksmobile.view.ui.theme.lightPrimaryColor
import com.teltelin.swagbucksmobile.view.ui.theme.primaryColor
import com.teltelin.swagbucksmobile.view.ui.theme.softGray
import com.teltelin.swagbucksmobile.view.ui.theme.textCTAGreen
import com.teltelin.swagbucksmobile.view.ui.theme.WhiteCTAText

/**
 * Samples use no-op click handlers, so the preview shows layout only.
 */
@Preview
@Composable
fun ButtonsPreview() {
    Column {
        RoundedCTA(
            text = "GreenRoundedCTA",
            onClick = {}
        )

        RoundedIconCTA(
            text = "Upload Receipt",
            icon = R.drawable.ic_receipt,
            backgroundColor = primaryColor,
            disabledBackgroundColor = lightPrimaryColor,
            onClick = {}
        )

        CustomRadioButton(
            modifier = Modifier,
            checked = true, enabled = true,
            contentDescription = "",
            onClick = {}
        )
    }
}

@Composable
fun CustomRadioButton(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    contentDescription: String,
    onClick: () -> Unit,
) {
    // The new value from onCheckedChange is dropped and only onClick runs, so the caller must flip
    // checked itself.
    IconToggleButton(
        checked = checked,
        onCheckedChange = { onClick() },
        enabled = enabled
    ) {
        // Both icon and tint follow checked: the filled drawable in textCTAGreen when true, the
        // outline in softGray when false.
        Icon(
            painter = painterResource(
                if (checked) R.drawable.radio_button_checked
                else R.drawable.radio_button_unchecked
            ),
            contentDescription = contentDescription,
            tint = if (checked) textCTAGreen else softGray
        )
    }
}


@Composable
fun RoundedCTA(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The Int overload is a percentage of the shorter side, and corners are scaled down when they
    // would overlap, so 100 gives fully round ends.
    val shape = RoundedCornerShape(100)
    // Only the enabled background is set; disabled colors stay at the Material defaults.
    val colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor)
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        enabled = enabled, shape = shape, colors = colors
    ) {
        Text(text = text, modifier = Modifier.padding(10.dp), style = WhiteCTAText)
    }
}

@Composable
fun RoundedIconCTA(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    enabled: Boolean = true,
    backgroundColor: Color,
    disabledBackgroundColor: Color,
    textModifier: Modifier = Modifier.padding(13.dp),
    onClick: () -> Unit,
) {
    // A 200dp radius is larger than half of any usual button height, so the ends come out as
    // semicircles, like the percentage shape above.
    val shape = RoundedCornerShape(200.dp)
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor
    )
    Button(
        onClick = onClick,
        modifier = modifier.padding(16.dp),
        enabled = enabled, shape = shape, colors = colors
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is a fixed 14x22dp and always white, whatever the background.
            Icon(
                painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .width(14.dp)
                    .height(22.dp),
                tint = Color.White
            )
            // Passing textModifier replaces the default 13dp padding rather than adding to it.
            Text(
                text = text,
                modifier = textModifier,
                style = WhiteCTAText
            )
        }
    }
}
