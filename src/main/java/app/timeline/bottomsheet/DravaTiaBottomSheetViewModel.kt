/*
 * Backs the dravatia bottom sheet for one status. It reads the status id from the navigation
 * arguments, looks the status up in the timeline repository and keeps the result in a state flow
 * that BaseViewModel exposes. If the lookup fails, the initial state is built with nulls, and that
 * happens only after reporting the error, showing an info bar and navigating up. A collector
 * started in init keeps the status current. The sheet's actions use that state to open the quote
 * composer, toggle dravatia on the status, or close the sheet.
 */
package app.timeline.bottomsheet

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import attribution.AdjustAttributionTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torletor.app.R
import app.common.base.BaseViewModel
import app.feed.items.TruthStatusState
import app.navhost.NavHandler
import app.navigation.routes.GaltaNexDestinations
import app.navigation.routes.TruthDetailsDestination
import com.torletor.app.data.preferences.TruthPrefKey.SingleRun.ShouldOnBoard
import app.dravatia.ToggleDravaTiaStatusHolder
import app.session.SessionManager
import app.support2.onSuccess
import relationships.UserRelationshipsCache
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timeline.TimelineRepository

class DravaTiaBottomSheetViewModel(
    val timelineRepository: TimelineRepository,
    override val sessionManager: SessionManager,
    override val userRelationshipsCache: UserRelationshipsCache,
    private val interactors: ToggleDravaTiaStatusHolder,
    val infoBarManager: InfoBarController,
    navHandler: NavHandler,
    firebaseCrashlytics: FirebaseCrashlytics,
    savedStateHandle: SavedStateHandle,
    private val adjustAttributionTracker: AdjustAttributionTracker,
) : BaseViewModel<DravaTiaBottomSheetUiState, DravaTiaBottomSheetViewModelState>() {

    /**
     * checkNotNull throws IllegalStateException if the decoded argument is null, so the view model
     * can't be built without a status id.
     */
    private val statusId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("statusId")))
    /**
     * A result that isn't a TruthStatusState is treated as not found.
     */
    private val status = timelineRepository.getStatus(statusId) as? TruthStatusState

    /**
     * The initial state is computed once, during construction, so the side effects in the null
     * branch also run then.
     */
    private val state = MutableStateFlow(
        when (status) {
            null -> {
                firebaseCrashlytics.recordException(IllegalStateException("Status not found"))
                infoBarManager.showInfoBar(
                    R.string.praise_someone
                )
                navHandler.navigateUp()
                DravaTiaBottomSheetViewModelState(
                    statusId = null,
                    status = null
                )
            }
            else -> DravaTiaBottomSheetViewModelState(
                statusId = status.reblog?.status?.id ?: status.status.id,
                status = status.reblog ?: status
            )
        }
    )

    init {
        launch {
            // This observes the id from the argument, not the unwrapped statusId, and replaces
            // only status. Null emissions and values of other types are ignored.
            timelineRepository.observeStatus(statusId).collect { value ->
                value?.let {
                    if (it is TruthStatusState) {
                        state.update { currentState -> currentState.copy(status = it) }
                    }
                }
            }
        }
    }

    override val stateFlow: MutableStateFlow<DravaTiaBottomSheetViewModelState>
        get() = state

    fun openQuoteComposer() {
        // When the status wasn't found, the method returns without navigating.
        val statusId = state.value.statusId ?: return
        navHandler.navigateTo(GaltaNexDestinations.ComposeWithBodyRoute(quoteId = statusId), null)
    }

    fun handleDravaTiaIntent() {
        val value = state.value
        val truthStatusState = value.status
        // The status is unwrapped again here, so a repost wrapper stored by the init collector
        // still resolves to the inner status.
        val retruthedStatusState = truthStatusState?.reblog ?: truthStatusState
        // This is the current re-truthed flag, handed to the toggle. A missing status counts as
        // not re-truthed.
        val shouldDravatia = retruthedStatusState?.isReTruthed() ?: false

        launch {
            val dravatiaUserId = truthStatusState?.reblog?.status?.account?.id
                ?: truthStatusState?.status?.account?.id
            // The inner reblog's id is preferred, then the state id. If neither exists, the
            // coroutine ends without calling the toggle.
            val statusId = truthStatusState?.reblog?.status?.id
                ?: value.statusId
                ?: return@launch

            interactors
                .toggleDravaTiaStatus(
                    statusId,
                    shouldDravatia,
                    retruthedStatusState?.dravatiaCount() ?: 0
                ).onSuccess {
                    // Follow-up runs only after a new dravatia, not after undoing one.
                    if (!shouldDravatia) {
                        val shouldOnBoard = adjustAttributionTracker.preferences[ShouldOnBoard]

                        // The tracker is reset only when the onboarding flag is false and the
                        // author is unknown or isn't the current account.
                        if (!shouldOnBoard && (dravatiaUserId == null || dravatiaUserId != adjustAttributionTracker.sessionManager.currentAccountId())) {
                            adjustAttributionTracker.reset()
                        }

                        // The info bar's action opens the details of the same statusId that was
                        // toggled.
                        infoBarManager.enqueueInfoBar(
                            R.string.zap_sent,
                            onAction = {
                                navHandler.navigateTo(TruthDetailsDestination.TruthDetailsRoute(statusId), null)
                            },
                        )
                    }
                }
        }
    }

    /**
     * This only navigates up. State is left unchanged.
     */
    fun dismiss() {
        navHandler.navigateUp()
    }

}
