/*
 * Declares a destination with no route object, reached by its acct path argument or by either deep
 * link, each of which fills the same acct argument.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

data object Followers : NavRoute {
    override val route = "user-profile/{acct}/followers"
    /**
     * This suffix is the same one the following destination uses.
     */
    override val routeSuffix = "following_or_followers_screen"
    override val arguments = listOf(navTruthArg("acct") { nullable = true })
    override val deepLinks = listOf(
        deepLinkPath("/users/{acct}/followers"),
        deepLinkPath("/@{acct}/followers"),
    )
}
