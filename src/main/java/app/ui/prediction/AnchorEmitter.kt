/*
 * Settles a swipeable state after its anchors change. For each new anchor map, it finds the
 * anchors on either side of the drag offset and picks one using the state's thresholds and the
 * velocity value passed in. It then animates to that anchor if the matching state is confirmed,
 * and otherwise back to currentOffset.
 */
package app.ui.prediction

import androidx.compose.material.SwipeableState
import kotlinx.coroutines.flow.FlowCollector

private class AnchorEmitter(
    private val state: SwipeableState<Any?>,
    private val threshold: Float
) : FlowCollector<Map<Float, Any?>> {
    override suspend fun emit(value: Map<Float, Any?>) {
        val newAnchors = value
        val a = state
        val manager = a.animationSpec
        val currentOffset: Float

        currentOffset = android.support.v4.media.session.a_2.l(a.currentValue, newAnchors)!!
        val clampedTarget = a.offset.value
        val target: Set<Float> = newAnchors.keys
        val velocityThreshold = a.thresholds
        val velocityLimit = a.velocityThreshold
        // This is the largest anchor at or below the offset, with 0.001 of slack. For example,
        // anchors {0, 100} with offset 40 give 0 here and 100 below, while offset 100 gives 100
        // for both and leaves one candidate.
        val nextAnchor = target.filter {
            it <= clampedTarget + 0.001
        }.maxByOrNull { it }

        val previousAnchor = target.filter {
            it >= clampedTarget - 0.001
        }.minByOrNull { it }

        val list = when {
            nextAnchor == null -> listOfNotNull(previousAnchor)
            previousAnchor == null -> listOf(nextAnchor)
            nextAnchor == previousAnchor -> listOf(nextAnchor)
            else -> listOf(nextAnchor, previousAnchor)
        }

        val newTarget = when (list.size) {
            0 -> currentOffset
            1 -> list[0]
            else -> {
                val lower = list[0]
                val upper = list[1]
                // Moving forward, upper wins on enough velocity or once the offset reaches
                // thresholds(lower, upper); moving back, it needs velocity above -velocityLimit
                // and the offset past thresholds(upper, lower).
                val moveToUpper = if (currentOffset <= clampedTarget) {
                    threshold >= velocityLimit || !(clampedTarget < velocityThreshold(lower, upper))
                } else {
                    !(threshold <= -velocityLimit) && clampedTarget > velocityThreshold(upper, lower)
                }
                if (moveToUpper) upper else lower
            }
        }
        val targetState = newAnchors[newTarget]
        if (targetState != null && a.confirmStateChange(targetState)) {
            // The target offset is recomputed for each anchor map the flow yields, so the
            // animation follows later anchor changes.
            a.latestNonEmptyAnchorsFlow.collect { anchors ->
                val targetOffset = android.support.v4.media.session.a_2.l(targetState, anchors)!!
                a.animateInternalToOffset(targetOffset, manager)
            }
        } else {
            a.animateInternalToOffset(currentOffset, manager)
        }
    }
}
