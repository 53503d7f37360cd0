package app.extensions

import android.content.res.Resources
import app.R
import com.torletor.core.common.extensions.DurationSize
import java.time.Duration

/**
 * This duration as a person reads it, in the largest unit up to [largest] that it fills at least
 * once, counted in whole units: 7 days, 1 hour, 90 seconds as "1 minute". Under a second reads as
 * "0 seconds".
 */
fun Duration.toDisplayString(resources: Resources, largest: DurationSize): String {
    val seconds = seconds
    val units = DurationSize.entries.filter { it <= largest }.reversed()
    for (unit in units) {
        val count = seconds / unitSeconds(unit)
        if (count >= 1) return resources.getQuantityString(unitPlural(unit), count.toInt().coerceAtLeast(1), count)
    }
    return resources.getQuantityString(R.plurals.duration_seconds, 0, 0L)
}

private fun unitSeconds(unit: DurationSize): Long = when (unit) {
    DurationSize.SECONDS -> 1L
    DurationSize.MINUTES -> 60L
    DurationSize.HOURS -> 3_600L
    DurationSize.DAYS -> 86_400L
    DurationSize.WEEKS -> 7 * 86_400L
    DurationSize.MONTHS -> 30 * 86_400L
    DurationSize.YEARS -> 365 * 86_400L
}

private fun unitPlural(unit: DurationSize): Int = when (unit) {
    DurationSize.SECONDS -> R.plurals.duration_seconds
    DurationSize.MINUTES -> R.plurals.duration_minutes
    DurationSize.HOURS -> R.plurals.duration_hours
    DurationSize.DAYS -> R.plurals.duration_days
    DurationSize.WEEKS -> R.plurals.duration_weeks
    DurationSize.MONTHS -> R.plurals.duration_months
    DurationSize.YEARS -> R.plurals.duration_years
}
