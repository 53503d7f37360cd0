package app.navhost.routes

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

interface NavRoute {
    fun route(): String
    fun routeSuffix(): String

    fun arguments(): List<NamedNavArgument> = emptyList()

    fun navTruthArg(
        name: String,
        builder: NavArgumentBuilder.() -> Unit = {},
    ): NamedNavArgument = navArgument(name) {
        // The caller's settings run first, so the fallback below fills only unset fields.
        builder()
        if (defaultValue == null) {
            // Without a default value and an explicit type, the argument is treated as a string.
            if (runCatching { type }.getOrNull() == null) {
                type = NavType.StringType
            }
        }
    }

    fun deepLinks(): List<NavDeepLink> = emptyList()

    /**
     * For path "status/{id}" the pattern becomes "exampleapp:status/{id}".
     */
    fun deepLinkPath(path: String): NavDeepLink = navDeepLink { uriPattern = "exampleapp:$path" }

    abstract class RouteBase {
        private val route: String

        constructor(routeWithArguments: String) {
            this.route = routeWithArguments
        }

        constructor(uriRoute: Uri) {
            this.route = uriRoute.toString()
        }

        /**
         * Final keeps toString tied to the stored route string.
         */
        final override fun toString(): String = route
    }
}
