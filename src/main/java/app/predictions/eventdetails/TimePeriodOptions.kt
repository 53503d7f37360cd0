/*
 * Defines a fixed, ordered list of six chart periods and exposes it through a getter. Each
 * period's key and label are the same text except for the first entry.
 */
package app.predictions.eventdetails

import app.predictions2.TimePeriod

/**
 * This top-level value is built once, and getTimePeriods returns this same list on every call.
 */
val timePeriods: List<TimePeriod> =
    listOf(
        TimePeriod(
            "all",
            "All"
        ),
        TimePeriod(
            "1h",
            "1h"
        ),
        TimePeriod(
            "6h",
            "6h"
        ),
        TimePeriod(
            "1d",
            "1d"
        ),
        TimePeriod(
            "1w",
            "1w"
        ),
        TimePeriod(
            "1m",
            "1m"
        )
    )

/** The periods the price chart offers, "all" first (the default). */
object TimePeriodOptions {
    fun getTimePeriods(): List<TimePeriod> = timePeriods
}
