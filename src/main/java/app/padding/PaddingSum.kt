package app.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Two paddings added side by side. Written from its caller (the thread list adds its own padding to
 * the scaffold's, then takes the sum as padding values).
 */
class PaddingSum(val first: PaddingValues, val second: PaddingValues)

operator fun PaddingValues.plus(other: PaddingValues): PaddingSum = PaddingSum(this, other)

/** The sum as padding values; a side that adds up below zero is zero. */
fun PaddingSum.asPaddingValues(): PaddingValues {
    val a = first
    val b = second
    fun Dp.atLeastZero() = coerceAtLeast(0.dp)
    return object : PaddingValues {
        override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
            (a.calculateLeftPadding(layoutDirection) + b.calculateLeftPadding(layoutDirection)).atLeastZero()
        override fun calculateTopPadding() = (a.calculateTopPadding() + b.calculateTopPadding()).atLeastZero()
        override fun calculateRightPadding(layoutDirection: LayoutDirection) =
            (a.calculateRightPadding(layoutDirection) + b.calculateRightPadding(layoutDirection)).atLeastZero()
        override fun calculateBottomPadding() = (a.calculateBottomPadding() + b.calculateBottomPadding()).atLeastZero()
    }
}
