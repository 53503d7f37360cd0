/*
 * Supplies the truths tab's single composable lambda, built once as a ComposableLambda and
 * returned by its getter. When the composer says it must run, the lambda emits one reusable layout
 * node with a box measure policy, the current composition locals, the composite key hash and a
 * materialized modifier. It composes the home_screen_placeholder text inside and then closes the
 * node. When the composer reports no work, it skips to the group end and keeps the earlier node.
 * The body matches the other profile tab content lambdas.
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
 * Holds the composable lambda singletons of the user profile truths tab.
 */
object UserProfileTruthsTabSingletonsKt {
  /**
   * Full size box with the placeholder text.
   */
    private var truthsTabContentLambda: (Composer, Int) -> Unit = ComposableLambda(
        -306884255,
        UserProfileTruthsTabSingletonsKt::renderTruthsTab,
        false
    )

    /**
     * The shown code never reassigns the field, so the same instance is returned every time.
     */
    @JvmName(name = "getTruthsTabContentLambda")
    public fun getTruthsTabContentLambda(): (Composer, Int) -> Unit =
        truthsTabContentLambda


    private fun renderTruthsTab(composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        // When the two low bits of changed equal 0x2, as with changed = 2, the flag is false and
        // the composer may skip.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x3) != 0x2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.profile.tabs.ComposableSingletons\$UserProfileTruthsTabKt.lambda$-306884255.<anonymous> (UserProfileTruthsTab.kt:87)")
            }
            val emptyModifier = EmptyModifier.INSTANCE
            val fillSize = androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f)
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
            val hashCode = Composables.compositeKeyHash(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = Modifiers.materialize(fillSize, composerImpl)
            val nodeFactory = NodeOps.nodeFactory
            // Node creation happens only while inserting; recomposition reuses the node and only
            // updates it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Composables.update(NodeOps.setMeasurePolicy, measurePolicy, composerImpl)
            Composables.update(NodeOps.setCompositionLocals, localMap, composerImpl)
            val setHash = NodeOps.setCompositeKeyHash
            // The hash is applied on insertion, or when the remembered value differs from the
            // current one.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                CompositeKeys.applyCompositeKeyHash(hashCode, composerImpl, hashCode, setHash)
            }
            Composables.update(NodeOps.setModifier, materialized, composerImpl)
            val fillWidth = androidx.compose.foundation.layout.d_2.f(emptyModifier, 1.0f)
            val horizontal = 24f
            // The same horizontal value goes in as the second and fourth arguments, around 44f.
            val padded = androidx.compose.foundation.layout.a_2.q(fillWidth, horizontal, 44f, horizontal, 0.0f, 8)
            Placeholders.PlaceholderText(
                ResourceHelpers.stringResource(composerImpl, StringRes.home_screen_placeholder),
                padded,
                composerImpl,
                0,
                0
            )
            // end(true) must follow the child text, since it closes the node opened by
            // startReusableNode.
            composerImpl.end(true)
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
