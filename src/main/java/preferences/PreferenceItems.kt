/*
 * Adapts the app's preference objects to the names the settings renderer uses; every getter reads
 * a field on each call and stores nothing, so a row shows whatever the field holds when it
 * recomposes.
 */
package preferences

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.prefs.AppPreferencesHolder
import app.prefs.ConfigurablePreferences
import app.prefs.PreferenceSwitch
import app.prefs.PreferencesPair

// The settings tree as the renderer reads it, over the fields the settings screens fill.

internal val PreferencesPair.sections: List<AppPreferencesHolder>
    get() = listeners.filterIsInstance<AppPreferencesHolder>()

internal val AppPreferencesHolder.title: String? get() = userKey
/**
 * A copy of every listener, of any kind; the renderer draws only the kinds it knows and skips the
 * rest.
 */
internal val AppPreferencesHolder.items: List<Any?> get() = listeners.toList()
internal val AppPreferencesHolder.showDivider: Boolean get() = dirty

internal val ConfigurablePreferences.title: String? get() = appKey
/** The value shown at the end of the row. */
internal val ConfigurablePreferences.badge: String? get() = userId
/**
 * The bits of lastUpdate are taken as Color's packed value, not converted from ARGB.
 */
internal val ConfigurablePreferences.badgeColor: Color get() = Color(lastUpdate.toULong())
internal val ConfigurablePreferences.badgeStyle: TextStyle get() = pendingState
internal val ConfigurablePreferences.titleStyle: TextStyle get() = currentState
/**
 * Same style as the badge.
 */
internal val ConfigurablePreferences.summaryStyle: TextStyle get() = pendingState
/** What a tap on the row does. */
internal val ConfigurablePreferences.presentation: (() -> Unit)? get() = stateProvider?.let { { it.invoke() } }
internal val ConfigurablePreferences.subSection: AppPreferencesHolder? get() = userHolder
internal val ConfigurablePreferences.enabled: Boolean get() = initialized

/**
 * A switch with no title shows an empty label.
 */
internal val PreferenceSwitch.text: String get() = title.orEmpty()
internal val PreferenceSwitch.checked: Boolean get() = isChecked
internal val PreferenceSwitch.listener: ((Boolean) -> Unit)? get() = onCheckedChange

