/*
 * Scales an element to 90% while it is pressed. The interaction source must be the one the
 * element's click handling emits to, or no press is seen.
 */
package app.ui.modifier

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** Shrinks the element slightly while [interactionSource] reports a press. */
fun Modifier.scaleOnPress(interactionSource: MutableInteractionSource): Modifier = composed {
    // Collected as state, so each press or release recomposes and updates the layer's scale.
    val pressed by interactionSource.collectIsPressedAsState()
    graphicsLayer {
        scaleX = if (pressed) 0.9f else 1f
        scaleY = if (pressed) 0.9f else 1f
    }
}
