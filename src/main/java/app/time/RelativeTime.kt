package app.time

import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import org.joda.time.DateTime

/**
 * How long ago [time] was ("5 min. ago", "2 days ago"), kept up to date once a minute; empty text
 * when there is no time (a status that was never edited).
 */
@Composable
fun rememberRelativeTime(time: DateTime?): State<String> {
    val text = remember(time) { mutableStateOf(relativeTime(time)) }
    LaunchedEffect(time) {
        while (time != null) {
            delay(60_000)
            text.value = relativeTime(time)
        }
    }
    return text
}

private fun relativeTime(time: DateTime?): String =
    if (time == null) "" else DateUtils.getRelativeTimeSpanString(
        time.millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE,
    ).toString()
