/*
 * Adds two PaddingValues side by side into one, resolving start and end for the current layout
 * direction.
 */
package lists

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/** The sum of two paddings, side by side. */
@Composable
fun addPadding(first: PaddingValues, second: PaddingValues): PaddingValues {
    // In right-to-left layouts start is the right edge, so both inputs resolve against this same
    // direction before their sides are added.
    val direction: LayoutDirection = LocalLayoutDirection.current
    // For example, starts of 8.dp and 16.dp give 24.dp; top and bottom add without any direction.
    return PaddingValues(
        start = first.calculateStartPadding(direction) + second.calculateStartPadding(direction),
        top = first.calculateTopPadding() + second.calculateTopPadding(),
        end = first.calculateEndPadding(direction) + second.calculateEndPadding(direction),
        bottom = first.calculateBottomPadding() + second.calculateBottomPadding(),
    )
}
