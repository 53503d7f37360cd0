/*
 * Turns a click on a licence into navigation: invoking it sends the nav handler to the licence
 * detail destination, built from the licence's ordinal, with null as the second argument.
 */
package app.compose.bindings

import app.navigation.routes.PreferencesGraph
import com.torletor.app.features.usersettings.thirdpartylicenses.ThirdPartyLicence
import app.navhost.NavHandler

class LicenseClickAction(
    private val navHandler: NavHandler,
    private val licence: ThirdPartyLicence
) : Function0<Unit> {
    override fun invoke() {
        onLicenseClick()
    }

    private fun onLicenseClick() {
        navHandler.navigate(
            PreferencesGraph.ThirdPartyLicenseDetailRoute
                .ThirdPartyLicenseDetailDestination(licence.ordinal),
            null
        )
    }
}
