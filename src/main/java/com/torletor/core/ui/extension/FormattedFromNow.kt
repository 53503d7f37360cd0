package com.torletor.core.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.torletor.app.R
import org.joda.time.DateTime

/**
 * The time from now until this instant in its largest whole unit: "2 days", "5 hours" or
 * "30 minutes" (a past or missing instant gives "0 minutes").
 */
@Composable
fun DateTime?.rememberFormattedDaysOrHoursAndMinutesFromNow(): String {
    val resources = LocalContext.current.resources
    return remember(this) {
        val minutes = (((this?.millis ?: 0L) - System.currentTimeMillis()) / 60_000L).coerceAtLeast(0L).toInt()
        when {
            minutes >= 24 * 60 -> resources.getQuantityString(R.plurals.time_days, minutes / (24 * 60), minutes / (24 * 60))
            minutes >= 60 -> resources.getQuantityString(R.plurals.time_hours, minutes / 60, minutes / 60)
            else -> resources.getQuantityString(R.plurals.time_minutes, minutes, minutes)
        }
    }
}
