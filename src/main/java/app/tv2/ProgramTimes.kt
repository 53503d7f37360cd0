package app.tv2

import org.joda.time.DateTime

// A programme's times, as the channel guide row asks them (written from its calls).

/** Whether this instant has passed. */
fun DateTime.isPast(): Boolean = isBeforeNow

/** Whether this instant is still to come. */
fun DateTime.isUpcoming(): Boolean = isAfterNow
