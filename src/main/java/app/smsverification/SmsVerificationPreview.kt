package app.smsverification

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph

// Navigation extension - maps the route to its composable
fun NavGraphBuilder.smsverification() {
    // Route() gets its view model from hiltViewModel, scoped to this back stack entry.
    addComposableWithTransitions(PreferencesGraph.ChangeEmailSmsVerificationRoute) {
        SmsVerificationScreen.Route()
    }
}
