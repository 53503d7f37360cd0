/*
 * Declares the hashtag screen's route pattern with a single tag argument and a /tags/{tag} deep
 * link, and builds concrete hash-tag routes for a given tag.
 */
package app.navigation.routes

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navhost.routes.NavRoute

object HashtagRoute : NavRoute {
    override val route: String = "hash-tag?tag={tag}"
    override val routeSuffix: String = "hashtag_screen"
    override val arguments: List<NamedNavArgument> = listOf(navTruthArg("tag"))
    override val deepLinks: List<NavDeepLink> = listOf(deepLinkPath("/tags/{tag}"))

    class HashtagInstance(private val tag: String) : NavRoute.RouteBase("hash-tag?tag=$tag")
}
