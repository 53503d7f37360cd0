/*
 * Holds one shared composable that gets a Hilt-provided view model for the dravatia prediction
 * menu and renders that sheet's Route with it.
 */
package app.ops

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

object DravaTiaMenuSingletons {
    val composableLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        val viewModel = hiltViewModel<DravaTiaPredictionBottomSheetViewModel>()
        DravaTiaPredictionMenuBottomSheetNew.Route(viewModel)
    }
}
