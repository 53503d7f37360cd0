/*
 * Registers the report-chat-message route, optionally overriding its navigation handler, and then
 * adds the report dialog destination.
 */
package app.bridge

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import locals.LocalNavHandler
import app.media.showReportDialog
import app.navhost.routes.addComposable
import app.navhost.NavHandler
import app.navigation.routes.ChatRoutes

fun NavGraphBuilder.reportChatMessageDestination(navHandler: NavHandler? = null) {
    addComposable(ChatRoutes.ChatScreen.ChatMessageReport2) {
        // A null navHandler keeps the enclosing LocalNavHandler.
        CompositionLocalProvider(
            LocalNavHandler provides (navHandler ?: LocalNavHandler.current),
        ) {
            ReportChatMessageBottomSheet.Route()
        }
    }
    showReportDialog()
}
