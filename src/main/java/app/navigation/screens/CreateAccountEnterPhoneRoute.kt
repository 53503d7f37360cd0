package app.navigation.screens

import app.navhost.routes.NavRoute

/**
 * Represents the route for the create account enter phone screen.
 */
object CreateAccountEnterPhoneRoute : NavRoute {
  override val route: String = "create/enter-phone"
  override val routeSuffix: String = "create_account_enter_phone_screen"

  /**
   * Represents the route for the create account enter phone country code selection screen.
   */
  object CountryCodeSelectionRoute : NavRoute {
    /**
     * This path extends the enter-phone route string, so the selection screen sits beneath it.
     */
    override val route: String = "create/enter-phone/country-code-selection"
    override val routeSuffix: String = "create_account_enter_phone_country_code_selection_screen"

    // Destination for this route.
    object CountryCodeSelectionPath : NavRoute.RouteBase(CountryCodeSelectionRoute.route) {
      /**
       * Any CountryCodeSelectionPath equals any other, so hashCode is a constant to match.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryCodeSelectionPath) return false
        return true
      }

      override fun hashCode(): Int = -1897968583
    }
  }

  // Destination for this route.
  object EnterPhonePath : NavRoute.RouteBase(CreateAccountEnterPhoneRoute.route) {
    /**
     * Every EnterPhonePath compares equal, which is why hashCode below returns a single fixed
     * value.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EnterPhonePath) return false

      return true
    }

    override fun hashCode(): Int = 784229728
  }
}
