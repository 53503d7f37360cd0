package app.predictions2

/**
 * Pairs an id with its label; equality compares both fields.
 */
data class TimePeriod(val id: String, val label: String)
