package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * A modifier to animate item placements in lazy grids. Animation happens when the item's
 * position changes.
 */
@ExperimentalFoundationApi
@Suppress("UnintentionalAnimateItemPlacement")
fun LazyGridItemScope.animateItemPlacementOrDefault(
    modifier: Modifier,
    animationSpec: FiniteAnimationSpec<IntOffset> = spring(
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntOffset.VisibilityThreshold
    )
) = modifier.animateItemPlacement(animationSpec)
