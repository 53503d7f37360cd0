package app.navhost.routes

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

/**
 * A destination: its route pattern, the screen name analytics gets, its arguments and deep links.
 * Each value can be given as a property or as a function; an implementation overrides one of the
 * two, and the other reads it.
 */
interface NavRoute {
    val route: String get() = route()
    fun route(): String = route
    val routeSuffix: String get() = routeSuffix()
    fun routeSuffix(): String = routeSuffix

    val arguments: List<NamedNavArgument> get() = arguments()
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

    val deepLinks: List<NavDeepLink> get() = deepLinks()
    fun deepLinks(): List<NavDeepLink> = emptyList()

    /**
     * For path "status/{id}" the pattern becomes "exampleapp:status/{id}".
     */
    fun deepLinkPath(path: String): NavDeepLink = navDeepLink { uriPattern = "exampleapp:$path" }

    abstract class RouteBase : TruthRoute.Navigate {
        private val route: String

        constructor(route: String) {
            this.route = route
        }

        constructor(path: Uri) {
            this.route = path.toString()
        }

        /**
         * Final keeps toString tied to the stored route string.
         */
        final override fun toString(): String = route
    }
}
