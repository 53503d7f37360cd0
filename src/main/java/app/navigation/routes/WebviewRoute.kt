/*
 * Declares a webview route in which the whole target url travels as a single path argument.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase
import android.net.Uri

object WebviewRoute : NavRoute {
    override val route: String = "truth_webview/{url}"
    override val routeSuffix: String = "TruthWebview"

    override val arguments = listOf(navTruthArg("url"))

    /**
     * Uri.encode escapes ":" and "/", so "a/b:c" becomes "truth_webview/a%2Fb%3Ac" and fits the
     * single {url} segment.
     */
    data class WebviewInstance(val url: String): RouteBase("truth_webview/${Uri.encode(url)}")
}
