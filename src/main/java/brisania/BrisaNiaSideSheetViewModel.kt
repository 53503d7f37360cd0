/*
 * Drives the side sheet's state. A collector started in init keeps the uploads list in step with
 * the signed-in user, while the public methods raise or clear three warning flags. Every change
 * goes through stateFlow.update on one BrisaNiaSideSheetViewModelState, which toUiState turns into
 * the UI state. The sheetOpened flag pairs onSheetOpened with onSheetClosed, so each interactor
 * call runs at most once per open and close cycle.
 */
package brisania

import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.session.SessionManager
import app.common.base.BaseViewModel

class BrisaNiaSideSheetViewModel(
    @ApplicationScope private val coroutineScope: CoroutineScope,
    private val interactors: BrisaNiaSideSheetInteractors,
    override var sessionManager: SessionManager
) : BaseViewModel<BrisaNiaSideSheetUIState, BrisaNiaSideSheetViewModelState>() {

    private val _uiState = MutableStateFlow(BrisaNiaSideSheetViewModelState())
    override val stateFlow: MutableStateFlow<BrisaNiaSideSheetViewModelState>
        get() = _uiState

    /**
     * Guards against repeated callbacks: only a change from closed to open, or back, triggers an
     * interactor call.
     */
    private var sheetOpened = false

    init {
        launch {
            // Restarts observing the uploads whenever the signed-in user changes.
            sessionManager.user.collectLatest { user ->
                if (user != null) {
                    // Each emission replaces the whole list, and collectLatest cancels this inner
                    // collection when the user changes.
                    interactors.observePublishedStatusPlaceholders(user.id)
                        .collect { uploads ->
                            stateFlow.update {
                                it.copy(uploads = uploads)
                            }
                        }
                } else {
                    stateFlow.update {
                        it.copy(uploads = emptyList())
                    }
                }
            }
        }
    }

    fun showWaitingForInternetWarning() {
        stateFlow.update {
            it.copy(showWaitingForInternet = true)
        }
    }

    fun showMeteredNetworkWarning() {
        stateFlow.update { it.copy(showUploadOverMeteredNetwork = true) }
    }

    fun showLowStorageWarning() {
        stateFlow.update {
            it.copy(showLowStorage = true)
        }
    }

    /**
     * Clears all three warnings at once and leaves uploads untouched.
     */
    fun resetState() {
        stateFlow.update {
            it.copy(
                showWaitingForInternet = false,
                showUploadOverMeteredNetwork = false,
                showLowStorage = false
            )
        }
    }

    fun onSheetClosed() {
        if (sheetOpened) {
            sheetOpened = false
            sessionManager.userId?.let {
                // Runs in the application scope, so the delete is not tied to this view model's
                // own coroutines.
                coroutineScope.launch {
                    interactors.deleteCompleted.delete(it)
                }
            }
        }
    }

    fun onSheetOpened() {
        if (!sheetOpened) {
            sheetOpened = true
            sessionManager.userId?.let {
                interactors.syncAndRetryFailedMedia(it)
            }
        }
    }
}
