/*
 * Keeps the statuses loaded so far and the URL of the next page in a concurrent map, keyed by
 * profile or group. replacePage starts a key over, and appendPage adds to its list.
 */
package app.messaging

import com.torletor.core.data.models.TruthStatus
import java.util.concurrent.ConcurrentHashMap

class StatusPageCache {
    data class Snapshot(val items: List<TruthStatus>, val nextUrl: String?)

    sealed class CacheKey {
        /**
         * Data-class keys compare by id, and ProfileMedia and GroupMedia never equal each other,
         * even when their id strings are the same.
         */
        data class ProfileMedia(private val accountId: String) : CacheKey()
        data class GroupMedia(private val groupId: String) : CacheKey()
    }

    private val pages = ConcurrentHashMap<CacheKey, Snapshot>()

    fun getPage(key: CacheKey): Snapshot? = this.pages[key]

    fun replacePage(key: CacheKey, items: List<TruthStatus>, nextUrl: String?) {
        this.pages[key] = Snapshot(items, nextUrl)
    }

    fun appendPage(key: CacheKey, newItems: List<TruthStatus>, nextUrl: String?) {
        // With no entry yet, appending acts like replacePage. A new list is built, so a snapshot
        // returned earlier keeps its old items: 20 cached plus 10 new leaves 20 in the old
        // snapshot and 30 in the new one.
        val current = this.pages[key]?.items ?: emptyList()
        val updated = current + newItems
        this.pages[key] = Snapshot(updated, nextUrl)
    }

    companion object
}
