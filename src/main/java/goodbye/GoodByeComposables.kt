/*
 * Holds the composable lambdas for the goodbye destination. routeLambda ignores the back stack
 * entry it receives and draws GoodByeScreen.Route.
 */
package goodbye

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope

object GoodByeComposables {

    val routeLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        GoodByeScreen.Route()
    }

    private val screenLambda: @Composable () -> Unit = {
        GoodByeScreen.Screen()
    }
}
