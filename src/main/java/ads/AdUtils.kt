/*
 * Removes expired ad and status items from an ad buffer by comparing their expiry instants with
 * the current time.
 */
package ads

import app.chat.model.Identified
import app.feed.items.AdFeedItem
import app.feed.items.TruthStatusState
import org.joda.time.DateTime

/** The instant in milliseconds since the epoch. */
private fun DateTime.toEpochMillis(): Long = millis

private fun isExpired(now: DateTime, it: Identified): Boolean {
    val isExpired = when (it) {
        is AdFeedItem -> isAdExpired(now, it)
        is TruthStatusState -> {
            // Without an expiry, the item is compared against the current clock.
            val expiresAtMs = it.status.metrics?.expiresAt?.millis ?: System.currentTimeMillis()
            now.millis > expiresAtMs
        }

        else -> false
    }
    return isExpired
}


fun ArrayDeque<Identified>.filterExpiredAds() {
    // drop expired items
    val now = DateTime().plus(5)
    removeAll { isExpired(now, it) }
}

private fun isAdExpired(now: DateTime, item: AdFeedItem): Boolean {
    val expiresAtMs = item.ad.metrics.expiresAt.millis
    return now.millis > expiresAtMs
}
