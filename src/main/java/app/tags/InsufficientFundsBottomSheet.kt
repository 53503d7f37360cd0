/*
 * Shows a prompt when the trading cash does not cover a buy and offers two ways out. Deposit opens
 * the card deposit route for the view model's memberLoginName and removes this sheet from the back
 * stack on the way. Not now simply goes back.
 */
package app.tags

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.navigation.routes.PredictionsGraph
import locals.LocalNavHandler

/** The sheet a side's buy opens when the trading cash does not cover it: Deposit, or not now. */
object InsufficientFundsBottomSheet {

    /**
     * hiltViewModel returns the view model of the current ViewModelStoreOwner, normally this
     * sheet's back stack entry, so memberLoginName is read from that instance.
     */
    @Composable
    fun Route(viewModel: EventContractViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        Column(Modifier.fillMaxWidth().padding(16.dp).testTag("insufficient_funds")) {
            Text(stringResource(R.string.insufficient_funds_title))
            Text(stringResource(R.string.insufficient_funds_message), Modifier.padding(top = 8.dp))
            Button(
                onClick = {
                    navHandler.navigate(PredictionsGraph.CardDeposit.CardDepositRoute(viewModel.memberLoginName, false)) {
                        // Popping the sheet's own route inclusively means that going back from the
                        // deposit screen skips this sheet and returns to whatever opened it.
                        popUpTo(PredictionsGraph.InsufficientFunds.route) { inclusive = true }
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            ) {
                Text(stringResource(R.string.insufficient_funds_deposit))
            }
            TextButton(onClick = { navHandler.navigateBack() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.insufficient_funds_not_now))
            }
        }
    }
}
