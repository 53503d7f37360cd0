package ads

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.chat.model.AdContext
import app.status.StatusApi2
import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class AdImpressionManager(
    private val statusApiService: StatusApi2,
    @param:ApplicationScope private val externalScope: CoroutineScope,
) {
    private val impressionsByScope = AtomicReference<Map<String, Set<String>>>(emptyMap())

    fun clearScope(scopeKey: String) {
        // Afterwards, impressions already sent under this key are sent again.
        impressionsByScope.updateAndGet { current -> current - scopeKey }
    }

    /**
     * Sends the impression to the backend and dedupes future calls for the same scope key.
     * @param adContext The context containing the scope key, ad index and source.
     * @param impression The impression to record.
     */
    fun sendImpression(adContext: AdContext, impression: String) {
        // getAndUpdate returns the map from before this call's update, so when callers race on the
        // same scope key and impression, only one sees it unseen and sends it. The lambda may
        // rerun under contention, so it must stay free of side effects.
        val previous = impressionsByScope.getAndUpdate { map -> map.addImpressionToScope(adContext.scopeKey, impression) }
        val previouslySeenImpressions = previous[adContext.scopeKey] ?: emptySet()
        if (impression in previouslySeenImpressions) {
            return
        }
        externalScope.launch {
            apiCalls {
                // Forget the impression again when recording it fails, so a later call can resend it.
                onError {
                    impressionsByScope.updateAndGet { map ->
                        map.removeImpressionFromScope(adContext.scopeKey, impression)
                    }
                }
                val result = callSync { statusApiService.recordAdImpression(impression, adContext.index, adContext.source) }
                onSuccess {
                    if (result.status != "success") {
                        // A reply whose status is not "success" also unmarks the impression, so it
                        // can be resent later.
                        impressionsByScope.updateAndGet { map -> map.removeImpressionFromScope(adContext.scopeKey, impression) }
                    }
                }
            }
        }
    }
}

private fun Map<String, Set<String>>.addImpressionToScope(scopeKey: String, impression: String): Map<String, Set<String>> {
    val current = getOrDefault(scopeKey, emptySet())
    return this + (scopeKey to (current + impression))
}

private fun Map<String, Set<String>>.removeImpressionFromScope(scopeKey: String, impression: String): Map<String, Set<String>> {
    // If the scope was cleared before a send failed, the map is returned unchanged rather than
    // recreating the entry.
    val current = this[scopeKey] ?: return this
    return this + (scopeKey to (current - impression))
}
