/*
 * Lets the user choose how one status is sorted, and passes that choice on as an event. The status
 * id comes from the saved navigation arguments. State starts at the default sort and takes the
 * status's current sort when the repository holds a TruthStatusState for that id. Choosing a sort
 * does not change local state.
 */
package app.timeline.bottomsheet

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.feed.items.TruthStatusState
import com.torletor.core.ui.timeline.state.StatusSort
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timeline.TimelineRepository

@HiltViewModel
class TruthSortBottomSheetViewModel @Inject constructor(
    private val timelineRepository: TimelineRepository,
    private val statusUpdateService: StatusEventEmitter,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<TruthSortBottomSheetUiState, TruthSortBottomSheetViewModelState>() {

    /**
     * If the decoded argument is null, checkNotNull throws IllegalStateException, so the view
     * model cannot be built without a statusId.
     */
    private val statusId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("statusId")))

    override val stateFlow: MutableStateFlow<TruthSortBottomSheetViewModelState> =
        MutableStateFlow(TruthSortBottomSheetViewModelState(statusId))

    init {
        // A missing status, or a status of any other type, leaves the default sort from the state
        // class in place.
        timelineRepository.getStatus(statusId)?.let { status ->
            if (status is TruthStatusState) {
                stateFlow.update {
                    it.copy(statusSort = status.sort())
                }
            }
        }
    }

    fun refresh() {
        navHandler.navigateBack()
    }

    fun updateSort(sort: StatusSort) {
        // Listeners of the emitter receive the id and the chosen sort; this view model's own state
        // keeps the sort it started with.
        statusUpdateService.sendEvent(StatusEvent.Sorted(statusId, sort))
    }
}
