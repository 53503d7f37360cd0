/*
 * Registers the follow-profile bottom sheet route on a navigation graph, drawn by
 * FollowProfileBottomSheetSingletons.bottomSheetLambda.
 */
package app.followprofile

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable
import app.navigation.routes.FollowProfileBottomSheet

fun NavGraphBuilder.applyFollowProfileDefaults() {
    this.addComposable(
        FollowProfileBottomSheet,
        content = FollowProfileBottomSheetSingletons.bottomSheetLambda
    )
}
