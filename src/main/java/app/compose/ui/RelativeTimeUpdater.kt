/*
 * Builds a coroutine body that rewrites a Compose string state with how long ago a timestamp was,
 * about once a second, until the scope stops; a null timestamp ends it at once and leaves the
 * state unchanged.
 */
package app.compose.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.torletor.core.common.extensions.DurationSize
import datetime.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timeformat.toMostRelevantTimeUnitString
import timeutil.elapsedSince

/**
 * Rewrites [state] with the time elapsed since [timestamp] once a second while the scope is active.
 */
internal fun relativeTimeUpdater(
  timestamp: Timestamp?,
  state: MutableState<String?>,
  useYears: Boolean,
  context: Context,
): suspend CoroutineScope.() -> Unit = {
  while (timestamp != null && isActive) {
    state.value =
      when {
        useYears -> elapsedSince(timestamp).toMostRelevantTimeUnitString(context.resources, DurationSize.YEARS)
        else -> elapsedSince(timestamp).toMostRelevantTimeUnitString(context.resources)
      }
    // delay is cancellable, so cancelling the scope ends this wait too, not only the next isActive
    // check.
    delay(1000)
  }
}
