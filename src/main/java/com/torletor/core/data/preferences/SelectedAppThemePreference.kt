package com.torletor.core.data.preferences

import app.preferences.EnumPreferenceKey
import app.preferences4.EnumPreference
import app.prefs2.AppKey
import app.theme2.ThemeMode

/**
 * The selected app theme. It is kept in the app-wide store, so it stays when the account changes.
 */
data object SelectedAppThemePreference :
    EnumPreference<ThemeMode> by EnumPreferenceKey.selectedAppTheme(ThemeMode.System), AppKey
