/*
 * Renders the events tab of the predictions screen from a list of PredictionStatus values and a
 * LoadingState. PredictionsEventsTab derives error, empty and loading flags and gives them to
 * layoutErrorEmptyOrContent. EventsTabSpacer serves as the error content and EventsTabList as the
 * data content. EventsTabList only forwards to PredictionsFeed, mapping this tab's parameter names
 * onto that feed's names.
 */
package app.predictions7

import app.extension.isFailed
import app.extension.isLoading
import app.lazy.StandardGenericError
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torletor.app.features.discover.layoutErrorEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.predictions.PredictionStatus
import app.common.base.UiState
import app.common.base.ArgumentType

/**
 * onSpacerClick defaults to a no-op, so a click on the error content does nothing unless the
 * caller supplies a handler.
 */
@Composable
fun PredictionsEventsTab(
    predictionStatuses: List<PredictionStatus>,
    paddingValues: PaddingValues,
    listState: LazyListState,
    loadingState: LoadingState,
    onSpacerClick:() -> Unit = {},
    onYesClicked: (UiState, UiState) -> Unit,
    onNoClicked: (UiState, UiState) -> Unit,
    onReplyClicked: (UiState, UiState) -> Unit,
    onDravaTiaClicked: (ArgumentType) -> Unit,
    onStatusClicked: (ArgumentType) -> Unit
){
    val loading = loadingState.isLoading()
    val error = loadingState.isFailed()
    // Unlike the conversations tab, empty here depends only on the list size and not on the
    // loading state. With an empty list while loading, isEmpty and isLoading are both true, and
    // layoutErrorEmptyOrContent decides which one wins.
    val empty = predictionStatuses.isEmpty()
    layoutErrorEmptyOrContent(
        isError = error,
        isEmpty = empty,
        errorContent = { EventsTabSpacer(onSpacerClick) },
        titleAndSubtitle = PredictionsEventsTabSingletons.getTitleLambda(),
        zeroButtonContent = null,
        isLoading = loading,
        loadingBox = PredictionsEventsTabSingletons.getLoadingLambda(),
        customPaddingLayout = null,
        dataContent = {
            EventsTabList(
                predictionStatuses = predictionStatuses,
                listState = listState,
                paddingValues = paddingValues,
                onYesClicked = onYesClicked,
                onNoClicked = onNoClicked,
                onReplyClicked = onReplyClicked,
                onDravaTiaClicked = onDravaTiaClicked,
                onStatusClicked = onStatusClicked
            )
        }
    )
}

@Composable
private fun EventsTabSpacer(
    onSpacerClick: () -> Unit
){
    // The error view gets 24 dp of horizontal padding and reports its click through onSpacerClick.
    StandardGenericError(
        modifier = Modifier.padding(horizontal = 24.dp),
        onClick = onSpacerClick
    )
}

@Composable
private fun EventsTabList(
    predictionStatuses: List<PredictionStatus>,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onYesClicked: (UiState, UiState) -> Unit,
    onNoClicked: (UiState, UiState) -> Unit,
    onReplyClicked: (UiState, UiState) -> Unit,
    onDravaTiaClicked: (ArgumentType) -> Unit,
    onStatusClicked: (ArgumentType) -> Unit
){
    // Parameter names change on the way through: listState becomes vetoListState, onYesClicked
    // becomes postingPredictionResult and onStatusClicked becomes onTruthClicked. The other
    // callbacks keep their names.
    PredictionsFeed(
        status = predictionStatuses,
        vetoListState = listState,
        paddingValues = paddingValues,
        postingPredictionResult = onYesClicked,
        onNoClicked = onNoClicked,
        onReplyClicked = onReplyClicked,
        onDravaTiaClicked = onDravaTiaClicked,
        onTruthClicked = onStatusClicked
    )
}
