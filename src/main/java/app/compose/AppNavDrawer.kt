package app.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.R
import app.navhost.routes.TruthRoute
import app.navigation.routes.HelpCenterGraph
import app.navigation.routes.ManageAccountsGraph
import app.navigation.routes.PreferencesGraph
import app.navigation.routes.UserProfileScreen
import app.theme2.ThemeMode
import app.theme2.getThemeIcon
import app.ui.locals.LocalCurrentUser
import com.torletor.app.data.preferences.TruthPrefKey.TwoFaAuthEnabled
import kotlinx.coroutines.launch
import locals.LocalDrawerState
import locals.LocalNavHandler
import locals.LocalPreferencesManager

/**
 * The body of the signed-in host's navigation drawer: the signed-in user, then the settings the
 * host has screens for. An item closes the drawer and opens its screen through the NavHandler.
 * [colorScheme] is the selected theme, shown by the appearance item's icon.
 */
@Composable
fun AppNavDrawer(colorScheme: ThemeMode, modifier: Modifier = Modifier) {
    val navHandler = LocalNavHandler.current
    val drawerState = LocalDrawerState.current
    val scope = rememberCoroutineScope()
    val user = LocalCurrentUser.current
    val preferencesManager = LocalPreferencesManager.current
    val open: (TruthRoute.Navigate) -> Unit = { route ->
        scope.launch { drawerState.close() }
        navHandler.navigate(route)
    }
    // Back closes the open drawer. The handler is composed as the drawer opens, so it stands above
    // the handlers of the tab under it (NavHost's own, which would go back there).
    if (drawerState.isOpen) BackHandler { scope.launch { drawerState.close() } }
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).testTag("app_nav_drawer")) {
        // The user row opens the signed-in user's profile.
        if (user != null) {
            Column(Modifier.fillMaxWidth().clickable { open(UserProfileScreen.UserProfileRoute(user.acct)) }.testTag("drawer_profile")) {
                Text(user.getDisplayName().ifBlank { user.username }, style = MaterialTheme.typography.h6)
                Text("@" + user.acct, style = MaterialTheme.typography.body2)
            }
        }
        // The accounts on the device: switch to another, add one, sign out.
        iconNavigationItemFromVector(
            imageVector = Icons.Filled.AccountCircle,
            labelRes = R.string.manage_accounts_drawer_item,
            onClick = { open(ManageAccountsGraph.ManageAccountsSelectorRoute.ManageAccountsSelectorEntry) },
        )
        iconNavigationItemFromVector(
            imageVector = Icons.Filled.Settings,
            labelRes = R.string.preferences,
            onClick = { open(PreferencesGraph.AllPreferencesRoute.AllPreferencesDestination) },
        )
        iconNavigationItemFromVector(
            imageVector = colorScheme.getThemeIcon(),
            labelRes = R.string.drawer_appearance,
            onClick = { open(PreferencesGraph.AppearanceRoute.AppearanceDestination) },
        )
        iconNavigationItemFromVector(
            imageVector = Icons.Filled.Lock,
            labelRes = R.string.drawer_change_password,
            onClick = { open(PreferencesGraph.ChangePasswordRoute.ChangePasswordDestination) },
        )
        iconNavigationItemFromVector(
            imageVector = Icons.Filled.Security,
            labelRes = R.string.drawer_disable_2fa,
            // As the settings row: turning off when two-factor is on, setting it up when it is off.
            onClick = {
                if (preferencesManager.getValue(TwoFaAuthEnabled) == true) open(PreferencesGraph.Disable2FARoute.Disable2FADestination)
                else open(PreferencesGraph.Enable2FAGraph.Enable2FAGraphDestination)
            },
        )
        iconNavigationItemFromVector(
            imageVector = Icons.Filled.Delete,
            labelRes = R.string.drawer_delete_account,
            showDivider = true,
            onClick = { open(PreferencesGraph.DeleteAccountGraph.DeleteAccountDestination) },
        )
        iconNavigationItemFromVector(
            imageVector = Icons.Filled.QuestionMark,
            labelRes = R.string.drawer_help_center,
            onClick = { open(HelpCenterGraph.HelpCenterRoute.HelpCenterEntry) },
        )
        iconNavigationItemFromVector(
            imageVector = Icons.Filled.Description,
            labelRes = R.string.drawer_legal,
            onClick = { open(PreferencesGraph.LegalRoute.LegalDestination) },
        )
        iconNavigationItemFromVector(
            imageVector = Icons.Filled.Info,
            labelRes = R.string.drawer_third_party_licenses,
            onClick = { open(PreferencesGraph.ThirdPartyLicensesRoute.ThirdPartyLicensesDestination) },
        )
    }
}
