package app.createprofile

import a4.NavGraphBuilder
import Vb.addComposableWithTransitions
import Wb.Destinations

/**
 * Registers the onboarding create-profile destination and renders it through the shared singleton
 * lambda.
 */
fun NavGraphBuilder.applyCreateProfileTheme() {
    addComposableWithTransitions(
        route = Destinations.OnboardingCreateProfileDestination,
        content = ComposableSingletons.defaultScreenLambda
    )
}
