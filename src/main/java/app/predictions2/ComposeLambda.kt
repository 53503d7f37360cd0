/*
 * Holds five composable lambda bodies in one Function3 type and picks one by kind; the fields
 * carry the values each body closed over. Kind 0 draws a graph legend with one dot-and-label row
 * per series. Kinds 1, 3 and the default forward to other composables. Kind 2 builds a modifier
 * that draws a vertical scrollbar over a list: it remembers derived list-layout states, estimates
 * content height from the first visible item's size, and animates the thumb's alpha, width, length
 * and offset. In every body, each group opened on the composer is closed on each exit path, so the
 * slot structure stays balanced.
 */
package app.predictions2

import app.alvelor.TruthButtonBarKt
import android.content.res.Resources
import animation.AnimationSpecs
import animation.FloatAnimations
import chart.ChartSeries
import chat.ChatMessage
import colors.ThemedColors
import com.torletor.app.features.messaging.composables.MessageRowKt
import graphics.Colors
import app.editgroups.MuteGroupRowKt
import keys.KeyHashUpdater
import layout.Arrangements
import layout.ContentScope
import layout.FlowScope
import layout.RowContentScope
import layout.RowPolicies
import layout.Spacers
import lazy.ListItem
import lazy.ListMeasureResult
import lazy.ListState
import lazy.MeasuredListItem
import liststate.ListStateCalculation
import material.TextView
import material.TypographyLocals
import material.TypographySet
import node.NodeSetters
import runtime.Composables
import runtime.ComposerEmpty
import runtime.IntStateImpl
import runtime.MutableIntHolder
import runtime.ObservedState
import runtime.StateHolder
import runtime.Tracing
import runtime.UiComposer
import runtime.UiComposerImpl
import scrollbar.ItemSizeSync
import scrollbar.ScrollbarDrawer
import shape.RoundShapes
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier
import kotlin.reflect.KClass

/**
 * Each kind expects a set runtime type for captured and for the three arguments; a mismatch makes
 * the casts in invoke throw ClassCastException.
 */
