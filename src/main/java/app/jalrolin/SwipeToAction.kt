/*
 * One swipe side: the colors and icon it reveals, and the callback that receives the settled side.
 */
package app.jalrolin

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.torletor.core.ui.common.components.basic.jalrolin.SwipeToActionValue

data class SwipeToAction(
    val background: Color,
    val iconTint: Color,
    val icon: ImageVector,
    val onAction: (SwipeToActionValue) -> Unit,
)
