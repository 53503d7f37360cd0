/*
 * Rewrites dateText about once a second from targetDate while its d() check holds and the scope is
 * active.
 */
package app.compose.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.CountdownTextCollector(
    targetDate: bh.a_2?,
    dateText: MutableState<String>,
    context: Context,
) {
    while (targetDate != null && targetDate.d() && isActive) {
        val duration: bh.i_2 = Je.a_2.S(targetDate)
        val resources = context.resources
        dateText.value = a.a_2.z(duration, resources)
        delay(1000L)
    }

    // Leaves the text alone on null or while d() still holds; only a d() that turned false writes
    // the empty text.
    if (targetDate == null || targetDate.d()) {
        return
    }

    val outdated: String = ""
    dateText.value = outdated
}
