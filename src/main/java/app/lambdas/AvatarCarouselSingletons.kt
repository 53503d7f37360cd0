/*
 * Caches two composable lambdas that each draw a column holding a box filled with the theme
 * background color, followed by a divider. getAvatarCarouselLambda1 returns the one built by
 * buildSecondCarouselContent, whose box shows the carousel_title text in the primary color, and
 * getAvatarCarouselLambda2 returns the one built by buildFirstCarouselContent, whose box is empty.
 * Both bodies emit layout nodes by hand in the same sequence: start a reusable node, create it
 * when inserting or reuse it otherwise, set the measure policy, composition locals, composite key
 * hash and modifier, and later close it with end(true). Nodes must be closed in reverse order of
 * opening so the composer's group nesting stays balanced.
 */
package app.lambdas

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import app.compose.CompositeKeyHashes
import app.graphics.Shapes
import app.layout.Arrangement
import app.layout.BoxLayout
import app.layout.ColumnLayoutFactory
import app.material.Colors
import app.material.MaterialText
import app.material.ThemeLocals
import app.res.StringResources
import app.resources.R
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.ComposerTracing
import app.runtime.ComposableLambda
import app.theme.ThemeColors
import app.ui.Alignment
import app.ui.ModifierCompanion
import app.ui.ModifierFactory
import app.ui.node.ComposeNode
import app.units.ColorFactory
import com.torletor.core.ui.common.components.basic.DividerThickness

/**
 * Holds the cached composable lambda instances of the avatar carousel.
 */
internal object AvatarCarouselSingletons {

    /** Column with a titled header box and a divider. */
    private var avatarCarouselLambda1: (Composer, Int) -> Unit = ComposableLambda(
        1696843203,
        { composer: Composer, changed: Int -> buildSecondCarouselContent(composer, changed) },
        false,
    )

    /**
     * Gets the cached first carousel content lambda (lambda #1).
     */
    fun getAvatarCarouselLambda1(): (Composer, Int) -> Unit = avatarCarouselLambda1

    /** Column with an empty header box and a divider. */
    private var avatarCarouselLambda2: (Composer, Int) -> Unit = ComposableLambda(
        -1003977017,
        { composer: Composer, changed: Int -> buildFirstCarouselContent(composer, changed) },
        false,
    )

    /**
     * Gets the cached second carousel content lambda (lambda #2).
     */
    fun getAvatarCarouselLambda2(): (Composer, Int) -> Unit = avatarCarouselLambda2

