/*
 * Keeps the alerts state for the signed-in account and exposes each part as a read-only StateFlow:
 * the badge count, the ordered alert categories with their per-category counts, alert metadata and
 * the account list. The session user and the app's foreground state are combined and passed to
 * AccountCollector. When the account switches, AccountCollector drops the old account's metadata
 * and alerts timeline; when the account is active, it refreshes the badge and fetches categories.
 * Websocket notifications raise the badge and the matching category count locally, while a
 * 15-second poll replaces the badge with the server's figure. Category edits change only the
 * in-memory list until saveAlertCategories sends it to the server.
 */
package app.alerts.repository

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.paging2.ApiResponse
import app.api.deferred.ApiCalls
import com.torletor.app.features.alerts.models.AlertCategory
import com.torletor.app.features.alerts.models.AlertCategoryType
import com.torletor.app.features.alerts.models.toFilter
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.NotificationType
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.alerts.AlertsCount
import com.torletor.core.data.websocket.NotificationEvent
import com.torletor.app.data.websocket.TruthWebSocket
import com.torletor.core.data.websocket.WebSocketEvent
import alertdescription.AlertCategoryState
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.extension.toStatusWrapper
import app.alerts.metadata.AlertItem
import com.torletor.app.data.preferences.TruthPrefKey.LastAlertsFilterFollowMentions
import app.preferences.PreferencesManager
import app.alerts2.AlertsWithCountResponse
import app.support2.TruthResult
import app.support2.failure
import app.support2.onSuccess
import app.support2.success
import app.alerts.service.AlertsService
import app.session.SessionManager
import timeline.TimelineRepository

