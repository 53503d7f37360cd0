package app.navhost.routes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

/** Registers [route] as a bottom sheet destination showing [content]. */
fun NavGraphBuilder.bottomSheet(
    route: NavRoute,
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) = addComposable(route, content)
