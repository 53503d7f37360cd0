package com.torletor.core.ui.common.components.basic

import androidx.compose.ui.layout.Placeable

/**
 * A placement block that lays out the key components of the top app bar:
 * the navigation icon, the title, the actions, linear progress and the divider.
 * It is responsible for taking the measured components from
 * [CenteredTopAppBarMeasurePolicy] and laying them out in the correct position on the screen.
 *
 * [CenteredTopAppBarMeasurePolicy] creates an
 * instance of it in its MeasurePolicy implementation, providing the necessary measured
 * components and positions for each element in the top app bar.
 * @param navigationIcon The measured navigation icon component of the top app bar.
 * @param centerY The y-coordinate of the center of the top app bar, used for vertically
 * centering components.
 * @param navigationIconHeight The height of the navigation icon component, used for vertically
 * centering it.
 * @param title The measured title component of the top app bar.
 * @param isCentered A boolean indicating whether the title should be centered horizontally
 * or placed at [titleX].
 * @param width The total width of the top app bar, used for centering the title if
 * [isCentered] is true.
 * @param titleWidth The width of the title component, used for centering it if [isCentered] is true.
 * @param titleX The x-coordinate of the title component, used for placing it right after the
 * navigation icon if [isCentered] is false.
 * @param titleHeight The height of the title component, used for vertically centering it.
 * @param actions The measured actions component of the top app bar.
 * @param actionsWidth The width of the actions component, used for placing it at the end of the bar.
 * @param actionsHeight The height of the actions component, used for vertically centering it.
 * @param hasDivider A boolean indicating whether the top app bar has a divider, used for
 * positioning the divider at the bottom of the bar if true.
 * @param divider The measured divider component of the top app bar, if any.
 * @param height The total height of the top app bar, used for positioning the divider and
 * linear progress components at the bottom of the bar.
 * @param dividerHeight The height of the divider component, used for positioning it at the
 * bottom of the bar if [hasDivider] is true.
 * @param linearProgress The measured linear progress component of the top app
 * bar, if any.
 * @param linearProgressHeight The height of the linear progress component, used for positioning it at
 * the bottom of the bar.
 */
@Suppress("LongParameterList")
class CenteredTopAppBarPlacement(
    private val navigationIcon: Placeable?,
    private val centerY: Int,
    private val navigationIconHeight: Int,
    private val title: Placeable?,
    private val isCentered: Boolean,
    private val width: Int,
    private val titleWidth: Int,
    private val titleX: Int,
    private val titleHeight: Int,
    private val actions: Placeable?,
    private val actionsWidth: Int,
    private val actionsHeight: Int,
    private val hasDivider: Boolean,
    private val divider: Placeable?,
    private val height: Int,
    private val dividerHeight: Int,
    private val linearProgress: Placeable?,
    private val linearProgressHeight: Int,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Places all child elements of the CenteredTopAppBar into their measured
     * positions.
     *
     * @param receiver The PlacementScope used to place elements.
     */
    override operator fun invoke(receiver: Placeable.PlacementScope) {
        // Each child is centred on centerY; with height 56 (centerY 28) and an icon 24 high, y =
        // 28 - 12 = 16. Integer division rounds odd sizes down.
        navigationIcon?.let {
            receiver.place(it, 0, centerY - navigationIconHeight / 2)
        }
        // Placement order sets draw order, so a later child draws over an earlier one where they
        // overlap.
        title?.let {
            receiver.place(
                it,
                when (isCentered) {
                    // Centred against the whole bar width, not the space left between the side
                    // slots; with width 360 and title 200, x = 80.
                    true -> (width - titleWidth) / 2
                    // Set by the measure policy to the navigation icon width, so the title starts
                    // right after the icon.
                    false -> titleX
                },
                centerY - titleHeight / 2,
            )
        }
        actions?.let {
            // Flush with the end edge: x = width - actionsWidth, so actions 96 wide in a bar 360
            // wide start at 264.
            receiver.place(it, width - actionsWidth, centerY - actionsHeight / 2)
        }
        if (hasDivider) {
            // The divider is measured either way but placed only when hasDivider is true.
            divider?.let { receiver.place(it, 0, height - dividerHeight) }
        }
        // Shares the bottom edge with the divider; placed last, so it draws over the divider.
        linearProgress?.let { receiver.place(it, 0, height - linearProgressHeight) }
    }
}

/** Places [placeable] at ([x], [y]) in this scope. */
private fun Placeable.PlacementScope.place(placeable: Placeable, x: Int, y: Int) {
    placeable.place(x, y)
}
