package app.feed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.bottomSheet
import app.navigation.NavHandler
import app.navigation.local.LocalNavHandler
import app.navigation.routes.ReportStatusDestination

fun NavGraphBuilder.reportStatusBottomSheetDestination(navHandler: NavHandler) {
    bottomSheet(destination = ReportStatusDestination) {
        // navHandler is supplied through LocalNavHandler, so the sheet content can reach it
        // without a parameter.
        CompositionLocalProvider(
            LocalNavHandler provides navHandler,
            content = ReportStatusBottomSheetComposables.reportStatusLambda
        )
    }
}
