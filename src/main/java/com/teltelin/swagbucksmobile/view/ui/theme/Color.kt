/*
 * Defines the app's Compose colors as top-level constants. Each one is built from a 32-bit ARGB
 * literal whose leading byte is alpha, and that byte is FF in every entry, so all the colors are
 * fully opaque.
 */
package com.teltelin.swagbucksmobile.view.ui.theme

import androidx.compose.ui.graphics.Color

val primaryColor = Color(0xFF339FBA)
val lightPrimaryColor = Color(0xFFB0D1D9)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val white = Color(0xffffffff)
val whiteHeaderBackground = Color(0xfffafafa)
val softGray = Color(0xffaaaaaa)
/**
 * Shared by the h1, h5, caption, Subhead1 and Subtitle3 text styles in Type.kt, so changing it
 * recolors all five.
 */
val textTitleBlack = Color(0xff555555)
val textBodyGray = Color(0xff757575)
/**
 * Used by both the h3 and body2 styles, so a change here affects both.
 */
val textErrorRed = Color(0xffff3b30)
val textCTAGreen = Color(0xff36a93f)
val btnActiveBackgroundColor = Color(0xff00a885)
val btnDisabledBackgroundColor = Color(0xffb3b3b3)
val ChateauGreen = Color(0xFF38AD60)
val Blumine = Color(0xFF156477)
val Elephant = Color(0xFF14404A)
val DeepSeaGreen = Color(0xFF0A5061)
val Emerald = Color(0xFF31A75A)
val BlueDark = Color(0xFF246F82)
val Sapphire = Color(0xFF15768D)
val Gray90 = Color(0xFF333333)
val Flirt = Color(0xFFAD007F)
val ForestGreen = Color(0xFF1D731E)
val PastelGreen = Color(0xFF92D668)
val Sushi = Color(0xFF6FBE44)
val BlueLagoon = Color(0xFF007991)
val BlueStone = Color(0xFF005865)
