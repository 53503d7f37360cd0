package app.time

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/** The time of day on the 24-hour clock, e.g. "15:07". */
fun DateTime.toTime24HourString(): String = DateTimeFormat.forPattern("HH:mm").print(this)
