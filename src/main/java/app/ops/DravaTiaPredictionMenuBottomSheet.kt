package app.ops

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import screens.BaseScreen
import com.torletor.core.data.models.predictions.PredictionStatus
import menus.buildReTruthMenu

/**
 * A bottom sheet that presents the dravatia and quote actions for a prediction.
 */
object DravaTiaPredictionMenuBottomSheetNew : BaseScreen() {

    /**
     * The main entry point for the bottom sheet, this subscribes to is related VM, unwraps it's state and hands it to
     * the "Screen"
     */
    @Composable
    fun Route(viewModel: DravaTiaPredictionBottomSheetViewModel) {
        // Recomposes whenever the view model publishes new UI state.
        val uiState by viewModel.uiState.collectAsState()
        Screen(
            prediction = uiState.predictionStatus,
            onDravaTiaIntent = viewModel::handleDravaTiaIntent,
            onQuoteTruthIntent = viewModel::handleQuoteTruthIntent,
            onDismiss = viewModel::onDismiss,
        )
    }

    /**
     * Takes everything as parameters and holds no state, so it can run without the view model.
     */
    @Composable
    fun Screen(
        prediction: PredictionStatus?,
        onDravaTiaIntent: () -> Unit,
        onQuoteTruthIntent: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // A missing status renders as not retruthed.
        val isRetruthed = prediction?.reblogged ?: false
        val groupVisibility = prediction?.group?.groupVisibility

        // The read toggle is disabled for this sheet; the callbacks are passed straight through.
        buildReTruthMenu(
            isReadToggleable = false,
            isReTruthed = isRetruthed,
            groupVisibility = groupVisibility,
            onDismissIntent = onDismiss,
            onDravaTiaIntent = onDravaTiaIntent,
            onQuoteTruthIntent = onQuoteTruthIntent,
        )
    }
}
