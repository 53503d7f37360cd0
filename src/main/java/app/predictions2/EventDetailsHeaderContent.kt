/*
 * Lays out an event header inside a flow row as up to three inline rows: a date row, a primary row
 * and a secondary row. The date row appears only when a timestamp exists and its label is not
 * empty. The primary and secondary rows appear only when their text is not empty. A local flag
 * tracks whether an earlier row was shown, so each later row starts with a metadata dot. Every
 * branch opens a group, including empty placeholder groups, so each call builds the same group
 * structure.
 */
package app.predictions2

import com.torletor.core.ui.common.components.basic.BasicComponentsKt
import dates.DateLabels
import keys.KeyHashUpdater
import layout.Arrangements
import layout.FlowScope
import layout.RowPolicies
import layout.RowScopeImpl
import material.IconView
import material.TextView
import material.TypographyLocals
import material.TypographySet
import model.Timestamp
import node.NodeSetters
import resources.AppResources
import resources.VectorResources
import runtime.Composables
import runtime.Tracing
import runtime.UiComposer
import runtime.UiComposerImpl
import app.theme2.AppTheme
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

/**
 * Content of the event details header: an optional date row, the primary text row and the
 * secondary text row, separated by dots.
 */
class EventDetailsHeaderContent(
  @JvmField val createdAt: Timestamp?,
  @JvmField val primaryText: String,
  @JvmField val secondaryText: String,
  @JvmField val color: Long
) : Function3<FlowScope, UiComposer, Int, Unit> {

  /**
   * Unless skipped through skipGroup, all rows are emitted with this.color as the tint for icons
   * and text.
   */
  override fun invoke(flowRow: FlowScope, composer: UiComposer, changed: Int) {
    val centerVertically = Alignments.centerVertically
    val composerImpl = composer as UiComposerImpl
    if (composerImpl.shouldRun(changed and 1, (changed and 0x11) != 16)) {
      if (Tracing.isTraceInProgress()) {
        Tracing.traceEventStart("com.torletor.features.predictions.components.EventDetailsHeader.<anonymous>.<anonymous> (EventDetailsHeader.kt:68)")
      }
      val modifier = ModifierRoot.INSTANCE
      val timestamp = createdAt
      val color = this.color
      val rowScope = RowScopeImpl.INSTANCE
      // Whether an earlier item was shown, so the next one is preceded by a dot.
      var hasPreviousItem: Boolean
      if (timestamp != null) {
        // The inner branches use different group keys, so the label appearing or going away is
        // handled as a different group, not as a change to the same one.
        composerImpl.startGroup(2009651537)
        val dateLabel = DateLabels.rememberEventDateLabel(timestamp, composerImpl, 0)
        // An empty date label emits nothing and leaves hasPreviousItem false.
        if ((dateLabel.value as String).length > 0) {
          composerImpl.startGroup(2009761618)
          val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
          val keyHash = Composables.currentCompositeKeyHash(composerImpl).hashCode()
          val localMap = composerImpl.currentLocalMap()
          val materialized = ModifierMaterializer.materialize(modifier, composerImpl)
          val factory = NodeSetters.constructor
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(factory)
          } else {
            composerImpl.useNode()
          }
          Composables.update(NodeSetters.setMeasurePolicy, rowPolicy, composerImpl)
          Composables.update(NodeSetters.setLocalMap, localMap, composerImpl)
          val keyHashSetter = NodeSetters.setCompositeKeyHash
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composerImpl, keyHash, keyHashSetter)
          }
          Composables.update(NodeSetters.setModifier, materialized, composerImpl)
          IconView.icon(
            androidx.compose.ui.graphics.vector.b_2.c(AppResources.dateIcon(), composerImpl), null,
            androidx.compose.foundation.layout.d_2.q(modifier, 16), color, composerImpl, 440, 0
          )
          BasicComponentsKt.widthSpacer(4, rowScope, composerImpl, 54)
          // The date label becomes the single argument of a formatted string resource.
          val label = AppResources.stringResource(2131887420, arrayOf<Any>(dateLabel.value as String), composerImpl)
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
          }
          val typography = composerImpl.consume(TypographyLocals.localTypography) as TypographySet
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
          }
          TextView.text(label, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, AppTheme.smallTextStyle(typography), composerImpl, 0, 0,
            65530)
          // end(true) closes the row node and end(false) closes group 2009761618; the outer
          // end(false) below closes 2009651537.
          composerImpl.end(true)
          composerImpl.end(false)
          hasPreviousItem = true
        } else {
          // An empty group under the shared key 2006882617 stands in for the hidden row.
          composerImpl.startGroup(2006882617)
          composerImpl.end(false)
          hasPreviousItem = false
        }
        composerImpl.end(false)
      } else {
        composerImpl.startGroup(2006882617)
        composerImpl.end(false)
        hasPreviousItem = false
      }
      if (primaryText.length > 0) {
        composerImpl.startGroup(2010589690)
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
        val keyHash = Composables.currentCompositeKeyHash(composerImpl).hashCode()
        val localMap = composerImpl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(modifier, composerImpl)
        val factory = NodeSetters.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        Composables.update(NodeSetters.setMeasurePolicy, rowPolicy, composerImpl)
        Composables.update(NodeSetters.setLocalMap, localMap, composerImpl)
        val keyHashSetter = NodeSetters.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
          KeyHashUpdater.update(keyHash, composerImpl, keyHash, keyHashSetter)
        }
        Composables.update(NodeSetters.setModifier, materialized, composerImpl)
        // The dot and no-dot cases use separate group keys, and the end(false) below closes
        // whichever one was opened.
        if (hasPreviousItem) {
          composerImpl.startGroup(1992625849)
          PredictionComponentsKt.metadataDot(color, composerImpl, 6)
        } else {
          composerImpl.startGroup(1988839075)
        }
        composerImpl.end(false)
        // A 16-unit icon and then a 4-unit spacer come before the primary text.
        IconView.icon(
          androidx.compose.ui.graphics.vector.b_2.c(VectorResources.vectorResource(composerImpl, 2131231212), composerImpl), null,
          androidx.compose.foundation.layout.d_2.q(modifier, 16), color, composerImpl, 440, 0
        )
        BasicComponentsKt.widthSpacer(4, rowScope, composerImpl, 54)
        if (Tracing.isTraceInProgress()) {
          Tracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
        }
        val typography = composerImpl.consume(TypographyLocals.localTypography) as TypographySet
        if (Tracing.isTraceInProgress()) {
          Tracing.traceEventEnd()
        }
        TextView.text(primaryText, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, AppTheme.smallTextStyle(typography), composerImpl, 0, 0, 65530)
        composerImpl.end(true)
        composerImpl.end(false)
        // If the primary text is empty, the flag keeps the date branch's value, so the secondary
        // row gets a dot only when the date row was shown.
        hasPreviousItem = true
      } else {
        composerImpl.startGroup(2006882617)
        composerImpl.end(false)
      }
      // The secondary row has no icon, only the optional dot and the text.
      if (secondaryText.length > 0) {
        composerImpl.startGroup(2011470493)
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
        val keyHash = Composables.currentCompositeKeyHash(composerImpl).hashCode()
        val localMap = composerImpl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(modifier, composerImpl)
        val factory = NodeSetters.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        Composables.update(NodeSetters.setMeasurePolicy, rowPolicy, composerImpl)
        Composables.update(NodeSetters.setLocalMap, localMap, composerImpl)
        val keyHashSetter = NodeSetters.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
          KeyHashUpdater.update(keyHash, composerImpl, keyHash, keyHashSetter)
        }
        Composables.update(NodeSetters.setModifier, materialized, composerImpl)
        if (hasPreviousItem) {
          composerImpl.startGroup(-1101200104)
          PredictionComponentsKt.metadataDot(color, composerImpl, 6)
        } else {
          composerImpl.startGroup(-1105881662)
        }
        composerImpl.end(false)
        if (Tracing.isTraceInProgress()) {
          Tracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
        }
        val typography = composerImpl.consume(TypographyLocals.localTypography) as TypographySet
        if (Tracing.isTraceInProgress()) {
          Tracing.traceEventEnd()
        }
        TextView.text(secondaryText, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, AppTheme.smallTextStyle(typography), composerImpl, 0, 0, 65530)
        // end(true) closes only the row node; the shared end(false) below closes the group opened
        // here.
        composerImpl.end(true)
      } else {
        composerImpl.startGroup(2006882617)
      }
      // Closes the group opened by whichever branch above ran.
      composerImpl.end(false)
      if (Tracing.isTraceInProgress()) {
        Tracing.traceEventEnd()
      }
    } else {
      // The flags allowed skipping, so the header from the last composition is kept.
      composerImpl.skipGroup()
    }
  }
}
