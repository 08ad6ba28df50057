/*
 * Stub test hooks on RootForTest: the text input lookup always returns null, and requestRootFocus
 * and ignoreRoot do nothing.
 */
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.input.TextInputForTests

@ExperimentalTextApi
internal fun RootForTest.getTextInputForTest(): TextInputForTests? = null

@ExperimentalComposeUiApi
fun RootForTest.requestRootFocus() = Unit

@ExperimentalTextApi
internal fun ignoreRoot() {}
