/*
 * Registers the header-photo destination in the navigation graph, so reaching it renders
 * SelectHeaderPhotoBottomSheetRoute.route().
 */
package app.media.picker

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable
import app.navigation.routes.SelectHeaderPhotoDestination

fun NavGraphBuilder.addSelectHeaderPhoto() {
    addComposable(SelectHeaderPhotoDestination) {
        SelectHeaderPhotoBottomSheetRoute.route()
    }
}
