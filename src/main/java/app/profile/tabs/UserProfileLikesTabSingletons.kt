/*
 * Provides the likes tab's two composable lambdas, each a ComposableLambda built once and returned
 * by its getter. The title lambda reads the tab_truths string and takes the
 * Outlined.FavoriteBorder vector from ResourceHelpers. If that vector is not there yet, it builds
 * it from path commands and stores it, then passes the string and the vector to
 * EmptyStates.EmptyState. The content lambda emits a reusable layout node by hand: it gathers the
 * box measure policy, composition locals, composite key hash and materialized modifier. It then
 * creates or reuses the node, updates it, composes PlaceholderText inside and closes it with
 * end(true).
 */
package app.profile.tabs

import androidx.compose.ui.graphics.vector.B_2
import components.EmptyStateIconStyle
import components.EmptyStates
import components.Placeholders
import app.runtime.ComposableLambda
import graphics.Colors
import graphics.SolidColor
import hashing.CompositeKeys
import layout.Arrangements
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
 * Holds the composable lambda singletons of the user profile likes tab.
 */
object UserProfileLikesTabSingletonsKt {
    /**
     * Empty state with the outlined favorite icon.
     */
    private var likesTabTitleLambda: (Composer, Int) -> Unit = ComposableLambda(
        1659979620,
        UserProfileLikesTabSingletonsKt::renderLikesTitle,
        false
    )

    /**
     * Full size box with the placeholder text.
     */
    private var likesTabContentLambda: (Composer, Int) -> Unit = ComposableLambda(
        442500007,
        UserProfileLikesTabSingletonsKt::renderLikesContent,
        false
    )

    /**
     * Both getters return fields that the shown code assigns only at initialization, so callers
     * always get the same instances.
     */
    @JvmName(name = "getLikesTabTitleLambda")
    public fun getLikesTabTitleLambda(): (Composer, Int) -> Unit =
        likesTabTitleLambda

    @JvmName(name = "getLikesTabContentLambda")
    public fun getLikesTabContentLambda(): (Composer, Int) -> Unit =
        likesTabContentLambda

    private fun renderLikesTitle(composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        // Bit 0 of changed and whether the two low bits differ from 0x2 decide whether the body
        // runs. For example, changed = 2 leads to skipToGroupEnd being allowed.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x3) != 0x2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.profile.tabs.ComposableSingletons\$UserProfileLikesTabKt.lambda$1659979620.<anonymous> (UserProfileLikesTab.kt:88)")
            }
            val title = ResourceHelpers.stringResource(composerImpl, StringRes.tab_truths)
            // ResourceHelpers.favoriteBorderIcon is shared by every call, so only the first
            // composition that finds it null pays for building the vector.
            var icon = ResourceHelpers.favoriteBorderIcon
            // The icon is built once and cached
            if (icon == null) {
                // The builder is named Outlined.FavoriteBorder and gets 24.0f for each of its four
                // size values.
                val iconBuilder = androidx.compose.ui.graphics.vector.d_2(
                    "Outlined.FavoriteBorder",
                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                )
                val fillType = B_2.a
                // A SolidColor of Colors.black is the fill passed with the path nodes below.
                val fill = SolidColor(Colors.black)
                val path = com.google.android.gms.internal.measurement.a_2.h(16.5f, 3.0f)
                path.curveToRelative(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f)
                path.curveTo(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f)
                path.curveTo(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
                path.curveToRelative(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f)
                path.lineTo(12.0f, 21.35f)
                path.lineToRelative(1.45f, -1.32f)
                path.curveTo(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f)
                path.curveTo(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
                path.close()
                // The path holds two subpaths: close ends the first, and moveTo starts the second,
                // which ends with the next close.
                path.moveTo(12.1f, 18.55f)
                path.lineToRelative(-0.1f, 0.1f)
                path.lineToRelative(-0.1f, -0.1f)
                path.curveTo(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
                path.curveTo(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
                path.curveToRelative(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
                path.horizontalLineToRelative(1.87f)
                path.curveTo(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
                path.curveToRelative(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
                path.curveToRelative(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
                path.close()
                // The collected path nodes are added to the builder with the black fill before b()
                // produces the vector.
                androidx.compose.ui.graphics.vector.d_2.a(iconBuilder, path.nodes, 0, fill, 1.0f, 2, 1.0f)
                icon = iconBuilder.b()
                // Storing the result here means later compositions take the null check's false
                // branch and reuse this instance.
                ResourceHelpers.favoriteBorderIcon = icon
            }
            // EmptyState gets the title, the cached vector, the DEFAULT variant and centered
            // arrangement and alignment.
            EmptyStates.EmptyState(
                title,
                icon,
                EmptyStateIconStyle.Variant.DEFAULT,
                androidx.compose.foundation.layout.d_2.d(EmptyModifier.INSTANCE, 1.0f),
                Arrangements.center,
                Alignments.centerHorizontally,
                composerImpl,
                224640,
                0
            )
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun renderLikesContent(composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x3) != 0x2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.profile.tabs.ComposableSingletons\$UserProfileLikesTabKt.lambda$442500007.<anonymous> (UserProfileLikesTab.kt:76)")
            }
            val emptyModifier = EmptyModifier.INSTANCE
            val fillSize = androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f)
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
            // The composite key hash is read before the node starts, so that it can be compared
            // with the slot value below.
            val hashCode = Composables.compositeKeyHash(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = Modifiers.materialize(fillSize, composerImpl)
            val nodeFactory = NodeOps.nodeFactory
            // startReusableNode is matched by end(true) after the child text. On insertion a node
            // comes from nodeFactory; otherwise the existing node is reused.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Composables.update(NodeOps.setMeasurePolicy, measurePolicy, composerImpl)
            Composables.update(NodeOps.setCompositionLocals, localMap, composerImpl)
            val setHash = NodeOps.setCompositeKeyHash
            // The hash is written on insertion, or when the stored value differs from the current
            // one. For example, a stored 7 against a current 7 leaves the node untouched.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                CompositeKeys.applyCompositeKeyHash(hashCode, composerImpl, hashCode, setHash)
            }
            Composables.update(NodeOps.setModifier, materialized, composerImpl)
            val fillWidth = androidx.compose.foundation.layout.d_2.f(emptyModifier, 1.0f)
            val horizontal = 24f
            // horizontal is passed as both the second and fourth argument, so changing it changes
            // both sides together.
            val padded = androidx.compose.foundation.layout.a_2.q(fillWidth, horizontal, 44f, horizontal, 0.0f, 8)
            Placeholders.PlaceholderText(
                ResourceHelpers.stringResource(composerImpl, StringRes.home_screen_placeholder),
                padded,
                composerImpl,
                0,
                0
            )
            // This closes the node opened by startReusableNode, so PlaceholderText becomes its
            // child.
            composerImpl.end(true)
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
