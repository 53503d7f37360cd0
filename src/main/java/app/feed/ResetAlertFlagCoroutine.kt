package app.feed

import android.content.Context
import app.feed.items.AdFeedItem
import kotlinx.coroutines.CoroutineScope
import links.ExternalLinks

/** Opens the ad's URL if the item's flag is set, then clears the flag. */
internal class ResetAlertFlagCoroutine(
    private val item: AdFeedItem,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The URL opens only while the flag is true, and clearing it afterwards keeps a later run
        // from opening it again.
        if (item.loadingState.value) {
            ExternalLinks.openUrl(context, item.ad.card.url)
            item.loadingState.value = false
        }
    }
}
