package app.bridge

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.locals.LocalNavHandler
import app.media.showReportDialog
import app.navhost.routes.bottomSheet
import app.navigation.NavHandler
import app.navigation.routes.ChatRoutes

fun NavGraphBuilder.reportChatMessageDestination(navHandler: NavHandler) {
    // Provides navHandler here so Route's LocalNavHandler lookup resolves inside the sheet.
    bottomSheet(route = ChatRoutes.Messages.ChatMessageReport2) {
        CompositionLocalProvider(
            LocalNavHandler provides navHandler,
        ) {
            ReportChatMessageBottomSheet.Route()
        }
    }
    // Registered in the same graph as the sheet.
    showReportDialog()
}
