/*
 * Keeps Identified items in memory by id and announces each change on a shared flow, so collectors
 * of updateChannel can follow puts, removals and updates. Every write changes the map first and
 * emits afterwards, so a collector that calls getItem on an update sees the new value. The map is
 * a ConcurrentHashMap, so callers on different threads can use the cache at the same time.
 */
package app.feed.cache

import app.chat.model.Identified
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.ConcurrentHashMap

class FeedItemCacheImpl : FeedItemCache {

    val itemsById: ConcurrentHashMap<String, Identified> = ConcurrentHashMap()

    /**
     * Nothing is replayed, so an update sent before anyone collects is lost; tryEmit also drops
     * the update when slow collectors leave all 10 buffer slots full.
     */
    private val updates = MutableSharedFlow<FeedItemUpdate>(extraBufferCapacity = 10)

    override val updateChannel = updates.asSharedFlow()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun getItem(id: String): Identified? = itemsById[id]

    override fun removeItem(id: String) {
        itemsById.remove(id)
        // This is sent even when nothing was stored under id; a null item tells collectors the
        // entry is gone.
        updates.tryEmit(FeedItemUpdate(id = id, item = null))
    }

    override fun putItem(id: String, value: Identified) {
        itemsById[id] = value
        updates.tryEmit(FeedItemUpdate(id = id, item = value))
    }

    override fun updateItem(block: (Identified) -> Identified, id: String) {
        try {
            // The map runs block atomically for this key. If id is absent, the method returns
            // without emitting, and if block throws, the stored value stays unchanged.
            val updated = itemsById.computeIfPresent(id) { _, current -> block(current) } ?: return
            updates.tryEmit(FeedItemUpdate(id = id, item = updated))
        } catch (e: Exception) {
            // Failures while reporting are ignored so the original error is the one rethrown
            runCatching {
                Firebase.crashlytics.apply {
                    log("ERROR in FeedItemCache.updateItem for $id: ${e.message}")
                    setCustomKey("update_error_type", e.javaClass.simpleName)
                    setCustomKey("update_error_message", e.message ?: "null")
                    recordException(e)
                }
            }
            // Re-throw to allow caller to handle the error
            throw e
        }
    }
}
