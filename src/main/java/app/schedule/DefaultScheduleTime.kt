/*
 * Gives the earliest allowed schedule time: now truncated to the whole minute plus five minutes,
 * e.g. 10:17:42.350 becomes 10:22:00.
 */
package app.schedule

import org.joda.time.DateTime

object DefaultScheduleTime {
    fun defaultScheduledAt(): DateTime {
        return buildDefaultScheduledAt()
    }

    private fun buildDefaultScheduledAt(): DateTime {
        val now = DateTime()
        val withoutMillis = now
            .withMillisOfSecond(0)
        val withoutSeconds =
            withoutMillis.withSecondOfMinute(0)
        return withoutSeconds.plusMinutes(5)
    }
}
