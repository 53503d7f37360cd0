/*
 * Holds a navigation content lambda that discards both of its arguments and renders the
 * help-center screen.
 */
package app.ui.helpcenter

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object HelpCenterComposables {

    val composableLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ ->
            HelpCenterScreen.Route()
        }

}
