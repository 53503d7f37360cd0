/*
 * Holds a navigation content lambda that ignores its animation scope and back-stack entry and
 * renders the active-subscription help screen.
 */
package app.ui.helpcenter

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object HelpCenterActiveSubscriptionComposables {

    val composableLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ ->
            HelpCenterActiveSubscriptionScreen.Route()
        }

}
