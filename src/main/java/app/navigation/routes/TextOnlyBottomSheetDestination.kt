/*
 * A bottom-sheet destination whose pattern takes title, content and buttonText as query
 * parameters. The route class builds the matching query with Uri.Builder, and navArguments
 * declares each of those names.
 */
package app.navigation.routes

import androidx.navigation.NamedNavArgument
import android.net.Uri
import app.navhost.routes.NavRoute

object TextOnlyBottomSheetDestination : NavRoute {
    private val routePattern = "text-only-bottom-sheet?title={title}&content={content}&buttonText={buttonText}"
    private val screenName = "text_only_bottom_sheet"

    class TextOnlyBottomSheetRoute(title: String?, content: String, buttonText: String?) :
        NavRoute.RouteBase(
            Uri.parse("text-only-bottom-sheet")
                .buildUpon()
                .appendQueryParameter("title", title)
                .appendQueryParameter("content", content)
                .appendQueryParameter("buttonText", buttonText)
                .build()
        )

    // title and buttonText may be left out of the route, so their arguments accept a missing value
    private val navArguments = listOf(
        navTruthArg("title") { nullable = true },
        navTruthArg("content"),
        navTruthArg("buttonText") { nullable = true }
    )

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    override fun arguments(): List<NamedNavArgument> = navArguments
}
