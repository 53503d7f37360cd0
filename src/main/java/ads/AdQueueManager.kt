/*
 * Routes ad requests to a shared default AdQueue or a lazily created per-zone AdQueue, and inserts
 * fetched ads into timelines. The default queue is preloaded at construction; scheduleAdInsertion
 * launches a background job that pulls one ad per eligible index and passes the index and ad pairs
 * to TimelineRepository.
 */
package ads

import java.util.concurrent.atomic.AtomicReference
import app.chat.model.Identified
import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timeline.TimelineRepository

class AdQueueManager(
    private val adsApiService: AdsApiService,
    private val timelineRepository: TimelineRepository,
    @ApplicationScope private val externalScope: CoroutineScope,
) {
    private val defaultQueue = AdQueue(adsApiService)
    private val zoneQueuesState = AtomicReference(emptyMap<String, AdQueue>())

    init {
        externalScope.launch {
            defaultQueue.loadAds()
        }
    }

    private suspend fun getQueueForZone(zone: String?): Identified? {
        if (zone != null) {
            // create the zone's queue on first use and publish it atomically
            while (true) {
                val queues = zoneQueuesState.get()
                val (updatedQueues, queue) = queues[zone]?.let { queues to it }
                    ?: AdQueue(adsApiService, zone).let { (queues + (zone to it)) to it }
                // If another caller swapped the map first, the loop rereads it and the AdQueue
                // built this round is discarded, so only one queue per zone is ever published.
                if (zoneQueuesState.compareAndSet(queues, updatedQueues)) {
                    return queue.getNextAd()
                }
            }
        }
        return defaultQueue.getNextAd()
    }

    suspend fun fetchAdsForIndexes(
        adIndexes: List<Int>?,
        zone: String?,
        maxListSize: Int
    ): List<Pair<Int, Identified>> {
        // Indexes at or beyond maxListSize are dropped, e.g. [2, 8, 15] with max 10 keeps [2, 8];
        // each index then takes the next ad in turn, and indexes that get no ad are omitted.
        adIndexes.orEmpty().filter { it < maxListSize } .takeIf { it.size > 0 }?.let { indexes ->
            return indexes.mapNotNull { index ->
                getQueueForZone(zone)?.let { index to it}
            }
        }
        return emptyList()
    }

    fun scheduleAdInsertion(
        timelineId: String,
        adIndexes: List<Int>?,
        zone: String?,
        maxListSize: Int,
        position: Int = 0
    ) {
       adIndexes?.takeIf { it.isNotEmpty() }?.let {
           externalScope.launch {
               val itemsWithIndexes = fetchAdsForIndexes(adIndexes, zone, maxListSize)
               if (itemsWithIndexes.isNotEmpty()){
                   timelineRepository.insertAds(timelineId, itemsWithIndexes, position)
               }
           }
       }
    }
}
