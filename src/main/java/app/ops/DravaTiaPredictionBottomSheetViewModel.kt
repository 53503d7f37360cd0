/*
 * Backs the dravatia prediction menu sheet: it reads the prediction id from navigation arguments,
 * looks the prediction up once in the locally held predictions, and keeps both in state. Toggling
 * runs on the application scope, so the server call and the info bar outlive the closed sheet.
 */
package app.ops

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.torletor.core.common.di.ApplicationScope
import infobar.InfoBarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.support2.Failure
import app.predictions6.PredictionsViewModelInteractors
import resources.StringResources
import app.navigation.routes.GaltaNexDestinations
import app.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DravaTiaPredictionBottomSheetViewModel @Inject constructor(
    private val interactors: PredictionsViewModelInteractors,
    private val infoBarManager: InfoBarController,
    savedStateHandle: SavedStateHandle,
    @ApplicationScope private val externalScope: CoroutineScope,
) : BaseViewModel<
    DravaTiaPredictionBottomSheetUiState,
    DravaTiaPredictionBottomSheetViewModelState,
    >() {

    /**
     * checkNotNull throws at construction if the decoded argument is null, so the view model never
     * holds a null id.
     */
    private val predictionStatusId: String =
        checkNotNull(Uri.decode(savedStateHandle.get<String>("predictionStatusId")))

    /**
     * This reads the current local list once and does not observe it. If no item matches the id,
     * this is null and the toggle does nothing.
     */
    private val predictionStatus = interactors.getPredictionStatusById.predictionsRepository
        .getPredictionLocal()
        .value
        .find { it.id == predictionStatusId }

    override val stateFlow =
        MutableStateFlow(DravaTiaPredictionBottomSheetViewModelState(predictionStatusId, predictionStatus))

    fun onDismiss() {
        navHandler.navigateBack()
    }

    /**
     * Toggles the dravatia on the server and confirms a new dravatia with an info bar.
     */
    fun handleDravaTiaIntent() {
        // The current reblogged value is captured before the launch, so the request and the
        // info-bar check both use the state seen at tap time. stateFlow is never updated
        // afterwards.
        val prediction = stateFlow.value.predictionStatus ?: return
        val reblogged = prediction.reblogged
        externalScope.launch {
            val result = interactors.toggleDravaTiaPredictionStatus(
                statusId = prediction.id,
                isReTruthed = reblogged,
                reTruthsCount = prediction.reblogsCount,
            )

            // Only a successful new dravatia is announced; undoing one shows nothing.
            if (result !is Failure && !reblogged) {
                infoBarManager.enqueueInfoBar(StringResources.dravaTiaSuccess)
            }
        }
    }

    fun handleQuoteTruthIntent() {
        navHandler.navigate(
            GaltaNexDestinations.ComposeWithBodyRoute(
                quoteId = predictionStatusId,
            ),
            null,
        )
    }
}
