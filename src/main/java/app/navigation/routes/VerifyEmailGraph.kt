/*
 * Groups the two email verification screens under the verify-email graph route, with email entry
 * as the start screen. The OTP screen receives the email as a path argument.
 */
package app.navigation.routes

import android.net.Uri
import androidx.navigation.NamedNavArgument
import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute

/**
 * Email verification flow: the user enters an email, then the one-time code
 * sent to that email.
 */
object VerifyEmailGraph : NavGraphRoute {
    override val route: String = "verify-email"

    override val start: NavRoute = VerifyEmailEnterEmailRoute

    object VerifyEmailEnterEmailRoute : NavRoute {
        override val route: String = "verify-email/enter-email"
        override val routeSuffix: String = "verify_email_enter_email_screen"
    }

    object VerifyEmailEnterOtpRoute : NavRoute {
        override val route: String = "verify-email/enter-otp/{email}"
        override val routeSuffix: String = "verify_email_enter_otp_screen"
        override val arguments: List<NamedNavArgument> = listOf(navTruthArg("email"))

        /**
         * The email is percent-encoded because it fills a path segment, so characters such as a
         * slash cannot split the route.
         */
        class VerifyEmailEnterOtpInstance(email: String) :
            NavRoute.RouteBase("verify-email/enter-otp/" + Uri.encode(email))
    }

    /**
     * Refers to the graph's own route rather than to either screen.
     */
    data object VerifyEmailGraphInstance : NavRoute.RouteBase(VerifyEmailGraph.route)
}
