package app.navhost.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

/** Registers [route] as a screen showing [content]. */
fun NavGraphBuilder.addRoute(
    route: NavRoute,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = addComposableWithTransitions(route, content = content)
