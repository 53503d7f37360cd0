package app.schedule

import kotlinx.coroutines.flow.MutableSharedFlow
import org.joda.time.DateTime

/** The time saved in the schedule picker, handed to the composer that opened it. */
object ScheduleTruthResult {
    val chosen = MutableSharedFlow<DateTime>(extraBufferCapacity = 1)
}
