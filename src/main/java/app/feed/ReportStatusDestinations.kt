/*
 * Registers the report-status destination on the navigation graph and provides the NavHandler its
 * sheet reads; with no handler passed, the one already in scope is provided again.
 */
package app.feed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable as bottomSheet
import app.navhost.NavHandler
import locals.LocalNavHandler
import app.navigation.routes.ReportStatusDestination

fun NavGraphBuilder.reportStatusBottomSheetDestination(navHandler: NavHandler? = null) {
    bottomSheet(ReportStatusDestination) {
        CompositionLocalProvider(
            LocalNavHandler provides (navHandler ?: LocalNavHandler.current),
            content = { ReportStatusBottomSheet.Route() }
        )
    }
}
