package app.preferences5

import androidx.navigation.NavGraphBuilder
import app.changepassword.applyScaffoldDefaults
import app.deleteaccount.addRoute as addDeleteAccountRoute
import app.deleteaccount.deleteAccountNavGraph
import app.deleteaccount.configure as addDeleteAccountCompletedRoute
import app.disable2fa.applyDefaults as addDisable2FARoute
import app.compose.bindings.addDetailDestination
import app.constants.addPreferences as addDiscoverabilityRoute
import app.compose.bindings.addListDestination
import app.navhost.routes.addComposableWithTransitions
import app.navhost.routes.addNavigation
import com.torletor.app.features.usersettings.legal.LegalScreenLambdas
import app.usersettings.appearance.addThemeRowItem
import app.navigation.routes.PreferencesGraph
import app.ui.helpcenter.addHelpCenterActiveSubscriptionRoute
import app.ui.helpcenter.addHelpCenterRoute
import app.usersettings.blocks.showSnackbar as addBlocksRoute
import app.mutes.mutesScreen
import app.usersettings.verification.addRoute as addSelectVerificationRoute
import app.changeemail.emailverification.configureEmailScreen
import app.cylevia.preview as addMfaVerifyRoute
import app.confirmphone.addConfirmPhoneRoute
import app.smsverification.smsverification as addSmsVerificationRoute
import app.changeemail.enternewemailscreen.setRouteContent as addEnterNewEmailRoute
import app.notifications.settings.addNotificationsRoute
import app.tv2.addDeviceScreen
import app.twofactor.enable.addEnable2FARoute
import app.twofactor.enable.applyDefaults as addEnable2FAStartRoute

/**
 * The settings graph of the signed-in app ("preferences/…") and the help centre: each settings
 * screen adds its own route through its registration. The authenticated nav host calls this next to the tab graphs.
 */
fun NavGraphBuilder.registerPreferencesGraph() {
    addNavigation(PreferencesGraph) {
        // The graph's start: the settings home (preferences/all).
        configureTopBar()
        applyScaffoldDefaults()
        addThemeRowItem()
        addListDestination()
        addDetailDestination()
        // Legal: its own registration (app/nav/LegalSheet.kt) is not in the build.
        addComposableWithTransitions(PreferencesGraph.LegalRoute, content = LegalScreenLambdas.routeLambda)
        addDisable2FARoute()
        // Discoverability (no row of the settings home opens it; its route is registered here).
        addDiscoverabilityRoute()
        // Notifications (the settings home's first row).
        addNotificationsRoute()
        // Data, Font, Language and Accent (the rows of the account and appearance sections).
        addAppearanceRowScreens()
        // Blocked accounts (the settings home's Blocked row).
        addBlocksRoute()
        // Muted accounts, conversations and groups (the settings home's Muted row).
        mutesScreen()
        // Change email: choose how to prove the account, the email code, the new address.
        addSelectVerificationRoute()
        configureEmailScreen()
        addEnterNewEmailRoute()
        // ... or by the two-factor code.
        addMfaVerifyRoute()
        // ... or by a code sent by SMS to the account's phone.
        addConfirmPhoneRoute()
        addSmsVerificationRoute()
        // Turning two-factor sign-in on: the recovery codes, then the key and the first code.
        addNavigation(PreferencesGraph.Enable2FAGraph) {
            addEnable2FAStartRoute()
            addEnable2FARoute()
        }
        addNavigation(PreferencesGraph.DeleteAccountGraph) {
            addDeleteAccountRoute()
            deleteAccountNavGraph()
            addDeleteAccountCompletedRoute()
        }
    }
    // The help centre pages (the delete-account dialog links to the subscription one); the help
    // graph's route is its start page's own, so the pages stand on their own here.
    addHelpCenterRoute()
    addHelpCenterActiveSubscriptionRoute()
    // Link a TV (the settings home's row, and the TV's link tv/devices/add).
    addDeviceScreen()
}
