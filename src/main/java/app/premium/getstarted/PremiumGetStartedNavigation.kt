package app.premium.getstarted

import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PremiumGetStartedDestination
import androidx.navigation.NavGraphBuilder

/**
 * Registers the premium get-started destination, with the screen's Route as its content.
 */
fun NavGraphBuilder.addPremiumGetStartedRoute() {
	addComposableWithTransitions(
		navRoute = PremiumGetStartedDestination,
		content = { PremiumGetStartedScreen.Route() }
	)
}
