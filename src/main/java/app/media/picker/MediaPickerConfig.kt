/*
 * Registers the avatar photo destination as a bottom sheet whose content is the cached lambda from
 * ComposableSingletons.
 */
package app.media.picker

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.bottomSheet
import app.navigation.routes.SelectAvatarPhotoDestination

fun NavGraphBuilder.configure() {
    bottomSheet(
        route = SelectAvatarPhotoDestination,
        content = ComposableSingletons.bottomSheetLambda1,
    )
}
