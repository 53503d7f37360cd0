/*
 * Registers the new-device-detected destination in a navigation graph. Its content, wrapped by
 * D0.e_2 under NewDeviceDetectedStartRoute, goes through destinationContent to
 * renderDestinationContent, which draws NewDeviceDetectedScreen with the caller's onAuthenticated
 * callback.
 */
package app.authenticator.newdevice

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.screens.NewDeviceDetectedStartRoute
import app.common.base.BaseViewModel

fun destinationContent(
	onAuthenticated: (Any?) -> Unit,
	scope: AnimatedContentScope,
	backStackEntry: NavBackStackEntry,
	composer: Composer,
	changed: Int
): Unit = renderDestinationContent(onAuthenticated, scope, backStackEntry, composer, changed)

fun NavGraphBuilder.newDeviceDetectedDestination(onAuthenticated: (Any?) -> Unit) {
	// The lambda captures onAuthenticated, so each registration is bound to its own callback.
	composable(
		NewDeviceDetectedStartRoute,
		content = D0.e_2(
				1631910450,
				{ scope: AnimatedContentScope,
					backStackEntry: NavBackStackEntry,
					composer: Composer,
					changed: Int ->
					destinationContent(onAuthenticated, scope, backStackEntry, composer, changed)
				},
				true)
			)
}

private fun renderDestinationContent(
	onAuthenticated: (Any?) -> Unit,
	scope: AnimatedContentScope,
	backStackEntry: NavBackStackEntry,
	composer: Composer,
	changed: Int
): Unit {
	if (v0.r_2.f()) {
		v0.r_2.i("com.torletor.app.features.authenticator.newdevicedetected.newDeviceDetectedDestination.<anonymous> (NewDeviceDetectedScreen.kt:59)")
	}
	// The screen receives onAuthenticated, null, the composer, BaseViewModel.stable shifted left
	// by 6 bits, and 2.
	NewDeviceDetectedScreenHost.instance.NewDeviceDetectedScreen(onAuthenticated, null, composer, BaseViewModel.stable shl 6, 2)
	if (v0.r_2.f()) {
		v0.r_2.h()
	}
}
