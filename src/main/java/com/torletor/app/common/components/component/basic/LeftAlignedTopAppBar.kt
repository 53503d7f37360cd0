package com.torletor.app.common.components.component.basic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.torletor.core.ui.common.components.basic.DividerThickness
import app.theme2.AppTheme

/**
 * Enumeration of the slots available in [LeftAlignedTopAppBar].
 */
private enum class LeftAlignedTopAppBarSlots {
    /**
     * Slot for the navigation icon on the left side of the top app bar.
     */
    NavigationIcon,

    /**
     * Slot for the title content.
     */
    Title,

    /**
     * Slot for action icons on the right side of the top app bar.
     */
    Actions,
}

/**
 * Top app bar that lays out, from left to right: [navigationIcon], [title] and [actions].
 *
 * The navigation icon and actions keep their measured widths; the title receives the
 * remaining width. All slots are centered vertically.
 *
 * @param title Title content, rendered in a column with the large bold text style.
 * @param modifier Modifier applied to the [TopAppBar].
 * @param showDivider Whether a divider is drawn at the bottom of the bar.
 * @param navigationIcon Optional leading navigation content.
 * @param actions Optional trailing actions content.
 * @param containerColor Background color of the bar.
 * @param contentColor Content color of the bar.
 * @param elevation Elevation of the bar.
 * @param contentPadding Padding applied to the bar content, by default the top status bar insets.
 */
@Composable
fun LeftAlignedTopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    navigationIcon: (@Composable RowScope.() -> Unit)? = {},
    actions: (@Composable RowScope.() -> Unit)? = null,
    containerColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    elevation: Dp = 0.dp,
    contentPadding: PaddingValues = WindowInsets.statusBars.only(WindowInsetsSides.Top).asPaddingValues(),
) {
    // The Box lets the divider overlay the bottom edge of the bar instead of adding height below
    // it.
    Box {
        TopAppBar(
            modifier = modifier,
            backgroundColor = containerColor,
            contentColor = contentColor,
            elevation = elevation,
            contentPadding = contentPadding,
        ) {
            val navigationIconSlot: @Composable () -> Unit = {
                if (navigationIcon != null) {
                    // This replaces the content alpha that TopAppBar provides, so the navigation
                    // icon draws fully opaque. Actions get no such override.
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        Row(
                            modifier = Modifier.fillMaxHeight(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            navigationIcon()
                        }
                    }
                }
            }
            val titleSlot: @Composable () -> Unit = {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ProvideTextStyle(
                        value = AppTheme.largeBoldTextStyle(
                            typography = MaterialTheme.typography,
                        ),
                    ) {
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                            title()
                        }
                    }
                }
            }
            val actionsSlot: @Composable () -> Unit = {
                if (actions != null) {
                    Row(
                        modifier = Modifier.fillMaxHeight(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        actions()
                    }
                }
            }
            // The measure policy is remembered without keys, so it is built once and keeps reading
            // the slot lambdas captured on that first composition.
            SubcomposeLayout(
                measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult> {
                    { constraints ->
                        val layoutWidth = constraints.maxWidth
                        // The bar's height bounds centerY. A 56 px bar gives a centerY of 28.
                        val layoutHeight = constraints.maxHeight
                        val centerY = layoutHeight / 2

                        // Navigation icon and actions are measured first so they keep their own widths.
                        val navigationPlaceable = subcompose(
                            LeftAlignedTopAppBarSlots.NavigationIcon,
                            navigationIconSlot,
                        ).firstOrNull()?.measure(constraints)
                        // Actions get the full constraints, not the width left after the
                        // navigation icon, so together the two sides can add up to more than the
                        // bar.
                        val actionsPlaceable = subcompose(
                            LeftAlignedTopAppBarSlots.Actions,
                            actionsSlot,
                        ).firstOrNull()?.measure(constraints)

                        // A slot that emits nothing yields no placeable and counts as zero size. A
                        // null navigationIcon does this, and so does the default empty lambda,
                        // whose empty Row measures 0 wide.
                        val navigationWidth = navigationPlaceable?.width ?: 0
                        val navigationHeight = navigationPlaceable?.height ?: 0
                        val actionsWidth = actionsPlaceable?.width ?: 0
                        val actionsHeight = actionsPlaceable?.height ?: 0

                        // The title gets the width left between the navigation icon and the actions.
                        val titlePlaceable = subcompose(
                            LeftAlignedTopAppBarSlots.Title,
                            titleSlot,
                        ).firstOrNull()?.measure(
                            constraints.offset(horizontal = -(navigationWidth + actionsWidth), vertical = 0),
                        )
                        val titleHeight = titlePlaceable?.height ?: 0

                        layout(layoutWidth, layoutHeight) {
                            // A child is centered by taking half its height off centerY. A 24 px
                            // icon in a 56 px bar is placed at y = 16.
                            navigationPlaceable?.place(0, centerY - navigationHeight / 2)
                            titlePlaceable?.place(navigationWidth, centerY - titleHeight / 2)
                            // Actions are aligned to the right edge whatever width the title
                            // takes.
                            actionsPlaceable?.place(layoutWidth - actionsWidth, centerY - actionsHeight / 2)
                        }
                    }
                },
            )
        }
        // The divider sits inside the bar's bounds, so it draws over the bottom of the content
        // area.
        if (showDivider) {
            DividerThickness(
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}
