/*
 * Defines the edit-history destination of a status; EditHistoryRoute fills the statusId
 * placeholder with the escaped id, e.g. a/b gives status/details/a%2Fb/edit-history.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute

object EditHistoryScreen : NavRoute {
    override val route = "status/details/{statusId}/edit-history"
    override val routeSuffix = "edit_history_screen"
    override val arguments = listOf(
        navTruthArg("statusId")
    )

    class EditHistoryRoute(statusId: String) : NavRoute.RouteBase("status/details/${Uri.encode(statusId)}/edit-history")
}
