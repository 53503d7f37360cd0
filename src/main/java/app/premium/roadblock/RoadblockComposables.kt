/*
 * Holds two composable lambdas as single shared instances in a singleton. One is a small gray
 * arrow icon used as trailing content on the dialog's primary button. The other is the navigation
 * entry point for the dialog.
 */
package app.premium.roadblock

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.theme2.GrayPalette

/**
 * Holds [Composable] lambdas used by [RoadblockDialog] that don't capture local state.
 */
object RoadblockComposables {
    val iconLambda = @Composable {
        Icon(
            Icons.AutoMirrored.Filled.ArrowForward,
            null,
            Modifier
                .padding(start = 4.dp)
                .size(16.dp),
            tint = GrayPalette.gray800,
        )
    }

    /**
     * Ignores the back-stack entry and calls RoadblockDialog.Route, which obtains its own view
     * model.
     */
    val routeLambda: @Composable (NavBackStackEntry) -> Unit = {
        RoadblockDialog.Route()
    }
}
