/*
 * Supplies the replies tab's one composable lambda, a ComposableLambda built once and returned by
 * its getter. When the composer reports work, the lambda emits one reusable layout node by hand:
 * it gathers the box measure policy, the composition locals, the composite key hash and the
 * materialized modifier. It then creates or reuses the node, writes those values into it and
 * composes the home_screen_placeholder text as its only child. Otherwise the group is skipped. The
 * steps match the other profile tab content lambdas.
 */
package app.profile.tabs

import components.Placeholders
import app.runtime.ComposableLambda
import hashing.CompositeKeys
import layout.BoxPolicies
import node.NodeOps
import res.ResourceHelpers
import resources.StringRes
import runtime.Composables
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerTrace
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers

/**
 * Holds the composable lambda singletons of the user profile replies tab.
 */
object UserProfileRepliesTabSingletonsKt {
    /**
     * Full size box with the placeholder text.
     */
    private var repliesTabContentLambda: (Composer, Int) -> Unit = ComposableLambda(
        -511696385,
        UserProfileRepliesTabSingletonsKt::renderRepliesTab,
        false
    )

    /**
     * The private field is assigned only at initialization, so each call returns the same
     * instance.
     */
    @JvmName(name = "getRepliesTabContentLambda")
    public fun getRepliesTabContentLambda(): (Composer, Int) -> Unit =
        repliesTabContentLambda

    private fun renderRepliesTab(composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        // Bit 0 of changed and a check that the two low bits differ from 0x2 decide whether the
        // node is composed. For example, changed = 3 runs the body.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x3) != 0x2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.profile.tabs.ComposableSingletons\$UserProfileRepliesTabKt.lambda$-511696385.<anonymous> (UserProfileRepliesTab.kt:85)")
            }
            val emptyModifier = EmptyModifier.INSTANCE
            val fillSize = androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f)
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
            val hashCode = Composables.compositeKeyHash(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = Modifiers.materialize(fillSize, composerImpl)
            val nodeFactory = NodeOps.nodeFactory
            composerImpl.startReusableNode()
            // Inserting creates a node through nodeFactory; otherwise the node from the previous
            // pass is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Composables.update(NodeOps.setMeasurePolicy, measurePolicy, composerImpl)
            Composables.update(NodeOps.setCompositionLocals, localMap, composerImpl)
            val setHash = NodeOps.setCompositeKeyHash
            // The hash is written again only when inserting or when the stored value differs, so
            // unchanged passes leave it as it is.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                CompositeKeys.applyCompositeKeyHash(hashCode, composerImpl, hashCode, setHash)
            }
            Composables.update(NodeOps.setModifier, materialized, composerImpl)
            val fillWidth = androidx.compose.foundation.layout.d_2.f(emptyModifier, 1.0f)
            val horizontal = 24f
            // horizontal supplies both the second and fourth arguments, so they change together.
            val padded = androidx.compose.foundation.layout.a_2.q(fillWidth, horizontal, 44f, horizontal, 0.0f, 8)
            Placeholders.PlaceholderText(
                ResourceHelpers.stringResource(composerImpl, StringRes.home_screen_placeholder),
                padded,
                composerImpl,
                0,
                0
            )
            // This closes the node begun at startReusableNode. The update calls must stay between
            // the two so they apply to this node.
            composerImpl.end(true)
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
