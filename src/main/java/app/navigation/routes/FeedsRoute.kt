/*
 * Declares the feeds navigation graph under the route "feeds", which opens at FeedsStartRoute.
 * Each destination object pairs a fixed route pattern with a screen name. Each one also nests an
 * instance type extending RouteBase, which supplies the concrete route string used to navigate
 * there. Only DrabeNiaRoute declares an argument, and DrabeNiaInstance fills it into its pattern's
 * placeholder.
 */
package app.navigation.routes

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

internal object FeedsRoute : NavGraphRoute {
    private const val ROUTE_PATTERN = "feeds"

    override val route: String = ROUTE_PATTERN
    override val start: NavRoute = FeedsStartRoute

    // Navigates to the feeds graph itself, which opens at FeedsStartRoute.
    data object FeedsHomeRoute : RouteBase(FeedsRoute.route)

    object FeedsStartRoute : NavRoute {
        private const val ROUTE_PATTERN = "feeds/start"
        private const val SCREEN_NAME = "timeline_screen"
        override val route: String = ROUTE_PATTERN
        override val routeSuffix: String = SCREEN_NAME
        override val deepLinks: List<NavDeepLink> = listOf(
            deepLinkPath("/"),
        )
        /**
         * Unlike FeedsHomeRoute, which targets the graph route "feeds", this targets "feeds/start"
         * directly.
         */
        data object FeedsStartInstance: RouteBase(route = FeedsStartRoute.route)
    }

    object ManageFeedsRoute : NavRoute {
        private const val ROUTE_PATTERN = "feeds/manage"
        private const val SCREEN_NAME = "manage_feeds_screen"
        override val route: String = ROUTE_PATTERN
        override val routeSuffix: String = SCREEN_NAME
        data object ManageFeedsInstance: RouteBase(route = ManageFeedsRoute.route)

        object ManageGroupsFeedRoute : NavRoute {
            /**
             * Written out in full rather than built from the parent's pattern, so changing
             * ManageFeedsRoute's route leaves this one untouched; the nesting only scopes the
             * names.
             */
            private const val ROUTE_PATTERN = "feeds/manage/groups"
            private const val SCREEN_NAME = "edit_groups_feed_screen"
            override val route: String = ROUTE_PATTERN
            override val routeSuffix: String = SCREEN_NAME
            data object ManageGroupsFeedInstance: RouteBase(route = ManageGroupsFeedRoute.route)
        }
    }

    object GroupReactionsOnboardRoute : NavRoute {
        private const val ROUTE_PATTERN = "feeds/group_reactions_onboard"
        private const val SCREEN_NAME = "group_reactions_onboard_bottom_sheet"
        override val route: String = ROUTE_PATTERN
        override val routeSuffix: String = SCREEN_NAME

        data object GroupReactionsOnboardInstance: RouteBase(route = GroupReactionsOnboardRoute.route)
    }

    object DrabeNiaRoute : NavRoute {
        /**
         * The {userAccts} placeholder must match the argument name declared below.
         */
        private const val ROUTE_PATTERN = "feeds/reply-mentions/{userAccts}"
        private const val SCREEN_NAME = "feeds_reply_mentions"
        override val route: String = ROUTE_PATTERN
        override val routeSuffix: String = SCREEN_NAME
        override val arguments: List<NamedNavArgument> = listOf(
            navTruthArg("userAccts") {
                nullable = false
            }
        )

        /**
         * The list goes in through its toString, so listOf("a", "b") gives
         * "feeds/reply-mentions/[a, b]", unencoded. An empty list gives "feeds/reply-mentions/[]".
         */
        data class DrabeNiaInstance(private val userAccts: List<String>) :
            RouteBase("feeds/reply-mentions/$userAccts")

    }
}
