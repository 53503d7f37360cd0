package app.funds.manage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.ui.scaffold.TorleTorScaffold
import infobar.InfoBarHost

/**
 * Manage funds (the portfolio's Manage funds opens it): the portfolio balance and the cash
 * available, the payment provider's cards (its sign-in comes first), and Deposit.
 */
object ManageFundsScreen {

    @Composable
    fun Route(viewModel: ManageFundsViewModel = hiltViewModel()) {
        val uiState by viewModel.uiState.collectAsState()
        Screen(uiState, onBack = viewModel::onBackClicked, onDeposit = viewModel::onDepositClicked)
    }

    @Composable
    fun Screen(uiState: ManageFundsUiState, onBack: () -> Unit, onDeposit: () -> Unit) {
        TorleTorScaffold(
            title = { Text(stringResource(R.string.manage_funds_title)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) } },
            isLoading = uiState.isLoading,
            isRefreshing = uiState.isRefreshing,
            snackbarHost = { InfoBarHost() },
        ) { padding ->
            LazyColumn(Modifier.fillMaxWidth().padding(padding).testTag("manage_funds")) {
                item(key = "balance") {
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.manage_funds_balance, uiState.portfolioBalance))
                        Text(stringResource(R.string.manage_funds_cash, uiState.cashAvailable))
                        Button(onClick = onDeposit, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                            Text(stringResource(R.string.manage_funds_deposit))
                        }
                    }
                }
                item(key = "cards") {
                    Text(stringResource(R.string.manage_funds_cards), Modifier.fillMaxWidth().padding(16.dp))
                }
                if (uiState.needsLogin) {
                    item(key = "login") {
                        Text(stringResource(R.string.manage_funds_sign_in), Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                    }
                } else if (uiState.cards.isEmpty() && !uiState.isCardsLoading) {
                    item(key = "no_cards") {
                        Text(stringResource(R.string.manage_funds_no_cards), Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                    }
                }
                items(uiState.cards, key = { it.cardReference }) { card ->
                    Text(card.cardType + " " + card.presentationNumber, Modifier.fillMaxWidth().padding(16.dp))
                    Divider()
                }
            }
        }
    }
}
