/*
 * Supplies one composable lambda for the media tab, built once as a ComposableLambda and returned
 * by getMediaTabContentLambda. When the composer says it must run, its body creates or reuses a
 * single layout node with a box measure policy, locals, key hash and modifier. It composes the
 * home_screen_placeholder text inside and closes the node. Otherwise it skips to the group end.
 * The body matches the content lambdas of the likes, replies and truths tabs.
 */
package app.profile.tabs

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
import components.Placeholders

/**
 * Holds the composable lambda singletons of the user profile media tab.
 */
object UserProfileMediaTabSingletonsKt {
    private var mediaTabContentLambda: (Composer, Int) -> Unit = ComposableLambda(
        1190588260,
        UserProfileMediaTabSingletonsKt::renderMediaTab,
        false
    )

    /**
     * Returns the field set at initialization, so every call gives the same instance.
     */
    fun getMediaTabContentLambda(): (Composer, Int) -> Unit =
        mediaTabContentLambda

    private fun renderMediaTab(composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        // With changed = 2, the low two bits equal 0x2, so the flag is false and the composer may
        // skip the node.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x3) != 0x2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.profile.tabs.ComposableSingletons\$UserProfileMediaTabKt.lambda$1190588260.<anonymous> (UserProfileMediaTab.kt:59)")
            }
            val emptyModifier = EmptyModifier.INSTANCE
            val fillSize = androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f)
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
            val hashCode = Composables.compositeKeyHash(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = Modifiers.materialize(fillSize, composerImpl)
            val nodeFactory = NodeOps.nodeFactory
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and updated.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Composables.update(NodeOps.setMeasurePolicy, measurePolicy, composerImpl)
            Composables.update(NodeOps.setCompositionLocals, localMap, composerImpl)
            val setHash = NodeOps.setCompositeKeyHash
            // The key hash is applied on insertion, or when the value in the slot no longer
            // matches the current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                CompositeKeys.applyCompositeKeyHash(hashCode, composerImpl, hashCode, setHash)
            }
            Composables.update(NodeOps.setModifier, materialized, composerImpl)
            val fillWidth = androidx.compose.foundation.layout.d_2.f(emptyModifier, 1.0f)
            val horizontal = 24f
            // Both the second and fourth arguments come from horizontal, with 44f between them and
            // 0.0f after.
            val padded = androidx.compose.foundation.layout.a_2.q(fillWidth, horizontal, 44f, horizontal, 0.0f, 8)
            Placeholders.PlaceholderText(
                ResourceHelpers.stringResource(composerImpl, StringRes.home_screen_placeholder),
                padded,
                composerImpl,
                0,
                0
            )
            // end(true) closes the node opened by startReusableNode, after its single text child.
            composerImpl.end(true)
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
