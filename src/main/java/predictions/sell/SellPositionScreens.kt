/*
 * Hosts the three sell steps as composables. Each step reads the UI state of its own Hilt view
 * model and draws it inside a shared scaffold with a back arrow, a heading and a column. Edit
 * collects the share count, Review shows the sale and confirms it, and Sold leaves the flow by
 * replacing the portfolio on the back stack.
 */
package predictions.sell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.navigation.routes.PredictionsGraph
import app.ui.scaffold.TorleTorScaffold
import com.torletor.core.data.models.predictions.PredictionEvent
import locals.LocalNavHandler

/**
 * Selling a position (from its sheet in the portfolio): how many shares with the estimated payout
 * (edit), the sale to confirm (review), then what the filled order paid out (sold).
 */
object SellPositionScreens {

    /**
     * The view model comes from Hilt for the current navigation entry unless one is passed in.
     */
    @Composable
    fun Edit(viewModel: SellPositionEditViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        val ui by viewModel.uiState.collectAsState()
        // The back arrow only pops one step back.
        Step(R.string.sell_edit_title, ui.isLoading, { navHandler.navigateUp() }) {
            Heading(ui.event, ui.contractId, ui.orderSide.value)
            // Each keystroke goes to onSharesChanged, and the label shows the most shares that can
            // be sold.
            OutlinedTextField(
                value = ui.shares,
                onValueChange = viewModel::onSharesChanged,
                label = { Text(stringResource(R.string.sell_shares_of, ui.maxShares)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("sell_shares"),
            )
            Text(stringResource(R.string.sell_payout, ui.estimatedPayout))
            // Review stays disabled until the view model reports that the entered shares can be
            // submitted.
            Button(onClick = viewModel::onReviewClicked, enabled = ui.isSubmitEnabled, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(stringResource(R.string.sell_review))
            }
        }
    }

    @Composable
    fun Review(viewModel: SellPositionReviewViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        val ui by viewModel.uiState.collectAsState()
        Step(R.string.sell_review_title, ui.isLoading, { navHandler.navigateUp() }) {
            Heading(ui.event, ui.contractId, ui.orderSide.value)
            // Shares, price and payout can be null in this state and then show as empty text.
            Text(stringResource(R.string.sell_review_shares, ui.shares.orEmpty(), ui.currentPrice.orEmpty()))
            Text(stringResource(R.string.sell_payout, ui.estimatedPayout.orEmpty()))
            // An error from the sale appears above the confirm button, and the button can be
            // tapped again once loading ends.
            ui.error?.let { Text(it, color = MaterialTheme.colors.error, modifier = Modifier.padding(vertical = 8.dp)) }
            // The button is disabled while loading, and in the review state loading also covers a
            // sale in flight, so a second tap cannot start a second order.
            Button(onClick = viewModel::onConfirmSell, enabled = !ui.isLoading, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(stringResource(R.string.sell_confirm))
            }
        }
    }

    @Composable
    fun Sold(viewModel: PositionSoldSuccessViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        val ui by viewModel.uiState.collectAsState()
        // Done: back to a fresh portfolio (the sale's cash in it), the sell steps taken off the stack.
        val done = {
            navHandler.navigate(PredictionsGraph.PredictionsPortfolio.PredictionsPortfolioRoute) {
                // Pops every entry down to and including the old portfolio, so the new portfolio
                // loads fresh and pressing back from it does not return to the sell steps.
                popUpTo(PredictionsGraph.PredictionsPortfolio.route) { inclusive = true }
            }
        }
        // The back arrow runs the same exit as Done, so back never returns to the review of a sold
        // position.
        Step(R.string.sell_sold_title, ui.isLoading, done) {
            Heading(ui.event, ui.contractId, ui.orderSide.value)
            Text(stringResource(R.string.sell_sold, ui.shares, ui.paidOut))
            ui.error?.let { Text(it, color = MaterialTheme.colors.error, modifier = Modifier.padding(vertical = 8.dp)) }
            Button(onClick = done, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(stringResource(R.string.sell_done))
            }
        }
    }

    /**
     * This frame is shared by all three steps; the scaffold's padding is applied before the 16dp
     * content padding.
     */
    @Composable
    private fun Step(title: Int, isLoading: Boolean, onBack: () -> Unit, content: @Composable () -> Unit) {
        TorleTorScaffold(
            title = { Text(stringResource(title)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) } },
            isLoading = isLoading,
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) { content() }
        }
    }

    @Composable
    private fun Heading(event: PredictionEvent?, contractId: String?, side: String) {
        event?.let { Text(it.title) }
        // Finds the contract by id; no event, or no matching contract, gives an empty contract
        // title.
        val contract = event?.contracts?.find { it.id == contractId }
        // Capitalises the first character of the side, so "yes" becomes "Yes".
        Text(stringResource(R.string.sell_side, side.replaceFirstChar { it.uppercase() }, contract?.title.orEmpty()))
    }
}
