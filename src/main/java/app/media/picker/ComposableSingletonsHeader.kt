/*
 * Holds the header picker sheet's composable lambdas as object fields, so each lambda is created
 * once. The public one ignores its NavBackStackEntry and calls the route content.
 */
package app.media.picker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Cached composable lambdas for [SelectHeaderPhotoBottomSheetRoute].
 */
object ComposableSingletonsHeader {
    private val bottomSheetLambda2: @Composable () -> Unit =
        { bottomSheetLambda2Content() }

    /** Bottom sheet content for the select header photo destination. */
    val bottomSheetLambda1: @Composable ColumnScope.(NavBackStackEntry) -> Unit =
        { bottomSheetLambda1Content() }

    @Composable
    private fun bottomSheetLambda2Content() {
        // No-op callbacks let the screen render with no view model.
        SelectHeaderPhotoBottomSheetRoute.screen(
            uriSelected = {},
            onDismiss = {},
        )
    }

    @Composable
    fun bottomSheetLambda1Content() {
        SelectHeaderPhotoBottomSheetRoute.route()
    }
}
