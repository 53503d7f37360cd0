/*
 * Measures the navigation icon, actions, divider, progress and title slots of a top bar inside a
 * SubcomposeLayout and passes the results to CenteredTopAppBarPlacement, which positions them.
 * Each slot is subcomposed under its own CenteredTopAppBarSlots key. The side slots are measured
 * before the title because their widths limit how wide the title may be. The bar always takes the
 * maximum width and height of the incoming constraints.
 */
package com.torletor.core.ui.common.components.basic

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import kotlin.math.max

class CenteredTopAppBarMeasurePolicy(
    private val navigationIconSlot: @Composable () -> Unit,
    private val actionsSlot: @Composable () -> Unit,
    private val dividerSlot: @Composable () -> Unit,
    private val progressSlot: @Composable () -> Unit,
    private val titleSlot: @Composable () -> Unit,
    private val centerTitle: Boolean,
    private val hasDivider: Boolean,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override operator fun invoke(
        receiver: SubcomposeMeasureScope,
        constrain: Constraints,
    ): MeasureResult {
        val width = constrain.maxWidth
        val height = constrain.maxHeight
        // Shared vertical centre line: the side slots and the title are each placed at centerY
        // minus half their height. For example, a 64px bar and a 48px icon give y = 32 - 24 = 8.
        val centerY = height / 2

        // getOrNull(0) measures only the slot's first child and yields null when the slot emits
        // nothing. The ?: 0 fallbacks below then treat that slot as zero size.
        val navigationIcon =
            receiver.subcompose(CenteredTopAppBarSlots.NavigationIcon, navigationIconSlot)
                .getOrNull(0)?.measure(constrain)
        val actions =
            receiver.subcompose(CenteredTopAppBarSlots.Actions, actionsSlot)
                .getOrNull(0)?.measure(constrain)
        val navigationIconWidth = navigationIcon?.width ?: 0
        val navigationIconHeight = navigationIcon?.height ?: 0
        val actionsWidth = actions?.width ?: 0
        val actionsHeight = actions?.height ?: 0

        val divider =
            receiver.subcompose(CenteredTopAppBarSlots.Divider, dividerSlot)
                .getOrNull(0)?.measure(constrain)
        val linearProgress =
            receiver.subcompose(CenteredTopAppBarSlots.LinearProgress, progressSlot)
                .getOrNull(0)
                ?.measure(constrain)

        // A centered title leaves room for the wider side slot on both sides.
        val horizontalOffset =
            if (centerTitle) {
                -(max(navigationIconWidth, actionsWidth) * 2)
            } else {
                -(navigationIconWidth + actionsWidth)
            }
        // The title's constraints shrink by horizontalOffset. In a 400px bar with a 48px icon and
        // 96px actions, a centered title may be 400 - 192 = 208px wide and an uncentered one 400 -
        // 144 = 256px.
        val title =
            receiver.subcompose(CenteredTopAppBarSlots.Title, titleSlot)
                .getOrNull(0)
                ?.measure(constrain.offset(horizontal = horizontalOffset, vertical = 0))
        // This value holds the title's width and is passed as titleWidth. The placement's titleX
        // receives the navigation icon width instead, so an uncentered title starts right after
        // the icon.
        val titleX = title?.width ?: 0
        val titleHeight = title?.height ?: 0
        val dividerHeight = divider?.height ?: 0
        val linearProgressHeight = linearProgress?.height ?: 0

        return receiver.layout(
            width = width,
            height = height,
            alignmentLines = emptyMap(),
            CenteredTopAppBarPlacement(
                navigationIcon = navigationIcon,
                centerY = centerY,
                navigationIconHeight = navigationIconHeight,
                title = title,
                isCentered = centerTitle,
                width = width,
                titleWidth = titleX,
                titleX = navigationIconWidth,
                titleHeight = titleHeight,
                actions = actions,
                actionsWidth = actionsWidth,
                actionsHeight = actionsHeight,
                hasDivider = hasDivider,
                divider = divider,
                height = height,
                dividerHeight = dividerHeight,
                linearProgress = linearProgress,
                linearProgressHeight = linearProgressHeight,
            ),
        )
    }
}
