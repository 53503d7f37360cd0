/*
 * Holds one composable lambda that draws a navigation icon, choosing the selected or unselected
 * drawable from a Boolean. The lambda is backed by ComposeLambdaInvoker(0), which calls
 * invokeNavigationItem, which renders the icon tinted with a theme gray.
 */
package app.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import app.R
import app.theme2.GrayPalette
import app.ui.theme.ThemeColors

object NavigationItemComposables {
    private val navigationItemLambda: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        127535398,
        false,
        ComposeLambdaInvoker(0)
    )

    fun invokeNavigationItem(selected: Boolean, p2: Composer, p3: Int) {
        navigationItemContent(selected, p2, p3)
    }

    fun getNavigationItemLambda(): Function3<Any?, Composer, Int, Any?> = navigationItemLambda

    private fun navigationItemContent(selected: Boolean, p2: Composer, changed: Int) {
        var validatedChanged = changed
        // Zero in the mask 6 bits means the caller did not say whether selected changed, so the
        // composer is asked and 4 (changed) or 2 (same) is recorded.
        if ((validatedChanged and 6) == 0) {
            validatedChanged = validatedChanged or if (p2.changed(selected)) 4 else 2
        }
        // With changed 0 and selected unchanged, the flags become 2, and 2 and 19 is 2, not 18, so
        // the icon is still drawn; a skip needs bits 2 and 16 set with bit 1 clear.
        val shouldCompose = (validatedChanged and 19) != 18
        if (p2.shouldExecute(shouldCompose, validatedChanged and 1)) {
            val iconToShow = if (selected) R.drawable.navigation_item_selected else R.drawable.navigation_item
            Icon(
                painterResource(iconToShow),
                null,
                tint = ThemeColors.themedColor(
                    GrayPalette.lightShade,
                    GrayPalette.darkShade
                )
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}
