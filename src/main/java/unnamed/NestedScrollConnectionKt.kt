/*
 * Default nested-scroll answers as extension functions on NestedScrollConnection; every scroll
 * function returns Offset.Zero and every fling function returns Velocity.Zero, reporting nothing
 * consumed. Bridge functions call the default* functions, and the fling defaults go one step
 * further, so onPostFlingBridge → defaultOnPostFling → postFlingDefault returns Velocity.Zero
 * whatever velocities are passed.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

public suspend fun NestedScrollConnection.defaultOnPostFling(
  consumed: Velocity,
  available: Velocity
): Velocity = postFlingDefault(
  consumed = consumed,
  available = available
)

/**
 * Offset.Zero reports that none of available was consumed, whatever consumed or source hold.
 */
public fun NestedScrollConnection.defaultOnPostScroll(
  consumed: Offset,
  available: Offset,
  source: NestedScrollSource
): Offset = Offset.Zero

public suspend fun NestedScrollConnection.defaultOnPreFling(available: Velocity): Velocity =
    preFlingDefault(available = available)

public fun NestedScrollConnection.defaultOnPreScroll(
  available: Offset,
  source: NestedScrollSource
): Offset = Offset.Zero

/**
 * Marked suspend to match the suspend fling callbacks of NestedScrollConnection; nothing along
 * this chain actually suspends.
 */
public suspend fun NestedScrollConnection.onPostFlingBridge(
  consumed: Velocity,
  available: Velocity
): Velocity = defaultOnPostFling(
  consumed = consumed,
  available = available
)

public fun NestedScrollConnection.onPostScrollBridge(
  consumed: Offset,
  available: Offset,
  source: NestedScrollSource
): Offset = defaultOnPostScroll(
  consumed = consumed,
  available = available,
  source = source
)

public suspend fun NestedScrollConnection.onPreFlingBridge(available: Velocity): Velocity =
    defaultOnPreFling(available = available)

public fun NestedScrollConnection.onPreScrollBridge(
  available: Offset,
  source: NestedScrollSource
): Offset = defaultOnPreScroll(
  available = available,
  source = source
)

/**
 * Both arguments are ignored; zero means none of the available velocity is taken here.
 */
public suspend fun NestedScrollConnection.postFlingDefault(
  consumed: Velocity,
  available: Velocity
): Velocity = Velocity.Zero

public suspend fun NestedScrollConnection.preFlingDefault(available: Velocity): Velocity =
    Velocity.Zero
