package app.verifyemail

import androidx.navigation.NavGraphBuilder
import navigation.composableScreen
import routes.AppRoute

/**
 * The OTP route always builds its view model through Route's hiltViewModel default.
 */
fun NavGraphBuilder.registerVerifyEmailRoutes() {
    composableScreen(
        route = AppRoute.VerifyEmailOtp,
        content = { VerifyEmailEnterOtpScreen.Route() }
    )
}
