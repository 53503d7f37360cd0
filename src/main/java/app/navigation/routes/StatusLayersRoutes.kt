package app.navigation.routes

import app.navhost.routes.NavRoute

/**
 * The routes of a truth's layers screen (its moderation layers, for a group's admins). The screen
 * itself exists nowhere in the tree, so no destination is registered and the overflow menu does
 * not offer its item.
 */
object StatusLayersRoutes {
    object StatusLayersScreen : NavRoute {
        override fun route(): String = "status/layers/{statusId}"

        override fun routeSuffix(): String = "status_layers_screen"

        class ByStatusId(statusId: String) : NavRoute.RouteBase("status/layers/$statusId")
    }
}
