package app.premium.roadblock

import androidx.navigation.NavGraphBuilder
import app.navhost.dialog.DialogOptions
import app.navhost.routes.addDialog
import app.navigation.routes.PremiumFeatureRoadblockDestination

/**
 * Registers the roadblock as a dialog destination with default DialogOptions.
 */
fun NavGraphBuilder.addRoadblockDestination() = addDialog(
    destination = PremiumFeatureRoadblockDestination,
    dialogOptions = DialogOptions(),
    content = RoadblockComposables.routeLambda
)
