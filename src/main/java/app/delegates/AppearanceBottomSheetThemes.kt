/*
 * Shows the theme choices as a bottom sheet with one item per offered ThemeMode: System (only when
 * FeatureFlags.isEnabled() is true), Light and Dark. The current mode is read from
 * SelectedAppThemePreference as state and compared with each item's mode to mark that item
 * selected. Tapping an item writes its mode back through the PreferencesManager taken from the
 * composition. Dismissing the sheet calls navigateUp on the NavHandler taken from LocalNavHandler.
 */
package app.delegates

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import locals.LocalPreferencesManager
import app.preferences.PreferencesManager
import app.theme2.StatusPalette
import app.theme2.ThemeMode
import app.theme2.icon
import com.torletor.core.data.preferences.SelectedAppThemePreference
import app.provider.FeatureFlags
import locals.LocalNavHandler
import app.navhost.NavHandler
import preferences.collectEnumAsState
import app.ui.components.BottomSheetItem
import app.ui.sheet.BottomSheetItemLayout
import app.theme2.themedColor

@Composable
fun AppearanceBottomSheetContent(modifier: Modifier = Modifier) {
    val navController: NavHandler = LocalNavHandler.current
    val preferencesManager: PreferencesManager = LocalPreferencesManager.current
    // The value is compared against a different mode in each item, so at most one item is marked
    // selected; if it holds System while the flag is off, no item is.
    val themeMode: ThemeMode by SelectedAppThemePreference.collectEnumAsState()

    // Only onDismiss closes the sheet; the item clicks store a mode but do not navigate, so the
    // sheet stays open after a choice.
    BottomSheetItemLayout(
        modifier = modifier,
        onDismiss = navController::navigateUp
    ) {
        // The system option is only offered when the feature is enabled
        if (FeatureFlags.isEnabled()) {
            BottomSheetItem(
                title = stringResource(ThemeMode.System.title),
                isSelected = themeMode == ThemeMode.System,
                onClick = { preferencesManager.setValue(SelectedAppThemePreference, ThemeMode.System) },
                trailingContent = {
                    Icon(
                        imageVector = ThemeMode.System.icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = themedColor(StatusPalette.lightTint, StatusPalette.darkTint)
                    )
                }
            )
        }

        // The Light and Dark items are always shown, so with the flag off the sheet still offers
        // two choices.
        BottomSheetItem(
            title = stringResource(ThemeMode.Light.title),
            isSelected = themeMode == ThemeMode.Light,
            onClick = { preferencesManager.setValue(SelectedAppThemePreference, ThemeMode.Light) },
            trailingContent = {
                Icon(
                    imageVector = ThemeMode.Light.icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = themedColor(StatusPalette.lightTint, StatusPalette.darkTint)
                )
            }
        )

        BottomSheetItem(
            title = stringResource(ThemeMode.Dark.title),
            isSelected = themeMode == ThemeMode.Dark,
            onClick = { preferencesManager.setValue(SelectedAppThemePreference, ThemeMode.Dark) },
            trailingContent = {
                Icon(
                    imageVector = ThemeMode.Dark.icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = themedColor(StatusPalette.lightTint, StatusPalette.darkTint)
                )
            }
        )
    }
}
