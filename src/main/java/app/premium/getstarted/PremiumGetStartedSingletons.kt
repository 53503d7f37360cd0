/*
 * Pre-built composable lambdas for the premium get-started screen: the route content, two app bar
 * titles, two icons and three previews. Each is created once as a property of a singleton object
 * and wrapped in ComposableLambda, so every caller shares the same instance. Apart from the route
 * content, each lambda first checks its change flags and either draws its content or skips to the
 * end of its group. Trace events are opened and closed only while tracing is in progress. The
 * previews build fixed UI states, read a NavHandler from the composition and pass a remembered
 * callback to the screen.
 */
package app.premium.getstarted

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.graphics.vector.ImageVector
import animation.AnimatedContentScope
import app.runtime.ComposableLambda
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.ui.prediction.IconComponent
import app.ui.prediction.TextComponent
import appbar.AppBarScope
import compose.Composer
import compose.ComposerEmpty
import compose.ComposerImpl
import compose.ComposerTracing
import handler.NavHandler
import icons.ErrorCodes
import locals.ActionKeys
import modifier.ModifierCompanion
import navigation.NavBackStackEntry
import providers.ItemCountProvider
import resources.IconVectorFactory
import resources.StringLoader
import state.ComposeConstants
import strings.StringResources
import theme.ThemeColors

/**
 * Internal, so only code in this module can reach these shared lambdas.
 */
