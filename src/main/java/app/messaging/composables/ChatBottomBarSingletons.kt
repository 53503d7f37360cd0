/*
 * Holds a replaceable composable lambda that draws the divider inside an animated visibility
 * scope.
 */
package app.messaging.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.torletor.core.ui.common.components.basic.DividerThickness

internal object ChatBottomBarSingletons {
    public var dividerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        DividerThickness()
    }
}
