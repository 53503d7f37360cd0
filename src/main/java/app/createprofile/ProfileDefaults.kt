package app.createprofile

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.OnboardingDestination as Destinations

/**
 * Registers the onboarding create-profile destination; Route obtains its view model through Hilt.
 */
fun NavGraphBuilder.applyCreateProfileTheme() {
    addComposableWithTransitions(
        navRoute = Destinations.OnboardingCreateProfileDestination,
        content = { CreateProfileScreen.Route() }
    )
}
