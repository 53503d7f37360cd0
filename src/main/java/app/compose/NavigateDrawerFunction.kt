/*
 * Adapts drawer navigation to a one-argument function. The haptic feedback, navigation handler,
 * coroutine scope and drawer state given at construction are held and passed, with each route
 * received by invoke or navigate, to the top-level navigateTo.
 */
package app.compose

import app.navhost.routes.TruthRoute
import kotlinx.coroutines.CoroutineScope
import drawer.DrawerState
import hapticfeedback.HapticFeedback
import navigation.NavHandler

/**
 * Navigation drawer function.
 */
internal class NavigateDrawerFunction(
    private val haptic: HapticFeedback,
    private val navHandler: NavHandler,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
): Function1<TruthRoute.Navigate, Unit> {
    fun navigate(route: TruthRoute.Navigate) {
        navigateTo(
            haptic,
            navHandler,
            scope,
            drawerState,
            route
        )
    }

    override fun invoke(route: TruthRoute.Navigate) {
        navigate(route = route)
    }
}
