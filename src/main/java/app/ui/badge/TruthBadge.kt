/*
 * Renders a rounded-corner surface that holds a localized text label, following the composer's
 * restartable-group protocol. The entry function merges the caller's change bits with the
 * composer's own comparisons into a dirty mask and decides whether to skip. It then passes the
 * label to the surface as a composable lambda. On leaving the group it registers a restart block
 * that calls the entry function again with bit 0 forced in.
 */
package app.ui.badge

import androidx.compose.foundation.layout.a_2
import app.runtime.ComposableLambdas
import app.runtime.core.ComposeTracing
import app.runtime.core.Composer
import app.runtime.core.ComposerImpl
import app.runtime.core.RuntimeHelpers
import app.shapes.CornerShapes
import app.support.LightIconHolder
import app.surface.SurfaceComponent
import app.text.TextStyleSpec
import app.text.style.TextAlignment
import app.ui.EmptyModifier
import app.ui.UiModifier
import app.ui.prediction.TextComponent

fun TruthBadge(
		modifier: UiModifier?,
		backgroundColor: Long,
		contentColor: Long,
		style: TextStyleSpec,
		labelRes: Int,
		cornerRadius: Float,
		composer: Composer,
		changed: Int,
		defaults: Int
) {
	var dirty = changed
	val composerImpl = composer as ComposerImpl
	composerImpl.startRestartGroup(834047654)
	// Bit 0 of defaults is set when no modifier was given.
	val modifierDefault = defaults and 1
	var badgeModifier: UiModifier?
	if (modifierDefault != 0) {
		// Both modifier bits are set, so the lower bit that the skip test checks is present and
		// the modifier does not hold back skipping.
		dirty = changed or 6
		badgeModifier = modifier
	} else if ((changed and 6) == 0) {
		badgeModifier = modifier
		dirty = (if (composerImpl.changedObject(modifier)) 4 else 2) or changed
	} else {
		badgeModifier = modifier
	}
	// Each parameter owns two bits. When the caller left them at 0, the composer compares the
	// value and sets the higher bit if it changed or the lower bit if not. An unchanged background
	// color adds 16; a changed one adds 32.
	if ((changed and 0x30) == 0) {
		dirty = dirty or (if (composerImpl.changedLong(backgroundColor)) 32 else 16)
	}
	if ((changed and 0x180) == 0) {
		dirty = dirty or (if (composerImpl.changedLong(contentColor)) 256 else 128)
	}
	if ((changed and 0xc00) == 0) {
		dirty = dirty or (if (composerImpl.changedObject(style)) 2048 else 1024)
	}
	if ((changed and 0x6000) == 0) {
		dirty = dirty or (if (composerImpl.changedInt(labelRes)) 16384 else 8192)
	}
	if ((0x30000 and changed) == 0) {
		dirty = dirty or (if (composerImpl.changedFloat(cornerRadius)) 131072 else 65536)
	}
	// The mask 0x12493 picks bit 0 and the lower bit of every pair. Skipping is allowed only when
	// the result equals 74898, meaning every lower bit is set and bit 0 is clear. For changed 0
	// with nothing different, 2+16+128+1024+8192+65536 gives exactly 74898.
	if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
		// The default modifier is substituted only on a run. The restart block still passes
		// defaults, so a later run substitutes it again.
		if (modifierDefault != 0) {
			badgeModifier = EmptyModifier
		}
		if (ComposeTracing.isTraceInProgress()) {
			ComposeTracing.traceEventStart("com.torletor.app.features.activesessions.ui.TruthBadge (TruthBadge.kt:33)")
		}
		// The flags forward the modifier bits (0xe) unchanged and shift the background color bits
		// from 0x70 into 0x380.
		SurfaceComponent.render(
				badgeModifier,
				CornerShapes.rounded(cornerRadius),
				backgroundColor,
				0L,
				null,
				0.0f,
				ComposableLambdas.create(1759826402, { labelComposer: Composer, labelChanged: Int ->
					renderBadgeLabel(labelRes, contentColor, style, labelComposer, labelChanged)
				}, composerImpl),
				composerImpl,
				(dirty and 0xe) or 0x180000 or ((dirty shl 3) and 0x380),
				56
		)
		if (ComposeTracing.isTraceInProgress()) {
			ComposeTracing.traceEventEnd()
		}
	} else {
		composerImpl.skipToGroupEnd()
	}
	// Only a non-null scope gets a restart block, which captures the original changed and defaults
	// values.
	val scope = composerImpl.endRestartGroup()
	if (scope != null) {
		val restartModifier = badgeModifier
		scope.block = { restartComposer: Composer, restartChanged: Int ->
			renderBadgeWithLambda(restartModifier, backgroundColor, contentColor, style, labelRes, cornerRadius,
					changed, defaults, restartComposer, restartChanged)
		}
	}
}

private fun renderBadgeLabel(
	labelRes: Int,
	labelColor: Long,
	style: TextStyleSpec,
	composer: Composer,
	changed: Int
) {
	// Skipping is allowed only when the low two bits are exactly 2: changed 2 lets the composer
	// skip, while 3 or 0 forces a run.
	val mayRun = (changed and 3) != 2
	val composerImpl = composer as ComposerImpl
	if (composerImpl.shouldExecute(changed and 1, mayRun)) {
		if (ComposeTracing.isTraceInProgress()) {
			ComposeTracing.traceEventStart("com.torletor.app.features.activesessions.ui.TruthBadge.<anonymous> (TruthBadge.kt:39)")
		}
		val horizontalPadding = 6f
		val verticalPadding = 4f
		val labelModifier = a_2.n(EmptyModifier, horizontalPadding, verticalPadding)
		TextComponent.render(
				LightIconHolder.stringResource(composerImpl, labelRes),
				labelModifier,
				labelColor,
				0L,
				null,
				null,
				0L,
				null,
				TextAlignment(3),
				0L,
				0,
				false,
				0,
				0,
				style,
				composerImpl,
				48,
				0,
				65016
		)
		if (ComposeTracing.isTraceInProgress()) {
			ComposeTracing.traceEventEnd()
		}
	} else {
		composerImpl.skipToGroupEnd()
	}
}

/**
 * Re-enters TruthBadge with the captured arguments and defaults, ORing 1 into the original changed
 * flags before passing them through updateChangedFlags.
 */
private fun renderBadgeWithLambda(
	modifier: UiModifier?,
	backgroundColor: Long,
	contentColor: Long,
	style: TextStyleSpec,
	labelRes: Int,
	cornerRadius: Float,
	changed: Int,
	defaults: Int,
	composer: Composer,
	restartChanged: Int
) {
	TruthBadge(modifier, backgroundColor, contentColor, style, labelRes, cornerRadius, composer,
			RuntimeHelpers.updateChangedFlags(changed or 1), defaults)
}
