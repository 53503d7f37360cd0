package app.prefs2

/**
 * Marks a preference stored in the app-wide store, shared by every account.
 */
interface AppKey
