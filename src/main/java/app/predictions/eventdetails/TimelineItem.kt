package app.predictions.eventdetails

/**
 * As a data class, items with equal title and subtitle compare equal.
 */
internal data class TimelineItem(private val title: String, private val subtitle: String)
