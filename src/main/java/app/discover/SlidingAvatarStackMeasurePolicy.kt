package app.discover

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * overlapPx receives the step between slots, not the overlap.
 */
internal class SlidingAvatarStackMeasurePolicy(
    private val overlapPx: Int,
    private val avatarStates: List<AvatarState>,

    ) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        if (measurables.isEmpty()) {
            // No children: take the smallest allowed size.
            return layout(constraints.minWidth, constraints.minHeight) {
            }
        }

        // Minimums dropped so each avatar keeps its own size.
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        }

        //width is the width of the first avatar plus the spacing for each remaining avatar
        val firstAvatarWidth = placeables.first().width
        val remainingWidth = constraints.maxWidth - firstAvatarWidth
        // How many extra slots fit, e.g. 200px max, 40px first and 20px step give 8; with 5
        // avatars width is 40 + 4 × 20 = 120.
        val maxStackable = remainingWidth / overlapPx
        val visibleCount = minOf(placeables.size - 1, maxStackable)
        val width = firstAvatarWidth + (visibleCount * overlapPx)
        // Height comes from the first avatar only.
        val height = placeables.first().height

        return layout(width = width, height = height) {
            placeAvatars(
                placeables = placeables,
                avatarStates =  avatarStates,
                width = width,
                firstAvatarWidth = firstAvatarWidth
            )
        }
    }

    private fun Placeable.PlacementScope.placeAvatars(
        placeables: List<Placeable>,
        avatarStates: List<AvatarState>,
        width: Int,
        firstAvatarWidth: Int
    ) {
        //place the avatar in the stack with the offset from the avatar state position
        //x start at the end of the stack and move right to left
        placeables.forEachIndexed { index, placeable ->
            val avatarState = avatarStates[index]
            //right align the stack
            val x = width - firstAvatarWidth - avatarState.offsetAnimation.value.x
            // Slot 0 gets the highest zIndex, so the front avatar is drawn over the rest.
            placeable.place(
                x = x,
                y = 0,
                zIndex = (placeables.size - avatarState.currentIndex).toFloat()
            )
        }
    }
}
