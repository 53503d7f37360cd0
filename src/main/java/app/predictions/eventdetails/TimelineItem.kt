/*
 * Plain title and subtitle pair kept in the event state's timeline list.
 */
package app.predictions.eventdetails

data class TimelineItem(val title: String, val subtitle: String)
