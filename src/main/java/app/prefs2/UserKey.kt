package app.prefs2

/**
 * Marks a preference stored in the store of the signed-in account.
 */
interface UserKey
