/*
 * Caches three composable lambdas for the disable 2FA screen (the top bar title, the subtitle and
 * the navigation destination content), each wrapped once in a ComposableLambda with a fixed key
 * and handed out by a getter that returns that same stored instance. The title and subtitle bodies
 * read a string resource and render it with MaterialText.text, or skip their group when
 * shouldExecute declines. The destination body has no skip check and always delegates to
 * Disable2FAScreen.Route. Trace start and end calls are both guarded by isTraceInProgress, so they
 * are only made while tracing is running.
 */
package app.disable2fa

import app.animation.AnimatedContentScope
import app.constants.ComposeConstants
import app.layout.ColumnScope
import app.material.MaterialText
import app.navigation.NavBackStackEntry
import app.res.StringResources
import app.resources.R
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.ComposerTracing
import app.runtime.ComposableLambda

/**
 * Holds the cached composable lambda instances of the disable 2FA screen.
 */
internal object Disable2FASingletons {

    /** Title of the top app bar. */
    private var disable2FATopBarLambda: (ColumnScope, Composer, Int) -> Unit = ComposableLambda(
        1677317042,
        { scope: ColumnScope, composer: Composer, changed: Int -> topAppBarContent(scope, composer, changed) },
        false,
    )

    /**
     * Gets the cached top bar lambda.
     */
    fun getDisable2FATopBarLambda(): (ColumnScope, Composer, Int) -> Unit = disable2FATopBarLambda

    /** Navigation destination content. */
    private var disable2FALambda1: (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit = ComposableLambda(
        -1855053921,
        { scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int ->
            screenContent(scope, entry, composer, changed)
        },
        false,
    )

    /**
     * Gets the cached screen lambda.
     */
    fun getDisable2FALambda1(): (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit = disable2FALambda1

    /** Subtitle text. */
    private var disable2FALambda3: (Composer, Int) -> Unit = ComposableLambda(
        -47456876,
        { composer: Composer, changed: Int -> titleBarContent(composer, changed) },
        false,
    )

    /**
     * Gets the cached subtitle text lambda (lambda #3).
     */
    fun getDisable2FALambda3(): (Composer, Int) -> Unit = disable2FALambda3

    /**
     * Shows the subtitle text.
     */
    private fun titleBarContent(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // The body runs only when shouldExecute agrees; the second argument is true when the
        // lowest two bits of changed differ from 2. For example, changed = 2 gives 2 and 3 = 2, so
        // false, while changed = 3 gives 3, so true.
        if (composerImpl.shouldExecute(changed and 1, changed and 3 != 2)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    "com.torletor.app.features.usersettings.twofactorauth.disable.ComposableSingletons\$Disable2FAScreenKt.lambda\$-47456876.<anonymous> (Disable2FAScreen.kt:135)",
                )
            }
            MaterialText.text(
                StringResources.stringResource(composerImpl, R.string.disable_2fa_subtitle), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composerImpl, 0, 0, 131070,
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            // When skipped, the composer jumps past this group, leaving the previously emitted
            // subtitle in place.
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Builds the top app bar content with disable 2FA title.
     */
    private fun topAppBarContent(scope: ColumnScope, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // Uses the same check as the subtitle, but with mask 17 compared against 16: changed = 16
        // gives false, and changed = 17 gives 17, which is not 16, so true.
        if (composerImpl.shouldExecute(changed and 1, changed and 17 != 16)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    "com.torletor.app.features.usersettings.twofactorauth.disable.ComposableSingletons\$Disable2FAScreenKt.lambda\$1677317042.<anonymous> (Disable2FAScreen.kt:100)",
                )
            }
            MaterialText.text(
                StringResources.stringResource(composerImpl, R.string.disable_2fa_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composerImpl, 0, 0, 131070,
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Builds the screen content.
     */
    private fun screenContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                "com.torletor.app.features.usersettings.twofactorauth.disable.ComposableSingletons\$Disable2FAScreenKt.lambda\$-1855053921.<anonymous> (Disable2FAScreen.kt:59)",
            )
        }
        // No skip check guards this call, so Route runs on every invocation with a null viewModel
        // and defaultsChanged set to 1; changed is ComposeConstants.STABILITY shifted left by
        // three bits.
        Disable2FAScreen.Route(
            viewModel = null,
            composer = composer,
            changed = ComposeConstants.STABILITY shl 3,
            defaultsChanged = 1,
        )
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    }
}
