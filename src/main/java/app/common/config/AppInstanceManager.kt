/*
 * Caches the server instance configuration and exposes its limits and rules, each with a fixed
 * fallback. Every getter reads through the instance property. That property starts a background
 * reload when the cache is older than the TTL and no reload is in flight, then returns whatever is
 * cached at that moment. So reads made before the first load succeeds return the defaults. The
 * three atomics are the state shared between callers and the reload callbacks.
 */
package app.common.config

import app.api.deferred.ApiCalls
import app.instance.InstanceService
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.AppInstance
import com.torletor.core.data.models.ChatsConfig
import com.torletor.core.data.models.RuleType
import com.torletor.core.data.models.RulesItem
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class AppInstanceManager(
    private val instanceApiService: InstanceService,
    @ApplicationScope private val appScope: CoroutineScope
) {

    /**
     * Holds the last successfully loaded instance. It stays null until a load succeeds, and a
     * failed reload keeps the previous value.
     */
    private val cachedInstance = AtomicReference<AppInstance?>(null)
    /**
     * This starts at 0, so the first check always finds the cache stale, because 0 + 300,000 is
     * less than any current time.
     */
    private val lastLoadedAt = AtomicLong(0L)
    /**
     * Prevents overlapping reloads. It is set when a reload is claimed and cleared in the success
     * and error handlers.
     */
    private val isLoading = AtomicBoolean(false)

    /**
     * Construction starts the first load right away.
     */
    init {
        refreshInstanceIfStale()
    }

    // Starts a reload when none is running and the cached instance is older than INSTANCE_TTL_MS.
    private fun refreshInstanceIfStale() {
        // The time test runs first and short-circuits, so the flag is claimed only when the cache
        // is stale, and compareAndSet lets just one concurrent caller through. Example: after a
        // load at 1,000,000 ms, a call at 1,299,999 ms skips, and a call at 1,300,000 ms reloads.
        val shouldRefresh = (lastLoadedAt.get() + INSTANCE_TTL_MS <= System.currentTimeMillis()) && isLoading.compareAndSet(false, true)
        if (shouldRefresh) {
            while (true) {
                val prev = isLoading.get()
                val next = true
                if (isLoading.compareAndSet(prev, next)) {
                    break
                }
            }
            // The reload is handed to ApiCalls with the application scope.
            ApiCalls.apiCalls(appScope) {
                // Clearing the flag on error lets a later read retry. Without this, no reload
                // could ever start again.
                setOnErrorFunc {
                    while (true) {
                        val prev = isLoading.get()
                        val next = false
                        if (isLoading.compareAndSet(prev, next)) {
                            break
                        }
                    }
                }
                val instance = callSync { instanceApiService.getInstance() }
                // Stores the instance, then the timestamp, then clears the flag. Because the flag
                // is cleared last, a new reload cannot be claimed until the fresh timestamp is in
                // place.
                setOnSuccessFunc {
                    while (true) {
                        val prev = cachedInstance.get()
                        val next = instance
                        if (cachedInstance.compareAndSet(prev, next)) {
                            break
                        }
                    }
                    while (true) {
                        val prev = lastLoadedAt.get()
                        val next = System.currentTimeMillis()
                        if (lastLoadedAt.compareAndSet(prev, next)) {
                            break
                        }
                    }
                    while (true) {
                        val prev = isLoading.get()
                        val next = false
                        if (isLoading.compareAndSet(prev, next)) {
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Every public getter goes through here, so any read can start a reload as a side effect.
     */
    private val instance: AppInstance?
        get() {
            refreshInstanceIfStale()
            return cachedInstance.get()
        }

    /**
     * Each getter below returns one field of the cached configuration. It falls back to its fixed
     * default when the instance, a parent object or the field is null. Here that is
     * videoFrameRateLimit, with a default of 60.
     */
    fun getMediaPollIntervalSeconds(): Int {
        return instance?.configuration?.mediaAttachments?.videoFrameRateLimit ?: 60
    }

    fun getMaxImageBytes(): Long {
        return instance?.configuration?.mediaAttachments?.videoMatrixLimit ?: 8_294_400L
    }

    fun getMaxVideoDurationSeconds(): Int {
        return instance?.configuration?.mediaAttachments?.videoDurationLimit ?: 600
    }

    fun getMaxVideoBytes(): Long {
        return instance?.configuration?.mediaAttachments?.videoSizeLimit ?: 314_572_800L
    }

    /**
     * The rule getters filter by rule type. They return an empty list both when there is no
     * instance and when no rule matches.
     */
    fun getAccountRules(): List<RulesItem> {
        return instance?.rules?.filter { it.ruleType == RuleType.Account } ?: emptyList()
    }

    fun getStatusUrlReservedLength(): Int {
        return instance?.configuration?.statuses?.charactersReservedPerUrl ?: 23
    }

    /**
     * Unlike the other getters, this one has no default and returns null when the instance or its
     * chats config is missing.
     */
    fun getChatsConfig(): ChatsConfig? {
        return instance?.configuration?.chats
    }

    fun getContentRules(): List<RulesItem> {
        return instance?.rules?.filter { it.ruleType == RuleType.Content } ?: emptyList()
    }

    fun getStatusEditWindowSeconds(): Int {
        return instance?.configuration?.statuses?.editTimeLimit ?: 1800
    }

    fun getGroupsMaxOwned(): Int {
        return instance?.configuration?.groups?.maxAdminsAllowed ?: 10
    }

    fun getGroupDescriptionLength(): Int {
        return instance?.configuration?.groups?.maxCharactersDescription ?: 160
    }

    fun getGroupNameMaxLength(): Int {
        return instance?.configuration?.groups?.maxCharactersName ?: 35
    }

    fun getGroupRules(): List<RulesItem> {
        return instance?.rules?.filter { it.ruleType == RuleType.Group } ?: emptyList()
    }

    fun getMaxDocumentBytes(): Long {
        return instance?.configuration?.mediaAttachments?.imageMatrixLimit ?: 67_108_864L
    }

    fun getMaxPhotoBytes(): Long {
        return instance?.configuration?.mediaAttachments?.imageSizeLimit ?: 10_485_760L
    }

    /**
     * Both carousel values come from liveContentCarouselConfig under tv. This one reads
     * feedPosition, with a default of 3.
     */
    fun getLiveCarouselMinItems(): Int {
        return instance?.configuration?.tv?.liveContentCarouselConfig?.feedPosition ?: 3
    }

    fun getLiveCarouselPageSize(): Int {
        return instance?.configuration?.tv?.liveContentCarouselConfig?.previewSeconds ?: 30
    }

    fun getStatusMaxCharacters(): Int {
        return instance?.configuration?.statuses?.maxCharacters ?: 3000
    }

    fun getMediaDescriptionMaxLength(): Int {
        return instance?.configuration?.mediaAttachments?.maxCharactersDescription ?: 1500
    }

    fun getStatusSpoilerMaxLength(): Int {
        return instance?.configuration?.statuses?.maxTitleCharacters ?: 160
    }

    fun getPollMaxOptionLength(): Int {
        return instance?.configuration?.polls?.maxCharactersPerOption ?: 50
    }

    fun getPollMaxDurationSeconds(): Int {
        return instance?.configuration?.polls?.maxExpiration ?: 172800
    }

    fun getPollMaxOptions(): Int {
        return instance?.configuration?.polls?.maxOptions ?: 6
    }

    fun getPollMinDurationSeconds(): Int {
        return instance?.configuration?.polls?.minExpiration ?: 300
    }

    fun getPollMinOptions(): Int {
        return instance?.configuration?.polls?.minOptions ?: 2
    }

    companion object {
        /**
         * Reloads are allowed once every 300,000 ms, which is five minutes.
         */
        private const val INSTANCE_TTL_MS = 300_000L
    }
}
