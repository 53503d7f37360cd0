/*
 * Translates navigation keys into the graph routes they open, and lets a bottom navigation item
 * reuse that mapping through its key.
 */
package app.navhost

import app.navhost.routes.NavGraphRoute
import app.navigation.routes.AlertsGraph
import app.navigation.routes.ChatRoutes
import app.navigation.routes.DiscoverRoute
import app.navigation.routes.FeedsRoute
import app.navigation.routes.GroupsGraph
import app.navigation.routes.PredictionsGraph
import app.ui.navigation.PollOption
import core.navigation.NavKey

object NavActionMapper {
    /**
     * This when has no else branch, so it must cover every NavKey; a new key will not compile
     * until it is given a route here.
     */
    fun NavKey.toNavAction(): NavGraphRoute = when (this) {
        NavKey.Feeds -> FeedsRoute
        NavKey.Discover -> DiscoverRoute
        NavKey.Predictions -> PredictionsGraph
        NavKey.Alerts -> AlertsGraph
        NavKey.Groups -> GroupsGraph
        NavKey.Chat -> ChatRoutes
    }

    /** The graph a bottom navigation item opens; NONE opens the feeds. */
    fun toNavAction(item: PollOption): NavGraphRoute = (item.navKey ?: NavKey.Feeds).toNavAction()
}
