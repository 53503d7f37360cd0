package app.navigation.screens

import app.navhost.routes.NavRoute

/**
 * Represents the route for the create account enter OTP screen.
 */
object CreateAccountEnterOtpRoute : NavRoute {
  override val route: String = "create/enter-otp"
  override val routeSuffix: String = "create_account_enter_otp_screen"

  // Destination for this route.
  object EnterOtpPath : NavRoute.RouteBase(CreateAccountEnterOtpRoute.route) {
    /**
     * All EnterOtpPath instances compare equal, so hashCode returns one fixed value to stay
     * consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EnterOtpPath) return false
      return true
    }

    override fun hashCode(): Int = 1545504934
  }
}
