/*
 * Places the groups of an already measured action row at offsets that ActionRowMeasurePolicy
 * computes and passes in, so this class only positions content. All placeables of one group go to
 * the same point.
 */
package com.torletor.core.ui.common.components.basic

import androidx.compose.ui.layout.Placeable
import app.measure.ContentMeasurer

internal class ActionRowLayout(
    val startItems: ContentMeasurer,
    val startX: Int,
    val centerItems: ContentMeasurer,
    val centerX: Int,
    val centerY: Int,
    val endItems: ContentMeasurer,
    val endX: Int,
    val endY: Int,
    val trailingItems: ContentMeasurer,
    val height: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Each group's measured result is read through property delegation on the ContentMeasurer
        // that the policy measured.
        val start by startItems
        val end by endItems
        val center by centerItems
        val trailing by trailingItems
        with(scope) {
            // startX receives the policy's startY, a vertical offset, so start content is centred
            // vertically and pinned at x 0.
            start.placeables.forEach { placeable ->
                placeable.place(
                    x = 0,
                    y = startX,
                )
            }
            center.placeables.forEach { placeable ->
                placeable.place(
                    x = centerX,
                    y = centerY,
                )
            }
            end.placeables.forEach { placeable ->
                placeable.place(
                    x = endX,
                    y = endY,
                )
            }
            // Trailing content sits just below the main row (y equals the main row height) and
            // starts at the same x as the center content.
            trailing.placeables.forEach { placeable ->
                placeable.place(
                    x = centerX,
                    y = height,
                )
            }
        }
    }
}
