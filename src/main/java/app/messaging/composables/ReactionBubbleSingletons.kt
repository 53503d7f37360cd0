/*
 * Holds a replaceable composable lambda, run in a row, that draws an 18 dp outlined add-reaction
 * icon.
 */
package app.messaging.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddReaction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.ui.theme.themedColor

internal object ReactionBubbleSingletons {
    /**
     * The tint comes from themedColor, which picks between two gray palette entries. Because this
     * is a var, callers can swap in a different icon.
     */
    public var addReactionIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.AddReaction,
            contentDescription = "Add Reaction",
            modifier = Modifier.size(18.dp),
            tint = themedColor(GrayPalette.iconTint, GrayPalette.iconTintVariant),
        )
    }
}
