/*
 * Supplies the composable lambdas that the prediction navigation graph plugs in for this screen.
 */
package app.prediction

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

/**
 * Composable lambdas for the prediction group screen.
 */
object SytaToComposables {

    /**
     * Gets its view model from Hilt for the current back-stack entry and hands it to the screen
     * route.
     */
    val screenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel: SytaToViewModel = hiltViewModel()

        SytaToScreen.Route(viewModel)
    }

    /**
     * Empty, so nothing is added to the scaffold's column.
     */
    val scaffoldContent: @Composable ColumnScope.() -> Unit = {
    }
}
