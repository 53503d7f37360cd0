/*
 * Collects the node's interaction stream into a kind-0 InvalidationFlowCollector. It gives that
 * collector press, hover and focus counters that start at zero for this run and carry over from
 * one collected event to the next.
 */
package app.flow

import app.interaction.InteractionSourceImpl
import kotlin.jvm.internal.Ref

public class CollectorStarter(
    private val node: HighlightNode,
) {
    suspend fun run() {
        val pressCount = Ref.IntRef()
        val hoverCount = Ref.IntRef()
        val focusCount = Ref.IntRef()

        val interactions = (node.interactionSource as InteractionSourceImpl).interactions
        val flowCollector = InvalidationFlowCollector(
            pressCount,
            hoverCount,
            focusCount,
            node,
            0,
        )
        interactions.collect(flowCollector)
    }
}
