/*
 * Adds two PaddingValues side by side. Start and end are resolved against the current layout
 * direction, so right-to-left layouts sum the matching sides.
 */
package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection

/** Both paddings on each side (a screen's bars plus the system's navigation bar, say). */
@Composable
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    // Reading this composition local is why the operator must be @Composable.
    val direction = LocalLayoutDirection.current
    // Each side is a plain sum: a top of 56dp plus 24dp gives 80dp.
    return PaddingValues(
        start = calculateStartPadding(direction) + other.calculateStartPadding(direction),
        top = calculateTopPadding() + other.calculateTopPadding(),
        end = calculateEndPadding(direction) + other.calculateEndPadding(direction),
        bottom = calculateBottomPadding() + other.calculateBottomPadding(),
    )
}
