/*
 * Defines the app's text styles: a Material Typography that overrides seven slots, plus standalone
 * TextStyle constants for specific uses. Each style sets its weight, size and color from the
 * constants in Color.kt, and any slot not passed keeps the Material default.
 */
package com.teltelin.swagbucksmobile.view.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * h3 and body2 share the error red color. h5 and caption leave textAlign unset, while the other
 * five slots center their text.
 */
val Typography = Typography(
    h1 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W800,
        textAlign = TextAlign.Center,
        color = textTitleBlack
    ),
    h3 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W700,
        textAlign = TextAlign.Center,
        color = textErrorRed
    ),
    h5 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W800,
        color = textTitleBlack
    ),

    caption = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        color = textTitleBlack
    ),

    body1 = TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        color = textBodyGray
    ),

    body2 = TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
        color = textErrorRed
    ),
    button = TextStyle(
        fontWeight = FontWeight.W700,
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
        color = white
    )
)
/**
 * Same weight, size, alignment and color as the Typography button style, so the two render alike
 * but can be changed independently.
 */
val TextInputStyle = TextStyle(
    fontWeight = FontWeight.W700,
    fontSize = 16.sp,
    textAlign = TextAlign.Center,
    color = white
)
val GreenCTAText = TextStyle(
    fontWeight = FontWeight.W700,
    fontSize = 14.sp,
    textAlign = TextAlign.Center,
    color = textCTAGreen
)

/**
 * Subhead1 and Subtitle3 differ only in size (16 sp vs 12 sp), and they are the only styles here
 * aligned left.
 */
val Subhead1 = TextStyle(
    fontWeight = FontWeight.W700,
    fontSize = 16.sp,
    color = textTitleBlack ,
    textAlign = TextAlign.Left
)
val Subtitle3 = TextStyle(
    fontWeight = FontWeight.W700,
    fontSize = 12.sp,
    color = textTitleBlack ,
    textAlign = TextAlign.Left
)
val PurpleTitle = TextStyle(
    fontWeight = FontWeight.W700,
    fontSize = 14.sp,
    textAlign = TextAlign.Center,
    color = primaryColor
)
/**
 * W600 makes this slightly lighter than TextInputStyle, which is W700 and otherwise identical.
 */
val WhiteCTAText = TextStyle(
    fontWeight = FontWeight.W600,
    fontSize = 16.sp,
    textAlign = TextAlign.Center,
    color = white
)
