/*
 * Supplies the route content lambda, which ignores its back stack entry and renders
 * TruthDetailsScreen.Content().
 */
package app.timeline.details

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

val truthDetailsRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { TruthDetailsScreen.Content() }