    /**
     * Builds the carousel content without a title (lambda #2).
     */
    private fun buildFirstCarouselContent(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // The body runs only when the lowest two bits of changed are not 2; changed = 2 skips to
        // the group end, and changed = 3 composes.
        if (composerImpl.shouldExecute(changed and 1, changed and 3 != 2)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    "com.torletor.app.features.timeline.ComposableSingletons\$AvatarCarouselKt.lambda\$-1003977017.<anonymous> (AvatarCarousel.kt:106)",
                )
            }
            val modifier = ModifierCompanion.INSTANCE
            val columnModifier = d_2.f(modifier, 1.0f)
            // The column's policy stacks children from the top and centers them horizontally; it
            // is gathered with the key hash, locals and materialized modifier before the node
            // starts, so the setters below only apply precomputed values.
            val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composerImpl, 0)
            val columnKeyHash = ComposeHelpers.currentCompositeKeyHash(composerImpl).hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val materializedColumn = ModifierFactory.materialize(columnModifier, composerImpl)
            val constructor = ComposeNode.Constructor
            // Column node
            composerImpl.startReusableNode()
            // On first composition a new node is built from ComposeNode.Constructor; on
            // recomposition the existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeHelpers.set(ComposeNode.SetMeasurePolicy, columnPolicy, composerImpl)
            ComposeHelpers.set(ComposeNode.SetCompositionLocalMap, columnLocals, composerImpl)
            val setKeyHash = ComposeNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs
            // from it, so an unchanged hash causes no update on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                CompositeKeyHashes.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            ComposeHelpers.set(ComposeNode.SetModifier, materializedColumn, composerImpl)
            val boxModifier = d_2.k(d_2.f(modifier, 1.0f), 83)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
            }
            val colors = composerImpl.consume(ThemeLocals.LocalColors) as Colors
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
            // This box has no content; the divider after it becomes the column's second child.
            BoxLayout.box(a_2.b(boxModifier, colors.background(), Shapes.Rectangle), composerImpl, 0)
            DividerThickness(null, false, 0L, 0.0f, composerImpl, 0, 15)
            // Closes the column node opened above; without it the node group would stay open for
            // the caller.
            composerImpl.end(true)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            // When skipped, the previously emitted column, box and divider are kept as they are.
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Builds the carousel content with a centered title (lambda #1).
     */
    private fun buildSecondCarouselContent(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // This uses the same skip rule as the untitled variant: changed = 2 skips, and changed = 3
        // composes.
        if (composerImpl.shouldExecute(changed and 1, changed and 3 != 2)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    "com.torletor.app.features.timeline.ComposableSingletons\$AvatarCarouselKt.lambda\$1696843203.<anonymous> (AvatarCarousel.kt:118)",
                )
            }
            val modifier = ModifierCompanion.INSTANCE
            val columnModifier = d_2.f(modifier, 1.0f)
            val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composerImpl, 0)
            val columnKeyHash = ComposeHelpers.currentCompositeKeyHash(composerImpl).hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val materializedColumn = ModifierFactory.materialize(columnModifier, composerImpl)
            // This constructor and the setter references taken below are reused for the nested
            // header box node.
            val constructor = ComposeNode.Constructor
            // Column node
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNode.SetMeasurePolicy
            ComposeHelpers.set(setMeasurePolicy, columnPolicy, composerImpl)
            val setLocals = ComposeNode.SetCompositionLocalMap
            ComposeHelpers.set(setLocals, columnLocals, composerImpl)
            val setKeyHash = ComposeNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                CompositeKeyHashes.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeNode.SetModifier
            ComposeHelpers.set(setModifier, materializedColumn, composerImpl)
            val boxModifier = d_2.k(d_2.f(modifier, 1.0f), 83)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
            }
            val localColors = ThemeLocals.LocalColors
            val colors = composerImpl.consume(localColors) as Colors
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
            val backgroundModifier = a_2.b(boxModifier, colors.background(), Shapes.Rectangle)
            // The header box gathers its own policy (content aligned TopStart), key hash, locals
            // and materialized modifier, exactly as the column did, before its node starts.
            val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = ComposeHelpers.currentCompositeKeyHash(composerImpl).hashCode()
            val boxLocals = composerImpl.currentCompositionLocalMap()
            val materializedBox = ModifierFactory.materialize(backgroundModifier, composerImpl)
            // Header box node
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeHelpers.set(setMeasurePolicy, boxPolicy, composerImpl)
            ComposeHelpers.set(setLocals, boxLocals, composerImpl)
            // The same rule applies as for the column: the box's key hash is only rewritten when
            // inserting or when it changed.
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                CompositeKeyHashes.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            ComposeHelpers.set(setModifier, materializedBox, composerImpl)
            val title = StringResources.stringResource(composerImpl, R.string.carousel_title)
            val fontSize = ColorFactory.sp(15)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
            }
            // Colors are consumed again from the same LocalColors, this time so that
            // ThemeColors.primary can color the title.
            val titleColors = composerImpl.consume(localColors) as Colors
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
            val titleColor = ThemeColors.primary(titleColors)
            val center = Alignment.Center
            // The title is placed with Alignment.Center inside the header box, and its font size
            // comes from ColorFactory.sp(15).
            MaterialText.text(
                title, b_2.a.b(modifier, center), titleColor, fontSize, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composerImpl, 3072, 0, 131056,
            )
            // This end(true) closes the header box, so the divider that follows is a sibling of
            // the box inside the column rather than its child; the next end(true) closes the
            // column.
            composerImpl.end(true)
            DividerThickness(null, false, 0L, 0.0f, composerImpl, 0, 15)
            composerImpl.end(true)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            // When skipped, the previously emitted titled column stays unchanged.
            composerImpl.skipToGroupEnd()
        }
    }
}
