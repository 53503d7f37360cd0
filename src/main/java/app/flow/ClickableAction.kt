/*
 * Runs one of two actions for a clickable node, chosen by kind: kind 0 re-reads LocalIndication
 * and swaps in a new indication node when the provided factory changed, and any other kind fires
 * the node's onClick.
 */
package app.flow

import androidx.compose.foundation.LocalIndication
import app.internal.Preconditions
import app.node.CompositionLocals

class ClickableAction(
    @JvmField val node: MessageCallbackFactory,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * Kind 0 returns Unit, and every other kind returns true after the click callback.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Re-reads the indication and rebuilds the indication node when it changed.
            val providedIndication = CompositionLocals.current(node, LocalIndication)
            val indication = providedIndication as? IndicationFactory
            if (indication == null) {
                Preconditions.fail(
                    "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: " +
                        providedIndication
                )
            }
            val existing = node.indicationFactory
            node.indicationFactory = indication
            // The first assignment, made when no factory was stored yet, never triggers a rebuild.
            // Later assignments rebuild only when the new factory is not equal to the old one.
            if (existing != null && indication != existing) {
                val prevInteractionSource = node.indicationNode
                // With lazy indication and no node created yet, nothing is built here, so creation
                // stays deferred. Otherwise the old node is detached before initIndication builds
                // a fresh one.
                if (prevInteractionSource != null || !node.lazyIndication) {
                    prevInteractionSource?.let { interactionData ->
                        node.removeDelegate(interactionData)
                    }
                    node.indicationNode = null
                    node.initIndication()
                }
            }
            Unit
        }
        else -> {
            node.onClick.invoke()
            true
        }
    }
}
