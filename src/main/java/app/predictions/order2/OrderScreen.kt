/*
 * Draws the dollar-amount order form. Route collects the view model's UI state and wires back
 * navigation, amount edits and Place order into Screen. Screen draws only when the state is a
 * DollarsOrder; any other UiState, SharesOrder included, leaves the scaffold body empty and not
 * loading. The text field shows the view model's amount, so each keystroke goes through
 * onAmountChanged and comes back as new state. Once the status reads as filled, the button gives
 * way to a filled message.
 */
package app.predictions.order2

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
import app.common.base.UiState
import app.ui.scaffold.TorleTorScaffold
import com.torletor.core.data.models.predictions.PredictionOrderStatus
import locals.LocalNavHandler

/**
 * The order screen (route predictions_order/…, from a side of a contract on the event screen): the
 * amount in dollars, the whole shares it buys with the payout and the trading balance, and Place
 * order; the order is followed until the server fills or rejects it, and a refusal (nothing to
 * buy, funds short, rejected) shows its reason.
 */
object OrderScreen {

    @Composable
    fun Route(viewModel: OrderViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        // collectAsState recomposes Screen with each new state the view model emits.
        val uiState by viewModel.uiState.collectAsState()
        Screen(
            uiState = uiState,
            onBack = { navHandler.navigateUp() },
            onAmountChanged = viewModel::onAmountChanged,
            onPlaceOrder = viewModel::onPlaceOrder,
        )
    }

    @Composable
    fun Screen(
        uiState: UiState,
        onBack: () -> Unit,
        onAmountChanged: (String) -> Unit,
        onPlaceOrder: () -> Unit,
    ) {
        // A safe cast: any state that is not a DollarsOrder becomes null here.
        val order = uiState as? DollarsOrder
        // A null order counts as not loading, because `null == true` is false.
        TorleTorScaffold(
            title = { Text(stringResource(R.string.order_title)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) } },
            isLoading = order?.isLoading == true,
        ) { padding ->
            if (order == null) return@TorleTorScaffold
            // This is null when the event is missing or none of its contracts has contractId; the
            // title below then falls back to an empty string.
            val contract = order.event?.contracts?.find { it.id == order.contractId }
            Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                order.event?.let { Text(it.title) }
                // Only the first letter of the side is raised, so "yes" shows as "Yes".
                Text(stringResource(R.string.order_buy_side, order.orderSide.value.replaceFirstChar { it.uppercase() }, contract?.title.orEmpty()))
                // The field holds order.amount rather than local text, so an edit the view model
                // rejects or reformats is what the user sees.
                OutlinedTextField(
                    value = order.amount,
                    onValueChange = onAmountChanged,
                    label = { Text(stringResource(R.string.order_amount)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("order_amount"),
                )
                // The count is the string from the state, shown as given with no rounding here.
                Text(stringResource(R.string.order_shares, order.shares))
                Text(stringResource(R.string.order_payout, order.payout))
                Text(stringResource(R.string.order_balance, order.balance))
                // The error line appears only while the state carries an error.
                order.error?.let { Text(it, color = MaterialTheme.colors.error, modifier = Modifier.padding(vertical = 8.dp)) }
                // This compares raw strings. A null, pending or rejected status keeps the button.
                if (order.orderStatus == PredictionOrderStatus.FILLED.value) {
                    Text(stringResource(R.string.order_filled), Modifier.padding(vertical = 8.dp))
                } else {
                    // isLoading also covers placing, so the button cannot be tapped again until
                    // placement ends.
                    Button(onClick = onPlaceOrder, enabled = !order.isLoading, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                        Text(stringResource(R.string.order_place))
                    }
                }
            }
        }
    }
}