internal object PremiumGetStartedSingletons {
    /**
     * Route content: it ignores the animated scope, the back stack entry and its change flags, and
     * always calls Route, so unlike the lambdas below it never skips its body.
     */
    val screenContentLambda: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = ComposableLambda(725165722, { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.app.features.premium.getstarted.ComposableSingletons\$PremiumGetStartedScreenKt.lambda\$725165722.<anonymous> (PremiumGetStartedScreen.kt:60)")
        }
        // Route gets null as its first argument, then the shared mask shifted left by three bits
        // and a trailing 1 as its final two arguments.
        PremiumGetStartedScreen.Route(null, composer, ComposeConstants.changedMask shl 3, 1)
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    }, false)

    /**
     * App bar title that renders the screen title string through TextComponent, with every other
     * text option left at its null, zero or false value.
     */
    val topBarTitleLambda: Function3<AppBarScope, Composer, Int, Unit> = ComposableLambda(-1229112775, { _: AppBarScope, composer: Composer, i: Int ->
        val composerImpl = composer as ComposerImpl
        // Bit 0 of i is the first flag; the second is false only when bits 0 and 4 together read
        // exactly 16, so i = 16 gives false and i = 17 gives true. If shouldExecute returns false,
        // the group is skipped and the title is not redrawn.
        if (composerImpl.shouldExecute(i and 1, (i and 17) != 16)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("com.torletor.app.features.premium.getstarted.ComposableSingletons\$PremiumGetStartedScreenKt.lambda\$-1229112775.<anonymous> (PremiumGetStartedScreen.kt:108)")
            }
            // The string is loaded through the composer each time the body runs, not once when the
            // object is created.
            TextComponent.text(StringLoader.getString(composerImpl, StringResources.screenTitle), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }, false)

    /**
     * Same body as topBarTitleLambda; only the lambda key and the trace label differ, so the two
     * stay separate instances.
     */
    val checkMessagesTopBarTitleLambda: Function3<AppBarScope, Composer, Int, Unit> = ComposableLambda(-1388728261, { _: AppBarScope, composer: Composer, i: Int ->
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(i and 1, (i and 17) != 16)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("com.torletor.app.features.premium.getstarted.ComposableSingletons\$PremiumGetStartedScreenKt.lambda\$-1388728261.<anonymous> (PremiumGetStartedScreen.kt:195)")
            }
            TextComponent.text(StringLoader.getString(composerImpl, StringResources.screenTitle), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }, false)

    /**
     * Large status icon: a vector from IconVectorFactory, tinted with the colour that
     * ThemeColors.pick chooses from the warning and error status colours.
     */
    val statusIconLambda: Function2<Composer, Int, Unit> = ComposableLambda(-1308746360, { composer: Composer, i: Int ->
        val composerImpl = composer as ComposerImpl
        // With no scope parameter, the check uses bits 0 and 1 instead: i = 2 makes the second
        // flag false, i = 3 makes it true.
        if (composerImpl.shouldExecute(i and 1, (i and 3) != 2)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("com.torletor.app.features.premium.getstarted.ComposableSingletons\$PremiumGetStartedScreenKt.lambda\$-1308746360.<anonymous> (PremiumGetStartedScreen.kt:217)")
            }
            val icon: ImageVector = IconVectorFactory.createIcon()
            val tint = ThemeColors.pick(StatusPalette.warning, StatusPalette.error, composerImpl)
            // The modifier chain applies the padding of 20 first and then size 40 to the padded
            // modifier.
            IconComponent.icon(icon, null, SizeKt.size(PaddingKt.padding(ModifierCompanion.INSTANCE, 20), 40), tint, composerImpl, 432, 0)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }, false)

    /**
     * Small icon from ErrorCodes.icon, tinted gray800, with null passed for both the description
     * and the modifier.
     */
    val grayIconLambda: Function2<Composer, Int, Unit> = ComposableLambda(-1504794072, { composer: Composer, i: Int ->
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(i and 1, (i and 3) != 2)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("com.torletor.app.features.premium.getstarted.ComposableSingletons\$PremiumGetStartedScreenKt.lambda\$-1504794072.<anonymous> (PremiumGetStartedScreen.kt:256)")
            }
            IconComponent.icon(ErrorCodes.icon(), null, null, GrayPalette.gray800, composerImpl, 48, 4)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }, false)

    /**
     * Preview of the entry screen in its ready state: not loading, send enabled, check-messages
     * hidden.
     */
    val entryPreviewLambda: Function2<Composer, Int, Unit> = ComposableLambda(453956462, { composer: Composer, i: Int ->
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(i and 1, (i and 3) != 2)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("com.torletor.app.features.premium.getstarted.ComposableSingletons\$PremiumGetStartedScreenKt.lambda\$453956462.<anonymous> (PremiumGetStartedScreen.kt:283)")
            }
            // The NavHandler is read from the composition through navHandlerKey; the non-null cast
            // throws if nothing, or a value of another type, is provided there.
            val navHandler = composerImpl.consume(ActionKeys.navHandlerKey) as NavHandler
            val premiumGetStartedScreen = PremiumGetStartedScreen
            // Fixed sample data: a placeholder number, region US and a flag string, followed by
            // the three flags in constructor order isLoading, isSendButtonEnabled,
            // showCheckMessages.
            val premiumGetStartedUiState = PremiumGetStartedUiState("+1 (123) 456-7890", "US", "\uD83C\uDDFA\uD83C\uDDF8", false, true, false)
            // rememberedValue returns ComposerEmpty.Empty on first composition, so the provider is
            // built and stored only once; later recompositions reuse the stored object.
            var remembered = composerImpl.rememberedValue()
            if (remembered === ComposerEmpty.Empty) {
                remembered = ItemCountProvider(20)
                composerImpl.updateRememberedValue(remembered)
            }
            // The remembered provider is cast to () -> Unit and passed as the screen's callback;
            // the last argument combines the shared mask shifted left by nine with 48, which sets
            // bits 4 and 5.
            premiumGetStartedScreen.EntryScreen(premiumGetStartedUiState, remembered as () -> Unit, navHandler, composerImpl, ComposeConstants.changedMask shl 9 or 48)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }, false)

    /**
     * Preview of the check-messages screen: same sample number as entryPreviewLambda, but with
     * showCheckMessages true, and CheckMessagesScreen is drawn instead.
     */
    val checkMessagesPreviewLambda: Function2<Composer, Int, Unit> = ComposableLambda(1361423532, { composer: Composer, i: Int ->
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(i and 1, (i and 3) != 2)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("com.torletor.app.features.premium.getstarted.ComposableSingletons\$PremiumGetStartedScreenKt.lambda\$1361423532.<anonymous> (PremiumGetStartedScreen.kt:303)")
            }
            val navHandler = composerImpl.consume(ActionKeys.navHandlerKey) as NavHandler
            val premiumGetStartedScreen = PremiumGetStartedScreen
            val premiumGetStartedUiState = PremiumGetStartedUiState("+1 (123) 456-7890", "US", "\uD83C\uDDFA\uD83C\uDDF8", false, true, true)
            var remembered = composerImpl.rememberedValue()
            if (remembered === ComposerEmpty.Empty) {
                // Each preview remembers its own provider, built with a different argument: 20, 21
                // and 19.
                remembered = ItemCountProvider(21)
                composerImpl.updateRememberedValue(remembered)
            }
            premiumGetStartedScreen.CheckMessagesScreen(premiumGetStartedUiState, remembered as () -> Unit, navHandler, composerImpl, ComposeConstants.changedMask shl 9 or 48)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }, false)

    /**
     * Loading preview: EntryScreen again, with isLoading true and send disabled, matching the
     * state onSendClicked sets while a request runs.
     */
    val loadingPreviewLambda: Function2<Composer, Int, Unit> = ComposableLambda(-938999132, { composer: Composer, i: Int ->
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(i and 1, (i and 3) != 2)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("com.torletor.app.features.premium.getstarted.ComposableSingletons\$PremiumGetStartedScreenKt.lambda\$-938999132.<anonymous> (PremiumGetStartedScreen.kt:323)")
            }
            val navHandler = composerImpl.consume(ActionKeys.navHandlerKey) as NavHandler
            val premiumGetStartedScreen = PremiumGetStartedScreen
            val premiumGetStartedUiState = PremiumGetStartedUiState("+1 (123) 456-7890", "US", "\uD83C\uDDFA\uD83C\uDDF8", true, false, false)
            var remembered = composerImpl.rememberedValue()
            if (remembered === ComposerEmpty.Empty) {
                remembered = ItemCountProvider(19)
                composerImpl.updateRememberedValue(remembered)
            }
            premiumGetStartedScreen.EntryScreen(premiumGetStartedUiState, remembered as () -> Unit, navHandler, composerImpl, ComposeConstants.changedMask shl 9 or 48)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }, false)
}
