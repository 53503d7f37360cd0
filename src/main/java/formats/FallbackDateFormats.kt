package formats

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * The date formats the server's timestamps are read with when the primary ISO format (with
 * milliseconds) does not match, tried in this order.
 */
object FallbackDateFormats {
    /** ISO 8601 without milliseconds, e.g. 2024-05-01T12:30:00Z. */
    val primary: DateTimeFormatter = ISODateTimeFormat.dateTimeNoMillis().withOffsetParsed()

    /** Any ISO 8601 date-time, including a plain date. */
    val secondary: DateTimeFormatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed()

    /** A date and time separated by a space, e.g. 2024-05-01 12:30:00 +0000. */
    val tertiary: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z").withOffsetParsed()
}
