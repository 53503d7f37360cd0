package dates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.time.Timestamp
import java.text.DateFormat
import java.util.Date

/** [timestamp] as the device's medium date ("Jun 3, 2026"), with the short time after it when [withTime]. */
@Composable
fun rememberFormattedDate(timestamp: Timestamp, withTime: Boolean): State<String> = remember(timestamp, withTime) {
    val format = if (withTime) DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT) else DateFormat.getDateInstance(DateFormat.MEDIUM)
    mutableStateOf(format.format(Date(timestamp.millis)))
}
