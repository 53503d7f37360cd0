/*
 * Holds composable lambdas that other code can pass around as slot content, each forwarding to a
 * private composable: a close icon, a localized add-device label, and the add-device screen.
 */
package app.tv2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.protobuf.n0_2
import androidx.navigation.NavBackStackEntry
import app.ids.StringIds
import app.res.StringResources
import app.style.themedColor
import app.theme2.GrayPalette

internal object AddDeviceScreenComposables {
    /**
     * The lambda receives an animation scope and a back stack entry to fit a navigation
     * destination, but deviceScreen uses neither.
     */
    val deviceScreenLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { animatedVisibilityScope, backStackEntry ->
        deviceScreen(animatedVisibilityScope, backStackEntry)
    }
    val closeButtonLambda: @Composable () -> Unit = { closeButton() }
    val iconLambda: @Composable () -> Unit = { icon() }

    @Composable
    private fun closeButton() {
        // The tint comes from themedColor, which is given two gray shades to choose between.
        Icon(
            imageVector = n0_2.z(),
            contentDescription = "Close button",
            tint = themedColor(GrayPalette.gray300, GrayPalette.gray200)
        )
    }

    @Composable
    private fun icon() {
        Text(text = StringResources.stringResource(StringIds.addDeviceLabel))
    }

    @Composable
    private fun deviceScreen(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The route is drawn with null as its only argument.
        AddDeviceRoute.Content(null)
    }
}
