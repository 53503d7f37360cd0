/*
 * Three theme choices, each holding its title's string resource id.
 */
package com.torletor.app.features.usersettings.appearance

import app.R.string as StringIds

enum class AppearanceTheme(val title: Int) {
    System(StringIds.themeSystem),
    Light(StringIds.themeLight),
    Dark(StringIds.themeDark),
}
