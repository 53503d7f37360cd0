package com.torletor.core.ui.common.components.basic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ComponentColors

// Default thickness for both dividers when none is given.
val DividerThickness: Dp = 1.dp

/** The divider color of the theme. */
val defaultDividerColor: Color
    @Composable get() = ComponentColors.divider

/** A full-width line that animates in and out as [visible] changes. */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    color: Color = defaultDividerColor,
    thickness: Dp = DividerThickness,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = expandHorizontally(),
        exit = shrinkHorizontally(),
    ) {
        DividerContent(1, thickness, color)
    }
}

/** A full-height line in the default color and thickness. */
@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = defaultDividerColor,
    thickness: Dp = DividerThickness,
) {
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        DividerContent(0, thickness, color)
    }
}

/** The app's plain divider: [HorizontalDivider] always shown. */
@Composable
fun TruthDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier)
}

/** The default divider: a full-width line of [DividerThickness]. */
@Composable
fun DividerThickness(modifier: Modifier = Modifier, color: Color = defaultDividerColor) {
    HorizontalDivider(modifier = modifier, color = color)
}

/** A divider in the given color, of [DividerThickness]. */
@Composable
fun AppDivider(modifier: Modifier = Modifier, color: Color = defaultDividerColor) {
    HorizontalDivider(modifier = modifier, color = color)
}

/** The divider between the rows of a list: a full-width line of [DividerThickness]. */
@Composable
fun ListDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier)
}