class AlertsRepository(
    truthUserStreamWebSocketDataSource: TruthWebSocket,
    private val alertsApi: AlertsService,
    private val timelineRepository: TimelineRepository,
    sessionManager: SessionManager,
    private val preferencesManager: PreferencesManager,
    @ApplicationScope private val externalScope: CoroutineScope,
) : DefaultLifecycleObserver {
    /**
     * Written only by AccountCollector, which compares each new user's id against this value to
     * detect an account switch.
     */
    private var currentAccountId: String? = null
    /**
     * True only while a user is signed in and the app is resumed; the polling loop in init checks
     * it before asking the server for the badge count.
     */
    private var accountActive = false

    private val accounts = MutableStateFlow<List<TruthBasicUser>>(emptyList())
    private val accountsFlow = accounts.asStateFlow()
    private val alertMetadata = MutableStateFlow<List<AlertItem>>(emptyList())
    private val alertMetadataFlow = alertMetadata.asStateFlow()
    private val appActive = MutableStateFlow(false)
    /**
     * Emits a new pair whenever either the session user or appActive changes. Because appActive
     * changes only in onResume and onPause, the account never counts as active unless this object
     * receives lifecycle callbacks.
     */
    private val currentAccountFlow: Flow<Pair<TorleTorUser?, Boolean>> =
        combine(sessionManager.user, appActive, ::Pair)
    private val badgeCount = MutableStateFlow(0)
    private val badgeCountFlow = badgeCount.asStateFlow()
    private val categories = MutableStateFlow<List<AlertCategory>>(emptyList())
    private val categoriesView = categories.asStateFlow()
    /**
     * Started eagerly with an empty list, so collectors get a value at once, even before any
     * categories have been fetched.
     */
    private val categoriesFlow: StateFlow<List<AlertCategoryState>> =
        CategoryMappingFlow(categoriesView, this)
            .stateIn(externalScope, SharingStarted.Eagerly, emptyList())
    private val notificationsFlow =
        NotificationFlow(truthUserStreamWebSocketDataSource.eventFlow)

    init {
        externalScope.launch {
            // AccountCollector suspends while it refreshes the badge count, so the next account or
            // foreground change is handled only after that request finishes.
            currentAccountFlow.collect(AccountCollector(this@AlertsRepository))
        }
        externalScope.launch {
            collectNotifications()
        }
        // Refreshes the badge count every 15 seconds while an account is active.
        externalScope.launch {
            while (true) {
                delay(15 * 1000)
                if(accountActive){
                    getAlertsBadgeCount()
                }
            }
        }
    }

    private fun setCategories(categories: List<AlertCategory>) {
        this.categories.value = categories
    }

    private suspend fun collectNotifications() {
        notificationsFlow.collect { event ->
            // One event is one new alert: a grouped alert's total counts the alerts already shown.
            val totalCount = 1
            // Notification types not listed here leave both the badge and the category counts
            // unchanged.
            when(event.notification.type) {
                NotificationType.FAVOURITE, NotificationType.REACTION ->
                    incrementCount(AlertCategoryType.Reactions.categoryKey, totalCount)

                NotificationType.GROUP_FAVORITE, NotificationType.GROUP_FAVORITE_GROUP ->
                    incrementCount(AlertCategoryType.Reactions.categoryKey, totalCount)

                NotificationType.REBLOG, NotificationType.GROUP_REBLOG, NotificationType.GROUP_REBLOG_GROUP ->
                    incrementCount(AlertCategoryType.ReTruths.categoryKey, totalCount)

                NotificationType.MENTION, NotificationType.GROUP_MENTION, NotificationType.GROUP_MENTION_GROUP ->
                    incrementCount(AlertCategoryType.Mentions.categoryKey, totalCount)

                NotificationType.FOLLOW ->
                    incrementCount(AlertCategoryType.Follows.categoryKey, totalCount)

                NotificationType.STATUS, NotificationType.TV_REMINDER, NotificationType.MARKETING ->
                    incrementCount(AlertCategoryType.Subscriptions.categoryKey, totalCount)

                NotificationType.GROUP_PROMOTED, NotificationType.GROUP_REQUEST ->
                    incrementCount(AlertCategoryType.Admin.categoryKey, totalCount)

                else -> {}
            }
        }
    }

    private fun incrementCount(category : String, increment: Int) {
        badgeCount.update { it + increment }
        // The category's chip counts up as the badge does (incrementCategoryCount sets the count it is given).
        incrementCategoryCount(category, (categories.value.firstOrNull { it.category == category }?.count ?: 0) + increment)
    }

    private suspend fun fetchAlertsCount(): TruthResult<AlertsCount> =
        withContext(Dispatchers.IO) {
            when (val response = alertsApi.getAlertsCount()) {
                is ApiResponse.Error -> TruthResult.failure(response.error)
                is ApiResponse.Success -> TruthResult.success(response.data)
            }
        }

    /**
     * On failure the current badge value stays as it is. On success the server's count replaces
     * any local increments; for example, a badge of 5 becomes 2 if the server reports 2.
     */
    suspend fun getAlertsBadgeCount() {
        coroutineScope {
            val fetchAlertCount = async { fetchAlertsCount() }
            fetchAlertCount.await().also { result ->
                result.onSuccess { alertsCount ->
                    badgeCount.update { alertsCount.count }
                }
            }
        }
    }

    val categoriesFlowProperty: StateFlow<List<AlertCategoryState>>
        get() = categoriesFlow

    val badgeCountFlowProperty: StateFlow<Int>
        get() = badgeCountFlow

    val alertMetadataFlowProperty: StateFlow<List<AlertItem>>
        get() = alertMetadataFlow

    val accountsFlowProperty: StateFlow<List<TruthBasicUser>>
        get() = accountsFlow

    /**
     * Removes every entry with this id and does nothing if none matches.
     */
    fun removeAlertMetadata(alertId: String) {
        alertMetadata.update { currentMetadata ->
            currentMetadata.filterNot { it.id == alertId }
        }
    }

    /**
     * Sends the current in-memory category list, including its order, pins and counts. The result
     * arrives by resuming the continuation from the onError or onSuccess handler. On success, the
     * list the server returns replaces the local categories.
     */
    suspend fun saveAlertCategories(): TruthResult<List<AlertCategory>> {
        return with(ApiCalls) {
            apiCallsAsResult(externalScope) { continuation ->
                onError { response -> continuation.resume(TruthResult.failure(response.error)) }
                val savedCategories = executeSync { alertsApi.setAlertCategories(categories.value) }
                onSuccess {
                    setCategories(savedCategories)
                    continuation.resume(TruthResult.success(savedCategories))
                }
            }
        }
    }

    /**
     * Only the category whose key matches is changed, and an unknown key leaves the list as it
     * was.
     */
    fun incrementCategoryCount(category: String, count: Int) {
        categories.update {
            it.map { existingCategory ->
                if(existingCategory.category == category)
                    existingCategory.copy(count = count)
                else
                    existingCategory
            }
        }
    }

    /**
     * Changes only the in-memory Mentions category; nothing here writes to preferences or calls
     * the server.
     */
    fun setFollowMentionsEnabled(enableFollowMentions: Boolean) {
        categories.update {
            it.map {
                if (it.category == AlertCategoryType.Mentions.categoryKey) {
                    it.copy(followMentions = enableFollowMentions)
                }
                else
                    it
            }
        }
    }

    fun setAccounts(accounts: List<TruthBasicUser>) {
        this.accounts.value = accounts
    }

    /**
     * Works on a copy, so the StateFlow emits a new list. For example, [A, B, C] with fromIndex 0
     * and toIndex 2 becomes [C, B, A]. Collections.swap throws if either index is outside the
     * list.
     */
    fun swapCategories(fromIndex: Int, toIndex: Int) {
        categories.update {
            it.toMutableList().apply {
                Collections.swap(this, fromIndex, toIndex)
            }
        }
    }

    fun toggleAlertFilterPinned(item: AlertCategoryState) {
        // Matches on the category's key, not on object identity, so a stale AlertCategoryState
        // still toggles the current entry.
        categories.update { current ->
            val toggledCategories = current.map { cat ->
                if(cat.category == item.category.categoryKey) {
                    cat.copy(pinned = !cat.pinned)
                } else cat
            }
            toggledCategories
        }

        // Runs after the update so that the save sends the toggled pin; its result is not checked,
        // so a failed save leaves the local toggle in place.
        externalScope.launch {
            saveAlertCategories()
        }
    }

    fun setAlertMetadata(metadata: List<AlertItem>) {
        alertMetadata.value = metadata
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        appActive.update { false }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        appActive.update { true }
    }

    /**
     * Appends without removing duplicates, so an id added twice appears twice until
     * removeAlertMetadata drops both.
     */
    fun addAlertMetadata(metadata: List<AlertItem>) {
        alertMetadata.update { it + metadata }
    }

    fun clearCategories() {
        alertMetadata.value = emptyList()
    }

    suspend fun deleteAlert(alertId: String) =
        withContext(Dispatchers.IO) {
            when (val response = alertsApi.deleteAlert(alertId)) {
                is ApiResponse.Error -> TruthResult.failure(response.error)
                is ApiResponse.Success -> TruthResult.success(response.data)
            }
        }

    /**
     * The follow-mentions flag on the fetched Mentions category is overwritten with the stored
     * preference before setCategories runs, so the categories flow never sees the server's value
     * for that flag.
     */
    suspend fun fetchAlertCategories(): TruthResult<List<AlertCategory>> {
        return with(ApiCalls) {
            apiCallsAsResult(externalScope) { continuation ->
                onError { response -> continuation.resume(TruthResult.failure(response.error)) }
                val fetchedCategories = executeSync { alertsApi.getAlertCategories() }
                onSuccess {
                    fetchedCategories.forEach {
                        if(it.category == AlertCategoryType.Mentions.categoryKey)
                            it.followMentions = preferencesManager.getValue(LastAlertsFilterFollowMentions)
                    }

                    setCategories(fetchedCategories)
                    continuation.resume(TruthResult.success(fetchedCategories))
                }
            }
        }
    }

    /**
     * Uses a page size of 20 when limit is null; max is passed as maxId for paging.
     */
    suspend fun fetchAlerts(max: String?, filtered: Boolean?, types: String?, limit: Int?) =
        withContext(Dispatchers.IO) {
            when (val response = alertsApi.getAlerts(types, filtered, limit = limit ?: 20, page = null, maxId = max)) {
                is ApiResponse.Error -> TruthResult.failure(response.error)
                is ApiResponse.Success -> {
                    val (alerts, _, headers) = response
                    // Alerts without a status are skipped here but still returned in the response;
                    // the statuses are stored in the shared alerts timeline so other screens can
                    // read them by ALERTS_TIMELINE_ID.
                    alerts
                        .mapNotNull {
                            val status = it.status
                            status?.toStatusWrapper()
                        }
                        .let {
                            timelineRepository.addStatuses(ALERTS_TIMELINE_ID, it)
                        }
                    // A missing or non-numeric header counts as zero; for example, "7" gives 7 and
                    // "abc" gives 0.
                    val unreadCount = headers["x-unread-alerts-count"]?.toIntOrNull() ?: 0
                    TruthResult.success(AlertsWithCountResponse(alerts, unreadCount))
                }
            }
        }

    /**
     * Reads the follow-mentions preference again on every emission, so a preference change shows
     * up only when the category list itself emits next.
     */
    private inner class CategoryMappingFlow(
        private val source: Flow<List<AlertCategory>>,
        private val owner: AlertsRepository
    ) : Flow<List<AlertCategoryState>> {

        override suspend fun collect(collector: FlowCollector<List<AlertCategoryState>>) {
            source.collect { categories ->
                val mappedCategories = categories.map {
                    // A null preference counts as false.
                    it.toFilter(owner.preferencesManager.getValue(LastAlertsFilterFollowMentions) == true)
                }
                collector.emit(mappedCategories)
            }
        }
    }

    /**
     * Passes on only websocket events that are NotificationEvent and silently drops all other
     * event types.
     */
    private class NotificationFlow(
        private val source: Flow<WebSocketEvent>
    ) : Flow<NotificationEvent> {

        override suspend fun collect(collector: FlowCollector<NotificationEvent>) {
            source.collect {
                (it as? NotificationEvent)?.let { notificationEvent ->
                    collector.emit(notificationEvent)
                }
            }
        }
    }

    private class AccountCollector(
        private val owner: AlertsRepository
    ) : FlowCollector<Pair<TorleTorUser?, Boolean>> {
        override suspend fun emit(value: Pair<TorleTorUser?, Boolean>) {
            handleAccountUpdate(value.first, value.second)
        }

        /**
         * Repeated emissions with the same user and the same active state return early. For
         * example, while user A is signed in, a resume moves from (A, false) to (A, true): no
         * switch is seen, the state changes to active, and the badge and categories are refreshed
         * without clearing anything.
         */
        private suspend fun handleAccountUpdate(user: TorleTorUser?, active: Boolean) {
            val newActive = user != null && active
            val accountSwitched = owner.currentAccountId != user?.id

            // On start, the id is null and the state is inactive, so a null user with the app in
            // the background is ignored here.
            if (!accountSwitched && newActive == owner.accountActive) return

            owner.accountActive = newActive
            owner.currentAccountId = user?.id

            // On logout the user is null, so the switch clears the old account's metadata and
            // timeline, and the check below then returns because the new state is inactive.
            if (accountSwitched) {
                owner.clearCategories()
                owner.timelineRepository.removeTimeline(ALERTS_TIMELINE_ID)
            }

            if (!newActive) return

            owner.getAlertsBadgeCount()
            // Categories are fetched in their own coroutine, so this handler returns without
            // waiting for that request.
            owner.externalScope.launch {
                owner.fetchAlertCategories()
            }
        }
    }

    companion object {
        /**
         * Shared key for the statuses added by fetchAlerts and the timeline removed on an account
         * switch.
         */
        private const val ALERTS_TIMELINE_ID = "alerts_timeline_id"
    }
}
