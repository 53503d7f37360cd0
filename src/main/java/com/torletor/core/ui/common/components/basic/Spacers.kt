package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty space of the given height, e.g. between the items of a column. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

@Composable
fun HeightSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** Empty space of the given width, e.g. between the items of a row. */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

@Composable
fun WidthSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

@Composable
@JvmName("widthSpacerOf")
fun Dp.WidthSpacer() {
    Spacer(Modifier.width(this))
}

/** [width] dp of empty space in a row. */
@Composable
fun HorizontalSpacer(width: Int, scope: androidx.compose.foundation.layout.RowScope) {
    Spacer(Modifier.width(androidx.compose.ui.unit.Dp(width.toFloat())))
}

/** [height] dp of empty space in a row (it sets no width). */
@Composable
fun HeightSpacer(height: Int, scope: RowScope) {
    Spacer(Modifier.height(Dp(height.toFloat())))
}

/** [width] of empty space in a row. */
@Composable
fun HorizontalSpacer(width: Dp, scope: androidx.compose.foundation.layout.RowScope) {
    Spacer(Modifier.width(width))
}

/** [width] of empty space in a row. */
@Composable
fun HorizontalSpace(width: Dp, scope: androidx.compose.foundation.layout.RowScope) {
    Spacer(Modifier.width(width))
}

/**
 * Takes [weight] of the leftover height of a column. With [fill] false the column does not force
 * that height on it; a spacer has no content of its own, so it still fills its share.
 */
@Composable
fun ColumnScope.WeightSpacer(weight: Float = 1f, fill: Boolean = true) {
    Spacer(Modifier.weight(weight, fill).fillMaxHeight())
}

/** Takes [weight] of the leftover width of a row (with [fill] false too, as in a column). */
@Composable
fun RowScope.WeightSpacer(weight: Float = 1f, fill: Boolean = true) {
    Spacer(Modifier.weight(weight, fill).fillMaxWidth())
}

/** Takes the leftover width of a row (weight 1). */
@Composable
fun RowScope.WeightSpacer(fill: Boolean) {
    Spacer(Modifier.weight(1f, fill).fillMaxWidth())
}

/** Fixed [height] of space in a column. */
@Composable
fun ColumnScope.WeightSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** [VerticalSpacer] with the height in dp given as a whole number. */
@Composable
fun VerticalSpacer(height: Int) {
    Spacer(Modifier.height(Dp(height.toFloat())))
}

/** [HorizontalSpacer] with the width in dp given as a whole number. */
@Composable
fun HorizontalSpacer(width: Int) {
    Spacer(Modifier.width(Dp(width.toFloat())))
}
