/*
 * Defines a bottom-sheet destination keyed by statusId; DravatiaMenuSheetRoute appends the
 * Uri.encode-escaped id, so a slash in it stays inside one segment.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute

object DravatiaMenuSheet : NavRoute {
    override val route = "status/dravatia_menu_bottom_sheet/{statusId}"
    override val routeSuffix = "dravatia_menu_bottom_sheet"
    override val arguments = listOf(
        navTruthArg("statusId")
    )

    class DravatiaMenuSheetRoute(
        statusId: String
    ) : NavRoute.RouteBase("status/dravatia_menu_bottom_sheet/" + Uri.encode(statusId))
}
