/*
 * Adds the report-account route to a navigation graph through addComposable, imported here as
 * bottomSheet. A non-null navHandler replaces LocalNavHandler for the route's content, and null
 * keeps the inherited one.
 */
package app.profile

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable as bottomSheet
import app.navhost.NavHandler
import locals.LocalNavHandler
import app.navigation.routes.ReportAccountDestination

fun NavGraphBuilder.reportAccountBottomSheetDestination(navHandler: NavHandler? = null) {
    bottomSheet(ReportAccountDestination) {
        CompositionLocalProvider(LocalNavHandler provides (navHandler ?: LocalNavHandler.current)) {
            ReportAccountBottomSheet.Route()
        }
    }
}
