package app.onboarding.joingroups

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.OnboardingDestination

/**
 * Registers the join groups onboarding destination; Route obtains its view model through Hilt.
 */
fun NavGraphBuilder.addJoinGroupsSection() {
    addComposableWithTransitions(
        OnboardingDestination.OnboardingJoinGroupsDestination,
        content = { JoinGroupsScreen.Route() },
    )
}
