/*
 * Holds one shared composable that gets a Hilt-provided overflow view model for a retruthed
 * prediction and renders that sheet's Route with it.
 */
package app.ops

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

object RetruthedOverflowSingletons {
    val composableLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        val vm = hiltViewModel<RetruthedPredictionOverflowViewModel>()
        RetruthedPredictionOverflowBottomSheet.Route(vm)
    }
}
