/*
 * Records the owner's resume, pause and stop transitions in two boolean flows and, on each resume,
 * can send one attribution event through the Adjust tracker. Pause clears the foreground flag and
 * stop sets the background flag. Resume sets foreground, clears background, then asks the tracker
 * whether the event is still due.
 */
package app.contact

import analytics.events.TrackingEventProvider as TrackingEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.preferences.TrackedEvent
import attribution.AdjustAttributionTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AttributionObserver(
    private val adjustAttributionTracker: AdjustAttributionTracker,
) : DefaultLifecycleObserver {
    private val foregroundFlag = MutableStateFlow(false)
    private val foreground: StateFlow<Boolean> = foregroundFlag

    private val backgroundFlag = MutableStateFlow(false)
    private val background: StateFlow<Boolean> = backgroundFlag

    override fun onPause(owner: LifecycleOwner) {
        val foregroundHolder = foregroundFlag
        // Each compare-and-set loop retries until its write lands over whatever value it read, so
        // a concurrent change cannot swallow the update.
        do {
            val current = foregroundHolder.value
        } while (!foregroundHolder.compareAndSet(current, false))
    }

    override fun onStop(owner: LifecycleOwner) {
        val backgroundHolder = backgroundFlag
        do {
            val current = backgroundHolder.value
        } while (!backgroundHolder.compareAndSet(current, true))
    }

    override fun onResume(owner: LifecycleOwner) {
        val foregroundHolder = foregroundFlag
        do {
            val current = foregroundHolder.value
        } while (!foregroundHolder.compareAndSet(current, true))
        val backgroundHolder = backgroundFlag
        do {
            val current = backgroundHolder.value
        } while (!backgroundHolder.compareAndSet(current, false))

        // The attribution event is sent only once
        val tracker = adjustAttributionTracker
        if (tracker.isEnabled()) {
            val event = TrackedEvent.ATTRIBUTION_EVENT
            // The event is marked only after track returns, so if track throws, it stays unmarked
            // and is tried again on the next resume.
            if (!tracker.hasFired(event)) {
                tracker.client.track(TrackingEvent("oqa6c7"))
                tracker.markFired(event)
            }
        }
    }
}
