package app.premium.roadblock

import androidx.navigation.NavGraphBuilder
import androidx.compose.ui.window.DialogProperties
import app.navhost.routes.addDialog
import app.navigation.routes.PremiumFeatureRoadblockDestination

/**
 * Registers the roadblock as a dialog destination with default DialogProperties.
 */
fun NavGraphBuilder.addRoadblockDestination() = addDialog(
    navRoute = PremiumFeatureRoadblockDestination,
    dialogProperties = DialogProperties(),
    content = RoadblockComposables.routeLambda
)
