/*
 * Captures every value a layout's placement step needs. When invoked with a PlacementScope, it
 * passes all twenty-one values and then the scope to placeContent, in constructor order.
 */
package app.timeline.components

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.w_2

class StatusCountLambda(
    val grid: ArrayList<Any?>,
    val layeredImages: ArrayList<Any?>,
    val textLayoutResult: Placeable?,
    val layoutDirection: w_2,
    val image: Placeable?,
    val statusCountWidth: Int,
    val statusCountHeight: Int,
    val rows: Int,
    val selectionRegistrar: Placeable?,
    val contentSemantics: Int,
    val includePlaceholder: Boolean,
    val images: ArrayList<Any?>,
    val videos: ArrayList<Any?>,
    val text: Placeable?,
    val line: Placeable?,
    val backgroundDrawable: Placeable?,
    val layoutLabel: Placeable?,
    val contentModifier: Placeable?,
    val layoutLabelColor: Placeable?,
    val textDirection: w_2,
    val column: Int,
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Many arguments share a type (several Placeable?, Int and w_2 values). A change in
     * placeContent's parameter order must be copied here, because a swapped pair would still
     * compile.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        placeContent(
            grid, layeredImages, textLayoutResult, layoutDirection, image,
            statusCountWidth, statusCountHeight, rows, selectionRegistrar, contentSemantics,
            includePlaceholder, images, videos, text, line,
            backgroundDrawable, layoutLabel, contentModifier, layoutLabelColor, textDirection,
            column, scope,
        )
    }
}