class ComposeLambda(@JvmField val captured: Any?, @JvmField val useAlternate: Boolean, @JvmField val kind: Int) :
  Function3<Any?, Any?, Any?, Any?> {

  /**
   * Same as the primary constructor, with the first two arguments swapped.
   */
  constructor(useAlternate: Boolean, captured: Any?, kind: Int) : this(captured, useAlternate, kind)

  /**
   * p1 is the scope or modifier the body receives, p2 the composer and p3 the changed-flags int;
   * kind 2 returns a UiModifier, kind 0 returns Unit.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
    0 -> {
      // Legend of a graph: a colored dot and a label per series.
      @Suppress("UNCHECKED_CAST")
      val captured = this.captured as List<ChartSeries>
      p1 as FlowScope
      val composer = p2 as UiComposer
      val changed = p3 as Int
      val composerImpl = composer as UiComposerImpl
      // When shouldRun declines, skipGroup keeps the legend from the last composition instead of
      // emitting it again.
      if (composerImpl.shouldRun(changed and 1, (changed and 0x11) != 16)) {
        if (Tracing.isTraceInProgress()) {
          Tracing.traceEventStart("com.torletor.features.predictions.components.GraphLegendRow.<anonymous> (GraphLegendRow.kt:39)")
        }
        // Each series emits one row node holding the dot and the label. startReusableNode opens
        // the node, and the end(true) at the bottom of the loop must close it.
        for (series in captured) {
          // useAlternate picks which of the two colors of the series fills the dot.
          val dotColor = if (this.useAlternate) series.colors.alternate else series.colors.primary
          val centerVertically = Alignments.centerVertically
          val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(4), centerVertically, composerImpl, 54)
          val keyHash = Composables.currentCompositeKeyHash(composerImpl).hashCode()
          val localMap = composerImpl.currentLocalMap()
          val modifier = ModifierRoot.INSTANCE
          val materialized = ModifierMaterializer.materialize(modifier, composerImpl)
          val factory = NodeSetters.constructor
          composerImpl.startReusableNode()
          // On first composition the node is created; after that the node is reused, and only the
          // setters below update it.
          if (composerImpl.inserting) {
            composerImpl.createNode(factory)
          } else {
            composerImpl.useNode()
          }
          Composables.update(NodeSetters.setMeasurePolicy, rowPolicy, composerImpl)
          Composables.update(NodeSetters.setLocalMap, localMap, composerImpl)
          val keyHashSetter = NodeSetters.setCompositeKeyHash
          // The composite key hash is written only when inserting, or when it differs from the
          // remembered one.
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composerImpl, keyHash, keyHashSetter)
          }
          Composables.update(NodeSetters.setModifier, materialized, composerImpl)
          // An 8-unit circle in the dot color, set 4 units from the label by the row's spacedBy
          // arrangement.
          Spacers.spacer(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.q(modifier, 8), dotColor, RoundShapes.circle),
            composerImpl, 0
          )
          val label = series.label
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
          }
          // Typography is read from its composition local, between a matching trace start and
          // trace end.
          val typography = composerImpl.consume(TypographyLocals.localTypography) as TypographySet
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
          }
          val style = AppTheme.smallTextStyle(typography)
          // The label uses the small text style and a gray that ThemedColors.pick chooses between
          // a light and a dark variant.
          TextView.text(label, null, ThemedColors.pick(GrayPalette.textLight, GrayPalette.textDark, composerImpl), 0L, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, style, composerImpl, 0, 0, 65530)
          composerImpl.end(true)
        }
        if (Tracing.isTraceInProgress()) {
          Tracing.traceEventEnd()
        }
      } else {
        composerImpl.skipGroup()
      }
      Unit
    }
    1 -> {
      val captured = this.captured as ChatMessage
      MessageRowKt.paddedContent(captured, this.useAlternate, p1 as visibility.VisibilityScope, p2 as UiComposer, p3 as Int)
    }
    2 -> {
      // Vertical scrollbar drawn over a list.
      val listState = this.captured as ListState
      val modifier = p1 as UiModifier
      val composer = p2 as UiComposer
      p3 as Int
      val composerImpl = composer as UiComposerImpl
      // Every exit path below ends the trace and then calls end(false) to close this group.
      composerImpl.startGroup(439530699)
      if (Tracing.isTraceInProgress()) {
        Tracing.traceEventStart("com.torletor.core.ui.common.components.modifier.verticalScrollbar.<anonymous> (Scrollbar.kt:37)")
      }
      // The thumb width is computed once, as display density times 4 (density 2.0 gives 8 px), and
      // read back from the remembered slot on later compositions.
      var thumbWidthValue = composerImpl.rememberedValue()
      val empty = ComposerEmpty.instance
      if (thumbWidthValue == empty) {
        // 4dp in pixels
        val pixels = Resources.getSystem().displayMetrics.density * 4.0F
        var converted: Any = pixels
        // The target is fixed to Float, so the conversion chain leaves the pixel value unchanged.
        val target: KClass<*> = Float::class
        if (target == Double::class) {
          converted = pixels.toDouble()
        } else if (target == Float::class) {
          converted = pixels
        } else if (target == Long::class) {
          converted = pixels.toLong()
        } else if (target == Int::class) {
          converted = pixels.toInt()
        } else if (target == Char::class) {
          converted = pixels.toInt().toChar()
        } else if (target == Short::class) {
          converted = pixels.toInt().toShort()
        } else if (target == Byte::class) {
          converted = pixels.toInt().toByte()
        }
        thumbWidthValue = converted as Float
        composerImpl.updateRememberedValue(thumbWidthValue)
      }
      val thumbWidth = (thumbWidthValue as Number).toFloat()
      val thumbColor = ThemedColors.pick(Colors.withAlpha(StatusPalette.thumbLight, 0.3F), Colors.withAlpha(GrayPalette.thumbDark, 0.3F), composerImpl)
      val trackColor = Colors.withAlpha(thumbColor, 0.05F)
      val alwaysShown = this.useAlternate
      // Unless useAlternate keeps the bar shown, it targets alpha 0 and width 0 when idle. While
      // scrolling it targets full alpha and 1.5 times the thumb width, so 8 px gives 12 px.
      val targetAlpha = if (!alwaysShown && !listState.scrollableState.isScrollInProgress()) 0.0F else 1.0F
      val targetWidth = if (!alwaysShown && !listState.scrollableState.isScrollInProgress()) 0.0F else thumbWidth / 2 + thumbWidth
      val durationSource = listState.scrollableState
      val delaySource = listState.scrollableState
      // Scrolling animates in over 200 ms with no delay. Once scrolling stops, the fade-out waits
      // 1500 ms and then runs for 1000 ms.
      val duration = if (durationSource.isScrollInProgress()) 200 else 1000
      val delay = if (delaySource.isScrollInProgress()) 0 else 1500
      val alpha = FloatAnimations.animateFloat(targetAlpha, AnimationSpecs.tween(duration, delay, null, 4), null, composerImpl, 0, 28)
      val width = FloatAnimations.animateFloat(targetWidth, AnimationSpecs.tween(duration, delay, null, 4), null, composerImpl, 0, 28)
      var layoutInfoValue = composerImpl.rememberedValue()
      if (layoutInfoValue == empty) {
        // The derived state is remembered, so recompositions read it and don't create it again.
        layoutInfoValue = Composables.derivedStateOf(ListStateCalculation(listState, 1))
        composerImpl.updateRememberedValue(layoutInfoValue)
      }
      val layoutInfo = layoutInfoValue as ObservedState<*>
      // startPadding is the negated viewport start offset, so a start offset of -20 gives 20 px.
      val startPadding = -(layoutInfo.value as ListMeasureResult).viewportStartOffset.toFloat()
      val endPadding = (layoutInfo.value as ListMeasureResult).afterContentPadding.toFloat()
      val firstItem = ((layoutInfo.value as ListMeasureResult).visibleItems as List<*>).firstOrNull() as ListItem?
      var result: UiModifier = ModifierRoot.INSTANCE
      // With no visible item there is nothing to size the thumb from, so result stays the plain
      // root modifier.
      if (firstItem == null) {
        if (Tracing.isTraceInProgress()) {
          Tracing.traceEventEnd()
        }
        composerImpl.end(false)
      } else {
        var firstIndexValue = composerImpl.rememberedValue()
        if (firstIndexValue == empty) {
          firstIndexValue = Composables.derivedStateOf(ListStateCalculation(listState, 2))
          composerImpl.updateRememberedValue(firstIndexValue)
        }
        val firstIndexState = firstIndexValue as ObservedState<*>
        var scrollOffsetValue = composerImpl.rememberedValue()
        if (scrollOffsetValue == empty) {
          scrollOffsetValue = Composables.derivedStateOf(ListStateCalculation(listState, 3))
          composerImpl.updateRememberedValue(scrollOffsetValue)
        }
        val scrollOffsetState = scrollOffsetValue as ObservedState<*>
        // The low 32 bits of viewportSize give the height. For example, 1000 with 20 start padding
        // and 0 end padding gives 980.
        val viewportHeight = ((layoutInfo.value as ListMeasureResult).viewportSize() and 0xffffffffL).toInt() - startPadding - endPadding
        val rememberedSize = composerImpl.rememberedValue()
        // The item-size holder comes from the remembered slot, or is created from the first item's
        // size on first composition.
        val itemSizeHolder = (if (rememberedSize == empty) com.google.android.gms.internal.measurement.a_2.w((firstItem as MeasuredListItem).size, composerImpl)
          else rememberedSize) as MutableIntHolder
        val stateChanged = composerImpl.changed(listState)
        var sizeSync = composerImpl.rememberedValue()
        // The sync object is rebuilt when listState changes; the effect is keyed by firstItem, so
        // it restarts when the first visible item changes.
        if (stateChanged || sizeSync == empty) {
          sizeSync = ItemSizeSync(listState, itemSizeHolder, null)
          composerImpl.updateRememberedValue(sizeSync)
        }
        Composables.launchedEffect(sizeSync as Function2<*, *, *>, firstItem, composerImpl)
        val itemSize = itemSizeHolder as IntStateImpl
        // Content height and scrolled distance are estimated from the size of the first visible item.
        val contentHeight = itemSize.intValue() * (layoutInfo.value as ListMeasureResult).totalItems
        val firstIndex = (firstIndexState.value as Number).toInt()
        val skippedHeight = itemSize.intValue() * firstIndex
        // scrolled is the offset inside the first item plus firstIndex whole item sizes; size 100,
        // index 9 and offset 30 give 930.
        val scrolled = (scrollOffsetState.value as Number).toInt() + skippedHeight
        val contentHeightF = contentHeight.toFloat()
        // The viewport is scaled by the visible fraction: a viewport of 1000 over content of 4000
        // gives a thumb of 250.
        val thumbLength = viewportHeight * viewportHeight / contentHeightF
        // Minimum thumb length: 16dp in pixels
        val minPixels = Resources.getSystem().displayMetrics.density * 16.0F
        var convertedMin: Any = minPixels
        val minTarget: KClass<*> = Float::class
        if (minTarget == Double::class) {
          convertedMin = minPixels.toDouble()
        } else if (minTarget == Float::class) {
          convertedMin = minPixels
        } else if (minTarget == Long::class) {
          convertedMin = minPixels.toLong()
        } else if (minTarget == Int::class) {
          convertedMin = minPixels.toInt()
        } else if (minTarget == Char::class) {
          convertedMin = minPixels.toInt().toChar()
        } else if (minTarget == Short::class) {
          convertedMin = minPixels.toInt().toShort()
        } else if (minTarget == Byte::class) {
          convertedMin = minPixels.toInt().toByte()
        }
        val minLength = (convertedMin as Float).toFloat()
        // The thumb is kept at least 16dp long (32 px at density 2) and animated with the default
        // spec.
        val thumbHeight = FloatAnimations.animateFloat(if (thumbLength < minLength) minLength else thumbLength, null, null, composerImpl, 0, 30)
        val scrollRatio = scrolled / contentHeightF
        // offset = ratio × (thumbLength − thumbHeight) + ratio × viewport. With length and height
        // both 250, ratio 0.25 and viewport 1000, the offset is 250.
        val thumbOffset = FloatAnimations.animateFloat((thumbLength - (thumbHeight.value as Number).toFloat()) * scrollRatio + viewportHeight * scrollRatio, null,
          null, composerImpl, 0, 30)
        // A list that can't scroll either way gets no scrollbar.
        if (!listState.canScrollForward() && !listState.canScrollBackward()) {
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
          }
          composerImpl.end(false)
        } else if (!delaySource.isScrollInProgress() && (alpha.value as Number).toFloat() <= 0.0F) {
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
          }
          composerImpl.end(false)
        } else {
          // A change in any drawing input rebuilds the drawer; otherwise the remembered drawer is
          // kept.
          val inputsChanged = composerImpl.changed(width) or composerImpl.changed(thumbOffset) or composerImpl.changed(thumbHeight) or
            composerImpl.changedFloat(viewportHeight) or composerImpl.changed(alpha) or composerImpl.changedLong(trackColor) or
            composerImpl.changedLong(thumbColor)
          var drawer = composerImpl.rememberedValue()
          if (inputsChanged || drawer == empty) {
            drawer = ScrollbarDrawer(thumbWidth, viewportHeight, trackColor, thumbColor, width, thumbOffset, thumbHeight, alpha)
            composerImpl.updateRememberedValue(drawer)
          }
          // The drawer is attached as a draw modifier on the incoming modifier.
          result = androidx.compose.ui.draw.a_2.c(modifier, drawer as Function1<*, *>)
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
          }
          composerImpl.end(false)
        }
      }
      result
    }
    3 -> {
      val captured = this.captured as Function1<*, *>
      // Passes useAlternate and the captured function on, with the row scope, composer and flags.
      MuteGroupRowKt.toggleListItem(this.useAlternate, captured, p1 as RowContentScope, p2 as UiComposer, p3 as Int)
    }
    else -> {
      val captured = this.captured as StateHolder
      // Passes useAlternate and the captured state holder on, with the content scope, composer and
      // flags.
      TruthButtonBarKt.LikeIconContentEntry(this.useAlternate, captured, p1 as ContentScope, p2 as UiComposer, p3 as Int)
    }
  }
}
