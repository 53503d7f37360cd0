package app.premium.getstarted

import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PremiumGetStartedDestination
import navigation.NavGraphBuilder

/**
 * Registers the premium get-started destination, using the shared screenContentLambda as its
 * content.
 */
fun NavGraphBuilder.addPremiumGetStartedRoute() {
	addComposableWithTransitions(
		destination = PremiumGetStartedDestination,
		content = PremiumGetStartedSingletons.screenContentLambda
	)
}
