package app.preferences

/**
 * Holds the PreferencesManager and adds no behaviour of its own.
 */
class PreferencesHolder(val preferencesManager: PreferencesManager)
