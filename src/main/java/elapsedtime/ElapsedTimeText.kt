package elapsedtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.time.rememberRelativeTime
import org.joda.time.DateTime

/**
 * How long ago [time] was ("5 min. ago"), kept up to date (the channel guide's past programme);
 * written from its caller. [abbreviated]: the short form of the units, the only form it shows.
 */
@Composable
fun rememberElapsedTimeText(time: DateTime, abbreviated: Boolean): State<String> = rememberRelativeTime(time)
