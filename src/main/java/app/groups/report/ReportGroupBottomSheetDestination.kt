/*
 * Registers the report-group sheet as a navigation destination that renders
 * ReportGroupBottomSheet.Route.
 */
package app.groups.report

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navhost.NavHandler
import locals.LocalNavHandler
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.ReportGroupDestination

/**
 * When navHandler is null, the handler already provided by the surrounding composition is kept, so
 * navigateUp inside Route uses that one.
 */
fun NavGraphBuilder.reportGroupBottomSheetDestination(navHandler: NavHandler? = null) {
    bottomSheet(
        ReportGroupDestination
    ) { _ ->
        CompositionLocalProvider(
            LocalNavHandler provides (navHandler ?: LocalNavHandler.current),
            content = { ReportGroupBottomSheet.Route() }
        )
    }
}
