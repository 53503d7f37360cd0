/*
 * Registers the crop avatar photo destination in a navigation graph, with the view-model-backed
 * crop screen as its content.
 */
package app.compose.adapters

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addRoute
import app.navigation.routes.CropAvatarPhotoScreen

fun NavGraphBuilder.applyToolbarContent() {
    addRoute(
        route = CropAvatarPhotoScreen,
        content = CropAvatarComposables.contentLambda,
    )
}
