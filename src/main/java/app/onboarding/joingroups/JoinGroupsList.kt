package app.onboarding.joingroups

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.OnboardingDestination

/**
 * Registers the join groups onboarding destination, drawn by the shared screen lambda.
 */
fun NavGraphBuilder.addJoinGroupsSection() {
    addComposableWithTransitions(
        OnboardingDestination.OnboardingJoinGroupsDestination,
        content = JoinGroupsComposableSingletons.screenLambda,
    )
}
