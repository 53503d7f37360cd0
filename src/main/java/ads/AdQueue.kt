/*
 * Buffers ad items for one optional zone behind a mutex and hands them out one at a time;
 * getNextAd prunes expired items, refills from AdsApiService when fewer than five remain, then
 * pops the oldest.
 */
package ads

import app.chat.model.Identified
import app.feed.items.AdFeedItem
import app.feed.items.AdResultItem
import app.paging2.ApiResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AdQueue(
    private val adsApiService: AdsApiService,
    private val zone: String? = null,
) {
    private val queue = ArrayDeque<Identified>()
    private val mutex = Mutex()
    companion object {
        private const val MIN_QUEUED_ADS = 5
    }

    private suspend fun getMoreAds(): List<Identified> {
        val adResponse = adsApiService.getAds("mobile", "30", zone).let {
            // A zoned request that fails or returns nothing is retried once without a zone.
            if (zone != null && (it !is ApiResponse.Success || it.value.isEmpty())) {
                adsApiService.getAds("mobile", "30", null)
            } else {
                it
            }
        }
        if (adResponse is ApiResponse.Success && adResponse.value.isNotEmpty()) {
            // Ads become AdFeedItem, otherwise statuses become AdResultItem; results with neither
            // are dropped.
            return adResponse.value.mapNotNull { result ->
                result.ad?.let {
                    AdFeedItem(it)
                } ?: result.status?.let {
                    AdResultItem(it)
                }
            }
        }
        return emptyList()
    }

    suspend fun getNextAd(): Identified? {
        // Any thrown exception yields null.
        return runCatching {
            val shouldFetchMore = mutex.withLock {
                queue.filterExpiredAds()
                queue.size < MIN_QUEUED_ADS
            }

            // Fetching happens outside the lock, so concurrent callers may each fetch and append.
            if (shouldFetchMore) {
                val newAds = getMoreAds()
                mutex.withLock {
                    queue.addAll(newAds)
                }
            }

            mutex.withLock {
                if (queue.isEmpty()) null else queue.removeFirst()
            }
        }.getOrNull()
    }

    /**
     * Unlike getNextAd, does not prune and lets exceptions propagate.
     */
    suspend fun loadAds() {
        val newAds = getMoreAds()
        mutex.withLock {
            queue.addAll(newAds)
        }
    }
}
