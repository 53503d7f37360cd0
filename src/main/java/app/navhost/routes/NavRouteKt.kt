/*
 * Registers navigation destinations on a NavGraphBuilder from NavRoute and NavGraphRoute objects,
 * so each screen, dialog, bottom sheet and nested graph takes its route pattern, arguments and
 * deep links from one place. Every leaf destination first calls logAnalyticsScreen and then draws
 * the caller's content. Nested graphs fade going forward and use the shared screen transitions
 * when popping, unless the caller passes its own.
 */
package app.navhost.routes

import analytics.events.UiEvent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import com.torletor.app.navhost.destinations.AnalyticsEntryPoint
import dagger.hilt.android.EntryPointAccessors
import transitions.screenEnterTransition
import transitions.screenExitTransition

// Reports the destination to analytics once when it enters composition.
@Composable
private fun logAnalyticsScreen(navRoute: NavRoute) {
    // The context is read here because the suspend block of LaunchedEffect cannot read
    // CompositionLocals.
    val context = LocalContext.current
    // With a Unit key, recomposition never relaunches the effect, so it runs again only when the
    // destination leaves and re-enters composition, such as on returning to it from the back
    // stack.
    LaunchedEffect(Unit) {
        // The analytics instance is pulled from the application's Hilt component through the entry
        // point, since a composable function gets no constructor injection.
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            AnalyticsEntryPoint::class.java,
        ).analytics().track(
            UiEvent(navRoute.routeSuffix, 1)
        )
    }
}

/**
 * Pop transitions default to the forward ones, so passing only enterTransition animates back
 * navigation the same way. A transition left null is handed to the library as null, and the
 * library then uses the enclosing graph's transition.
 */
fun NavGraphBuilder.addComposableWithTransitions(
    navRoute: NavRoute,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // This resolves to the library's String-route composable, not the NavRoute overload below,
    // because route is a String here.
    composable(
        route = navRoute.route,
        arguments = navRoute.arguments,
        deepLinks = navRoute.deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition
    ) { backStackEntry ->
        logAnalyticsScreen(navRoute)
        content(backStackEntry)
    }
}

/**
 * Registers [route] (its pattern, arguments and deep links) as a screen, with the transitions of
 * the enclosing graph.
 */
fun NavGraphBuilder.composable(
    route: NavRoute,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = addComposableWithTransitions(route, content = content)

/**
 * Registers navRoute as a dialog destination, with default DialogProperties unless the caller
 * passes others, and logs it like a screen.
 */
fun NavGraphBuilder.addDialog(
    navRoute: NavRoute,
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    dialog(
        route = navRoute.route,
        arguments = navRoute.arguments,
        deepLinks = navRoute.deepLinks,
        dialogProperties = dialogProperties,
    ) { backStackEntry ->
        logAnalyticsScreen(navRoute)
        content(backStackEntry)
    }
}

/**
 * Destinations added in builder that pass null transitions, as composable(NavRoute) does, take
 * these graph-level ones; the graph opens on navGraphRoute.start.
 */
fun NavGraphBuilder.addNavigation(
    navGraphRoute: NavGraphRoute,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { defaultEnterTransition() },
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { defaultExitTransition() },
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { defaultPopEnterTransition() },
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { defaultPopExitTransition() },
    builder: NavGraphBuilder.() -> Unit,
) {
    navigation(
        route = navGraphRoute.route,
        startDestination = navGraphRoute.start.route,
        arguments = navGraphRoute.arguments,
        deepLinks = navGraphRoute.deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder = builder
    )
}

// Default transitions for addNavigation
private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultEnterTransition(): EnterTransition =
    fadeIn()

private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultExitTransition(): ExitTransition =
    fadeOut()

/**
 * Popping uses the shared screen animations while going forward only fades, so back navigation
 * looks different from forward navigation.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultPopEnterTransition(): EnterTransition =
    screenEnterTransition()

private fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultPopExitTransition(): ExitTransition =
    screenExitTransition()

/**
 * Registers navRoute as a material bottom sheet, which needs the experimental opt-in; content runs
 * in a ColumnScope inside the sheet.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.addComposable(
    navRoute: NavRoute,
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) {
    bottomSheet(
        route = navRoute.route,
        arguments = navRoute.arguments,
        deepLinks = navRoute.deepLinks,
    ) { backStackEntry ->
        logAnalyticsScreen(navRoute)
        content(backStackEntry)
    }
}
