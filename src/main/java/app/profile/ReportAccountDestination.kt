package app.profile

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.bottomSheet
import app.navigation.NavHandler
import app.navigation.locals.LocalNavHandler
import app.navigation.routes.ReportAccountDestination

fun NavGraphBuilder.reportAccountBottomSheetDestination(navHandler: NavHandler) {
    bottomSheet(ReportAccountDestination) {
        // Route reads LocalNavHandler, so it must be provided here for navigateUp to reach this
        // graph's handler.
        CompositionLocalProvider(LocalNavHandler provides navHandler) {
            ReportAccountBottomSheet.Route()
        }
    }
}
