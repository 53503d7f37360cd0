/*
 * Posts one delayed task per token on a Handler and keeps it in a map so that it can be cancelled
 * later. The first constructor sets this up with a 90-minute delay. The second constructor fills
 * the same fields with renderer and selection arrays. schedule and cancel need an object from the
 * first constructor, since they cast the fields to a handler holder and a map.
 */
package app.scheduling

import android.os.Handler
import androidx.work.impl.a_2
import androidx.work.impl.j_2
import app.dispatch2.DelayedTask
import launch.Launcher
import renderers.RendererEntry
import selections.SelectionEntry
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class TokenScheduler {
    val scheduler: Any?
    val launcher: Any?
    val delayMs: Long
    val lock: Any?
    val pending: Any?

    constructor(runnableScheduler: a_2, launcher: Launcher?) {
        val toMillis = TimeUnit.MINUTES.toMillis(90)
        scheduler = runnableScheduler
        this.launcher = launcher
        delayMs = toMillis
        lock = Any()
        pending = LinkedHashMap<Any?, Any?>()
    }

    constructor(
        renderers: Array<RendererEntry>?,
        rendererFlags: BooleanArray?,
        selections: Array<SelectionEntry>?,
        selectionFlags: BooleanArray?,
        value: Long,
    ) {
        scheduler = renderers
        launcher = rendererFlags
        lock = selections
        pending = selectionFlags
        delayMs = value
    }

    fun schedule(token: j_2) {
        val poster = DelayedTask(6, this, token)

        // Storing under the lock replaces any earlier runnable for the same token in the map, but
        // it does not remove that runnable from the handler.
        synchronized(lock!!) { (pending as MutableMap<Any?, Any?>)[token] = poster }

        ((scheduler as a_2).b as Handler).postDelayed(poster, delayMs)
    }

    fun cancel(token: j_2) {
        // Removal happens under the lock, so a second cancel for the same token finds nothing and
        // posts no removal.
        val poster = synchronized(lock!!) { (pending as MutableMap<Any?, Any?>).remove(token) as Runnable? }

        poster?.let { ((scheduler as a_2).b as Handler).removeCallbacks(it) }
    }
}
