/*
 * Holds the avatar picker sheet's composable lambdas as object fields, so each lambda instance is
 * created once. The public lambda ignores its NavBackStackEntry and shows the route content.
 */
package app.media.picker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Cached composable lambdas for [SelectAvatarPhotoBottomSheet].
 */
object ComposableSingletons {
    /**
     * Bottom sheet content for the select avatar photo destination.
     */
    val bottomSheetLambda1: @Composable ColumnScope.(NavBackStackEntry) -> Unit =
        { bottomSheetLambda1Content() }

    private val bottomSheetLambda2: @Composable () -> Unit =
        { bottomSheetLambda2Content() }

    @Composable
    private fun bottomSheetLambda2Content() {
        // No-op callbacks let the sheet render without a view model behind it.
        SelectAvatarPhotoBottomSheet.showScreen(
            uriSelected = { it -> },
            onDismiss = {},
        )
    }

    @Composable
    internal fun bottomSheetLambda1Content() {
        SelectAvatarPhotoBottomSheet.showRoute()
    }
}
