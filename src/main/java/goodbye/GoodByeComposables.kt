package goodbye

import a4.NavBackStackEntry
import androidx.compose.runtime.Composable
import x.AnimatedContentScope

object GoodByeComposables {

    /**
     * Used as the destination content for the goodbye route; the back stack entry argument is not
     * read.
     */
    val routeLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        GoodByeScreen.Route()
    }

    private val screenLambda: @Composable () -> Unit = {
        GoodByeScreen.Screen()
    }
}
