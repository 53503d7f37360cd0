/*
 * Keeps statuses in a MutableStateFlow map keyed by string and answers lookups by unwrapping
 * reblogs, while clear swaps in an empty map.
 */
package app.status

import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class StatusCacheImpl @Inject constructor() : StatusCache {
  private val cache = MutableStateFlow<Map<String, TruthStatus>>(emptyMap())

  override fun getCachedStatus(key: String): TruthStatus? {
    // A missing key returns null before any reblog check.
    val status = cache.value[key] ?: return null
    // Return the reblogged status when this one is a reblog
    return if (status.hasReblog()) {
      status.reblog
    } else {
      status
    }
  }

  fun clear() {
    cache.value = emptyMap()
  }
}
