package base

import ads.AdImpressionManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.EngagementActions
import app.data.GroupEvent
import app.data.GroupsUpdateService
import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.errors.ErrorMessage
import app.errors.Str
import app.group.GroupRepository
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.GenericError
import app.support2.TruthResult
import app.video.player.VideoPlayerManager
import com.torletor.app.data.api.service.status.StatusApiService
import infobar.InfoBarManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The base of the view models of screens that show truths: it holds the services they share
 * (statuses, groups, video, info bar, ads, the engagement use cases), runs its coroutines in the
 * view model's scope, passes status and group events on to the screen, and sends one-off events
 * ([E]) to it. The screen's state ([S]) is the subclass's: it gives [uiState] or [viewModelState].
 */
abstract class BaseTimelineViewModel<E, S>(
    protected val statusApiService: StatusApiService,
    protected val rumbleApiService: rumble.RumbleApiService,
    protected val groupsApiService: GroupRepository,
    protected val videoManager: VideoPlayerManager,
    protected val infoBarManager: InfoBarManager,
    protected val statusUpdateService: StatusEventEmitter,
    protected val groupsUpdateService: GroupsUpdateService,
    protected val adImpressionManager: AdImpressionManager,
    protected val interactors: EngagementActions,
) : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /** The screen's state. A subclass overrides this or [viewModelState], not both. */
    open val uiState: MutableStateFlow<S>
        get() = viewModelState()

    open fun viewModelState(): MutableStateFlow<S> = uiState

    /**
     * What some screens also hold (relationship caches, session, navigation, preferences, the
     * page cursor); each subclass that has one gives it with its own type.
     */
    open val userRelationshipsCache: Any? get() = null
    open val groupRelationshipsCache: Any? get() = null
    open val accountsApiService: Any? get() = null
    open val sessionManager: Any? get() = null
    open val navHandler: Any? get() = null
    open val preferencesManager: Any? get() = null
    open val appStateManager: Any? get() = null
    open val analytics: Any? get() = null
    open val pages: Any? get() = null
    open val stateFlow: Any? get() = null

    private val eventFlow = MutableSharedFlow<E>(extraBufferCapacity = 16)

    /** One-off events for the screen (navigation, dialogs). */
    val events: SharedFlow<E> = eventFlow.asSharedFlow()

    fun events(): SharedFlow<E> = events

    protected fun sendEvent(event: E) {
        eventFlow.tryEmit(event)
    }

    /** The scope under which this screen's ad impressions are counted once. */
    protected open val adScopeKey: String
        get() = this::class.java.simpleName

    init {
        launch {
            groupsUpdateService.events.collect { handleGroupEvent(it) }
        }
    }

    /** Starts passing status events (likes, deletions, ...) to [onStatusEvent]. */
    open fun subscribeStatusUpdates() {
        launch {
            statusUpdateService.eventFlow.collect { onStatusEvent(it) }
        }
    }

    protected open fun onStatusEvent(event: StatusEvent) = Unit

    open fun handleGroupEvent(event: GroupEvent) = Unit

    /** Called with the items a page added; the timeline view models register their videos. */
    protected open fun onItemsAdded(items: List<*>) = Unit

    /** Shows a failed request in the info bar: its own text when it has one, else the default. */
    fun showError(error: ApiFailure?) {
        infoBarManager.showError(errorMessageOf(error))
    }

    /** Shows the failure of a result, if it failed. */
    protected fun TruthResult<*>.handleErrors() {
        failureOf()?.let { showError(it) }
    }

    private fun errorMessageOf(error: ApiFailure?): ErrorMessage? = when (error) {
        is GenericError -> Str(error.message)
        is ExceptionError -> error.exception.message?.let { Str(it) }
        else -> null
    }

    override fun onCleared() {
        adImpressionManager.clearScope(adScopeKey)
        super.onCleared()
    }
}
