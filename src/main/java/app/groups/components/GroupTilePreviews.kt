/*
 * Holds composable lambdas for group tile placeholders, including a 2 dp spacer for animated tile
 * sections.
 */
package app.groups.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * tileLambda3 extends AnimatedVisibilityScope, so it can only be passed where that receiver
 * exists, such as AnimatedVisibility content.
 */
object GroupTilePreviews {

    private val tileLambda1: @Composable () -> Unit = { FixedGroupTileLoading() }

    private val tileLambda2: @Composable () -> Unit = { ExpandableGroupTileLoading() }

    // Small gap shown inside an animated tile section
    val tileLambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.height(2.dp))
    }
}
