package app.dates

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/** The time of day on the 12-hour clock, e.g. "3:07 PM". */
fun DateTime.toTime12HourString(): String = DateTimeFormat.forPattern("h:mm a").print(this)
