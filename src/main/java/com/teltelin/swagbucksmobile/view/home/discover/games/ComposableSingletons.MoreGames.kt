/*
 * Holds one shared composable lambda that draws the default Material 3 bottom-sheet drag handle.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
internal val dragHandleLambda: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}
