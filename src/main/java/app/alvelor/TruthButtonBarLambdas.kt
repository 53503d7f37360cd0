/*
 * Holds two shared composable icon lambdas for a button bar. Each one wraps a private function
 * that, unless the composer skips it, renders a gray icon with a localized content description
 * through IconComponent.render. The draw is wrapped in trace start and end events only while
 * tracing is active.
 */
package app.alvelor

import androidx.compose.foundation.layout.d_2
import collections.readonly.FeedItemTypes
import app.layout.ScalableIconScope
import app.resources.R
import app.runtime.ComposableLambda
import app.runtime.core.ComposeTracing
import app.runtime.core.Composer
import app.runtime.core.ComposerImpl
import app.support.LightIconHolder
import app.theme2.GrayPalette
import app.ui.EmptyModifier
import app.ui.draw.ModifierTransforms
import app.ui.prediction.IconComponent

object TruthButtonBarLambdas {

    // Lambda instances are created once and shared by every composition.
    val iconComposable: Function3<*, *, *, *> = ComposableLambda(
        -99938793,
        { scope: ScalableIconScope, composer: Composer, changed: Int -> composableLambda(scope, composer, changed) },
        false
    )

    /**
     * Wraps the unmirrored variant the same way as iconComposable, under its own key.
     */
    val iconComposableVector: Function3<*, *, *, *> = ComposableLambda(
        -851901630,
        { scope: ScalableIconScope, composer: Composer, changed: Int -> composableLambdaVector(scope, composer, changed) },
        false
    )

    // Draws the icon mirrored horizontally.
    private fun composableLambda(
        scope: ScalableIconScope,
        composer: Composer,
        changed: Int
    ) {
        // Masking keeps bits 0 and 4. The result is false only when bit 4 is set and bit 0 is
        // clear: changed 16 gives 16 and lets the composer skip, while 17 or 0 forces a run.
        val mayRun = (changed and 0x11) != 16
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, mayRun)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart("com.torletor.app.common.components.component.alvelor.ComposableSingletons\$TruthButtonBarKt.lambda\$-99938793.<anonymous> (TruthButtonBar.kt:158)")
            }
            val icon = FeedItemTypes.directionalIcon()
            val contentDescription = LightIconHolder.stringResource(composerImpl, R.string.mirrored_action_icon_description)
            val tint = GrayPalette.iconColor
            val modifier = d_2.d(EmptyModifier, 1.0f)
            // The scale of -1 on x and 1 on y flips the icon only horizontally. The tint and the
            // flags 384 and 0 match the vector variant.
            IconComponent.render(
                icon,
                contentDescription,
                ModifierTransforms.scale(modifier, -1.0f, 1.0f),
                tint,
                composerImpl,
                384,
                0
            )
            // The end event sits behind the same tracing check as the start, so the two stay
            // paired.
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd()
            }
        } else {
            // Skipping jumps to the end of the group, so nothing is emitted again in this pass.
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Renders the action icon with the same skip test and composer flags as the mirrored variant,
     * but passes the modifier without scaling.
     */
    private fun composableLambdaVector(
        scope: ScalableIconScope,
        composer: Composer,
        changed: Int
    ) {
        val mayRun = (changed and 0x11) != 16
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, mayRun)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart("com.torletor.app.common.components.component.alvelor.ComposableSingletons\$TruthButtonBarKt.lambda\$-851901630.<anonymous> (TruthButtonBar.kt:310)")
            }
            val icon = LightIconHolder.actionIcon()
            val contentDescription = LightIconHolder.stringResource(composerImpl, R.string.action_icon_description)
            val tint = GrayPalette.iconColor
            IconComponent.render(
                icon,
                contentDescription,
                d_2.d(EmptyModifier, 1.0f),
                tint,
                composerImpl,
                384,
                0
            )
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
