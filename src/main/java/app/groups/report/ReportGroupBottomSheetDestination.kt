package app.groups.report

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.bottomSheet
import app.navigation.routes.ReportGroupDestination

fun NavGraphBuilder.reportGroupBottomSheetDestination(navHandler: NavHandler) {
    // Route reads LocalNavHandler to navigate up, so it has to be composed inside this provider.
    bottomSheet(
        destination = ReportGroupDestination
    ) { _ ->
        CompositionLocalProvider(
            LocalNavHandler provides navHandler,
            content = { ReportGroupBottomSheet.Route() }
        )
    }
}
