package app.predictions2

/**
 * Pairs an id with its label; equality compares both fields.
 */
data class TimePeriod(val id: String, val label: String) {
    /** The name the chart's callers read the id by. */
    val periodId: String get() = id
}
