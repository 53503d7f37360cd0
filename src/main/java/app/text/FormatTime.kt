package app.text

import java.text.DateFormat
import org.joda.time.DateTime

/** The time of day of [time] as the device's locale writes a short time (e.g. "8:30 PM"). */
fun formatTime(time: DateTime): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(time.toDate())
