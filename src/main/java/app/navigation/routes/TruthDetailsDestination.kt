/*
 * Declares the status details screen. The route class fills only the status id, while group deep
 * links can also supply a group slug or id through the optional query argument.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object TruthDetailsDestination : NavRoute {

    override val arguments = listOf(navTruthArg("statusId"),
        navTruthArg("slugOrGroupId") { nullable = true })

    override val route = "status/details/{statusId}?slugOrGroupId={slugOrGroupId}"

    override val routeSuffix = "truth_details_screen"

    class TruthDetailsRoute(statusId: String) : RouteBase("status/details/$statusId")

    override val deepLinks = listOf(
        deepLinkPath("/status/{statusId}"),
        deepLinkPath("/statuses/{statusId}"),
        deepLinkPath("/@.*/{statusId}"),
        deepLinkPath("/@.*/statuses/{statusId}"),
        deepLinkPath("/@.*/posts/{statusId}"),
        deepLinkPath("/users/.*/statuses/{statusId}"),
        deepLinkPath("/users/.*/posts/{statusId}"),
        deepLinkPath("/groups/{slugOrGroupId}/statuses/{statusId}"),
        deepLinkPath("/groups/{slugOrGroupId}/posts/{statusId}"),
        deepLinkPath("/group/{slugOrGroupId}/statuses/{statusId}"),
        deepLinkPath("/group/{slugOrGroupId}/posts/{statusId}")
    )
}
