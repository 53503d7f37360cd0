/*
 * Tracks an analytics event, then opens the item's media in the fullscreen video activity.
 */
package app.feed

import analytics.AnalyticsTracker
import analytics.events.TrackingEventProvider as TrackingEvent
import android.content.Context
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity

/** Opens the status's video in fullscreen. */
private class OpenFullscreenVideoAction(
    private val tracker: AnalyticsTracker,
    private val state: AdResultItem,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The event is tracked on every call, even when the item has no media item or id and no
        // activity starts.
        tracker.track(TrackingEvent(6))
        (state as TruthStatusState).mediaItem?.let { mediaItem ->
            mediaItem.id?.let { id ->
                FullscreenVideoActivity.startActivity(context, id)
            }
        }
    }
}
