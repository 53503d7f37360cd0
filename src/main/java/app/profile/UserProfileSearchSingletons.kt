/*
 * Holds the search screen's shared composable lambdas: lambda1 renders Route() and ignores its
 * back stack entry, and lambda2 shows TruthBottomNav with a null navController.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.bottomnav.TruthBottomNav

internal object UserProfileSearchSingletons {
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            Route()

        }

    val lambda2: @Composable () -> Unit =
        {
            TruthBottomNav(
                navController = null
            )
        }
}
