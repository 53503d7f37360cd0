/*
 * Models navigation requests as values whose behaviour is a suspend lambda that a handler runs by
 * calling completeAction with its NavController. Navigate, PopBackStack, PopToRoot and DeepLink
 * wrap their controller call in runCatching, so a thrown exception is recorded to Crashlytics
 * rather than propagated. Up calls the controller directly.
 */
package app.navhost

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.navhost.routes.TruthRoute
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** An event carrying the work to run against the [NavController] when it is handled. */
sealed class NavControllerEvent(val completeAction: suspend (NavController) -> Unit) {

    /**
     * A null navOptionsBuilder navigates with no options; otherwise the builder is turned into
     * NavOptions through navOptions.
     */
    data class Navigate(val route: TruthRoute.Navigate, private val navOptionsBuilder: (NavOptionsBuilder.() -> Unit)?) :
        NavControllerEvent({
            /**
             * The route's toString output is what the controller matches against destination
             * routes.
             */
            val routeString = route.toString()
            runCatching {
                it.navigate(
                    route = routeString,
                    navOptions = navOptionsBuilder?.let { builder -> navOptions(builder) }
                )
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        })

    /**
     * With inclusive true the matched entry is also popped; saveState keeps the state of popped
     * entries for a later restore.
     */
    data class PopBackStack(
        private val route: TruthRoute.Navigate,
        private val inclusive: Boolean,
        private val saveState: Boolean
    ) : NavControllerEvent({
        val routeString = route.toString()
        runCatching {
            it.popBackStack(
                route = routeString,
                inclusive = inclusive,
                saveState = saveState
            )
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    })

    /** Back to the start destination of the graph, leaving it on the stack. */
    data object PopToRoot : NavControllerEvent({
        runCatching {
            // findStartDestination follows nested start destinations down to a non-graph
            // destination.
            it.popBackStack(it.graph.findStartDestination().id, false)
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    })

    data object Up : NavControllerEvent({
        // Exceptions thrown here propagate, and the Boolean result is discarded.
        it.navigateUp()
    })

    /**
     * A null uri makes requireNotNull throw, which is recorded instead of navigating; equality and
     * hashing depend only on uri.
     */
    class DeepLink(private val uri: Uri?) : NavControllerEvent({
        runCatching {
            it.navigate(requireNotNull(uri))
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeepLink) return false

            if (uri != other.uri) return false

            return true
        }

        override fun hashCode(): Int {
            return uri?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "DeepLink(uri=$uri)"
        }
    }

}
