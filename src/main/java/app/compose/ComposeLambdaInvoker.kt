/*
 * Dispatches a single three-argument callable to one of many screen-level composable bodies,
 * choosing the target by the integer kind fixed at construction. Callers such as
 * NavigationItemComposables wrap an instance in a composable lambda, so Compose later calls invoke
 * with a scope or value, the active Composer and change flags. Invoke casts the three arguments
 * and, in every branch but kind 23, forwards all of them unchanged. The chosen target's result is
 * returned as Any.
 */
package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.changepassword.ChangePasswordScreenComposables
import app.compose.bindings.ThirdPartyLicensesComposables
import app.deleteaccount.ConfirmScreenComposables
import app.disable2fa.Disable2FASingletons
import app.features.ai.AiImagesComposables
import app.features.ai.SourcesScreenSingletonsKt
import app.features.ai.WebviewScreenSingletonsKt
import app.manageaccounts.ManageAccountsComposableSingletons
import app.startup.update.UpdatePromptComposables
import app.verifyemail.VerifyEmailEnterEmailSingletons
import app.verifyemail.VerifyEmailEnterOtpSingletons
import app.video.bottomsheet.VideoQualitySettingsComposables
import app.video.bottomsheet.VideoSettingsComposables
import app.video.bottomsheet.VideoSpeedSettingsComposables
import countrycode.ComposableSingletons
import cylavio.CylaVioComposables
import alertdescription.AlertsTopAppBarSingletons
import com.torletor.app.features.usersettings.legal.LegalScreenLambdas

/**
 * Kept as a file-level value so kind 23 reuses one lambda instance; only that branch refers to it.
 */
private val gapContent: @Composable () -> Unit = {
    // Small gap shown inside the animated visibility content
    Spacer(Modifier.height(2.dp))
}

// Routes each composable lambda slot, selected by kind, to its implementation.
class ComposeLambdaInvoker(val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Each argument is cast to the type its target expects, so a caller passing a different scope
     * type for a kind gets a ClassCastException before any UI is emitted; in every branch p2 must
     * be the current Composer and p3 an Int of change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Kinds 0 through 28 are matched explicitly, and any other value, negative or larger,
        // falls through to the video speed item, so an unlisted slot number silently renders that
        // item.
        return when (kind) {
            // Kind 0 is the slot NavigationItemComposables registers; here p1 is the selected flag
            // rather than a layout scope, and the call goes back into that object, which draws the
            // icon.
            0 -> app.compose.NavigationItemComposables.invokeNavigationItem(p1 as Boolean, p2 as androidx.compose.runtime.Composer, p3 as Int)
            // Title-style slots receive a ColumnScope while navigation and action slots receive a
            // RowScope; the cast must match the scope the hosting layout supplies, e.g. kinds 1
            // and 2 call the same object but expect different scopes.
            1 -> AiImagesComposables.imagesTitle(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            2 -> AiImagesComposables.TruthTopAppBar(
                p1 as androidx.compose.foundation.layout.RowScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            3 -> SourcesScreenSingletonsKt.appBarTitle(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            4 -> SourcesScreenSingletonsKt.appBarNavigation(
                p1 as androidx.compose.foundation.layout.RowScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            5 -> WebviewScreenSingletonsKt.webviewTopBar(
                p1 as androidx.compose.foundation.layout.RowScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            6 -> ChangePasswordScreenComposables.composeTopBar(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            7 -> ConfirmScreenComposables.TopAppBar(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            // Kinds 7 and 8 both call a method named TopAppBar in the deleteaccount package but on
            // two different objects, so the two numbers are not interchangeable.
            8 -> app.deleteaccount.ScreenComposables.TopAppBar(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            9 -> ManageAccountsComposableSingletons.titleLambda(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            10 -> ManageAccountsComposableSingletons.navigationIconContent(
                p1 as androidx.compose.foundation.layout.RowScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            11 -> LegalScreenLambdas.renderItem(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            // Kind 12, like kind 21, receives PaddingValues rather than a layout scope, so it must
            // be hosted by a slot whose lambda takes padding as its first argument.
            12 -> LegalScreenLambdas.itemContent(
                p1 as androidx.compose.foundation.layout.PaddingValues,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            13 -> AlertsTopAppBarSingletons.TopAppBarTitleContent(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            14 -> AlertsTopAppBarSingletons.TopAppBarActionsContent(
                p1 as androidx.compose.foundation.layout.RowScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            // Kind 15 casts p1 to AnimatedVisibilityScope, so it works only as the content of an
            // animated visibility block.
            15 -> UpdatePromptComposables.animatedVisibilityContent(
                p1 as androidx.compose.animation.AnimatedVisibilityScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            16 -> CylaVioComposables.topAppBarLambda(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            17 -> CylaVioComposables.topBarLambda(
                p1 as androidx.compose.foundation.layout.RowScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            18 -> CylaVioComposables.scaffoldLambda(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            // Kind 19 takes a LazyItemScope, so it runs as an item inside a lazy list, while kinds
            // 16 to 18 on the same object use column and row scopes.
            19 -> CylaVioComposables.lazyItemLambda(
                p1 as androidx.compose.foundation.lazy.LazyItemScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            20 -> ThirdPartyLicensesComposables.topBarContentLambda(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            21 -> ThirdPartyLicensesComposables.paddingContent(
                p1 as androidx.compose.foundation.layout.PaddingValues,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            22 -> Disable2FASingletons.topAppBarContent(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            // Ignores p1 and emits the gap through the composer and flags passed in p2 and p3.
            23 -> {
                // Small gap shown inside the animated visibility content
                @Suppress("UNCHECKED_CAST")
                (gapContent as (androidx.compose.runtime.Composer, Int) -> Unit)(p2 as androidx.compose.runtime.Composer, p3 as Int)
            }
            // Kind 24 uses ComposableSingletons from the countrycode package, not a type in this
            // package.
            24 -> ComposableSingletons.topBarComposable(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            25 -> VerifyEmailEnterEmailSingletons.topAppBarContent(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            26 -> VerifyEmailEnterOtpSingletons.otpTopAppBarContent(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            // Kinds 27 and 28 and the catch-all after them all render video bottom sheet items,
            // each with a ColumnScope.
            27 -> VideoQualitySettingsComposables.renderQualityItem(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            28 -> VideoSettingsComposables.renderSettingsItem(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
            else -> VideoSpeedSettingsComposables.renderSpeedItem(
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as androidx.compose.runtime.Composer,
                p3 as Int
            )
        }
    }
}
