package app.prefs2

/**
 * The app-wide key kind that the preference key classes implement.
 */
interface AppPreferenceKey : AppKey
