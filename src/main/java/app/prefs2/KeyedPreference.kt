package app.prefs2

/**
 * The per-account key kind that the preference key classes implement.
 */
interface KeyedPreference : UserKey
