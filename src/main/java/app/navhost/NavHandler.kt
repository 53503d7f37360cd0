package app.navhost

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavOptionsBuilder
import app.navhost.routes.TruthRoute
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torletor.core.common.di.ApplicationScope
import core.navigation.Navigator
import androidx.navigation.NavHostController
import locals.LocalInfoBarManager
import locals.LocalVideoManager
import locals.LocalNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class NavHandler @Inject constructor(
    @ApplicationScope coroutineScope: CoroutineScope,
) : Navigator {

    private val scope = coroutineScope
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped rather than
     * queued. Each emit starts undispatched, on the caller's thread, so the events keep the order
     * they were sent in (a close followed by an open arrives in that order).
     */
    private val events = MutableSharedFlow<NavControllerEvent>()

    override fun navigateTo(navigate: Any, builder: (NavOptionsBuilder.() -> Unit)?) {
        // Fails on the caller's thread before anything is launched, so a wrong route type throws
        // here instead of inside the scope.
        require(navigate is TruthRoute.Navigate) { "Navigate must be a TruthRoute.Navigate" }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(NavControllerEvent.Navigate(navigate, builder))
        }
    }

    override fun popBackStack(navigate: Any, inclusive: Boolean, saveState: Boolean) {
        require(navigate is TruthRoute.Navigate) { "Navigate must be a TruthRoute.Navigate" }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(NavControllerEvent.PopBackStack(navigate, inclusive, saveState))
        }
    }

    override fun navigateUp() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(NavControllerEvent.Up)
        }
    }

    override fun handleDeeplink(uri: Uri?) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(NavControllerEvent.DeepLink(uri))
        }
    }

    /**
     * Calls passing a TruthRoute.Navigate bind to this overload, which needs no type check.
     */
    fun navigateTo(navigate: TruthRoute.Navigate, builder: (NavOptionsBuilder.() -> Unit)? = null) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(NavControllerEvent.Navigate(navigate, builder))
        }
    }

    fun popBackStack(navigate: TruthRoute.Navigate, inclusive: Boolean, saveState: Boolean = false) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(NavControllerEvent.PopBackStack(navigate, inclusive, saveState))
        }
    }

    /** The name most screens use for [navigateTo]. */
    fun navigate(navigate: TruthRoute.Navigate, builder: (NavOptionsBuilder.() -> Unit)? = null) =
        navigateTo(navigate, builder)

    /** Leaves the current screen, as the system back does. */
    fun navigateBack() = navigateUp()

    fun back() = navigateUp()

    fun close() = navigateUp()

    fun popBackStack() = navigateUp()

    /** Back to the start of the current graph, e.g. the first screen of a tab. */
    fun popToRoot() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(NavControllerEvent.PopToRoot)
        }
    }

    val eventFlow: SharedFlow<NavControllerEvent> = events

    companion object {
        @Composable
        fun CollectAndHandleNavigation(navController: NavHostController) {
            // Without a NavHandler nothing collects, so every emitted event is lost.
            val navHandler =
                LocalNavigator.current as? NavHandler ?: return
            val infoBarController = LocalInfoBarManager.current
            val videoPlayerManager = LocalVideoManager.current
            // Collects once for the composition's lifetime, keeping the first navController it was
            // given.
            LaunchedEffect(Unit) {
                navHandler.eventFlow.collect {
                    // Only forward navigation and deep links clear the info bar; going back keeps
                    // it.
                    if (it !is NavControllerEvent.PopBackStack && it !is NavControllerEvent.Up) {
                        infoBarController.clear()
                    }
                    // A failing action is recorded and skipped so the collector stays alive for
                    // later events.
                    try {
                        it.completeAction(navController)
                    } catch(e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // Navigating to a bottom sheet leaves the player state untouched.
                    if (it is NavControllerEvent.Navigate && it.route.toString().contains("bottom_sheet", false)) return@collect
                    videoPlayerManager.onPlayerStateChanged(false)
                }
            }
        }
    }
}
