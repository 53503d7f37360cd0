/*
 * Renders the predictions portfolio as a single LazyColumn: a balance header, a tab row, then the
 * rows of the selected tab. Route feeds the view model's state and its tab, position and status
 * callbacks into Screen. Only position rows in the positions tab and watchlist rows respond to
 * taps; history rows do not. Every tab shows one empty message when its list is empty. Private
 * helpers format cash as dollars, quantities as share counts and chances as cents.
 */
package app.predictions.portfolio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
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
import app.theme2.AppTheme
import app.ui.scaffold.TorleTorScaffold
import infobar.InfoBarHost
import com.torletor.core.data.models.predictions.PredictionPortfolio
import com.torletor.core.data.models.predictions.PredictionPosition
import com.torletor.core.data.models.predictions.PredictionStatus
import locals.LocalNavHandler
import tabs.PredictionsTab

/**
 * The predictions portfolio (the wallet opens it): the balance with the value of the positions,
 * then the open positions, the watched markets and the closed positions under three tabs.
 */
object PredictionsPortfolioScreen {

    @Composable
    fun Route(viewModel: PredictionsPortfolioViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        // Each emission recomposes the screen with the new portfolio, tab and lists.
        val uiState by viewModel.uiState.collectAsState()
        Screen(
            uiState = uiState,
            onBack = { navHandler.navigateUp() },
            onTabSelected = viewModel::onTabSelected,
            onPositionClicked = viewModel::onPositionClicked,
            onStatusClicked = viewModel::onStatusClicked,
        )
    }

    /**
     * The click callbacks default to no-ops, so Screen can be drawn without them.
     */
    @Composable
    fun Screen(
        uiState: PredictionsPortfolioUiState,
        onBack: () -> Unit,
        onTabSelected: (PredictionsTab) -> Unit,
        onPositionClicked: (PredictionPosition) -> Unit = {},
        onStatusClicked: (PredictionStatus) -> Unit = {},
    ) {
        TorleTorScaffold(
            title = { Text(stringResource(R.string.predictions_portfolio_title)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) } },
            isLoading = uiState.isLoading,
            isRefreshing = uiState.isRefreshing,
            // The app's messages (a refusal says why) show over this screen.
            snackbarHost = { InfoBarHost() },
        ) { padding ->
            LazyColumn(Modifier.fillMaxWidth().padding(padding).testTag("predictions_portfolio")) {
                // Fixed keys keep the header and tab row stable while the list below changes with
                // the tab.
                item(key = "balance") { Balance(uiState.portfolio) }
                item(key = "tabs") {
                    // The index is the enum ordinal and the tabs are drawn in entries order, so
                    // the selected highlight lines up only as long as both come from the same enum
                    // order.
                    TabRow(selectedTabIndex = uiState.selectedTab.ordinal, backgroundColor = AppTheme.colors.background) {
                        PredictionsTab.entries.forEach { tab ->
                            Tab(
                                selected = tab == uiState.selectedTab,
                                onClick = { onTabSelected(tab) },
                                text = { Text(stringResource(tabLabel(tab))) },
                            )
                        }
                    }
                }
                when (uiState.selectedTab) {
                    // filterIsInstance drops anything in the list that is not a
                    // PredictionPosition.
                    PredictionsTab.POSITIONS -> positions(uiState.positions.filterIsInstance<PredictionPosition>(), onPositionClicked)
                    // No click handler is passed, so history rows are not clickable.
                    PredictionsTab.HISTORY -> positions(uiState.historyOrders.filterIsInstance<PredictionPosition>())
                    PredictionsTab.WATCHLIST -> {
                        val watched = uiState.watchlistStatuses.filterIsInstance<PredictionStatus>()
                        // The "none" key is shared with positions(), which is safe because only
                        // one tab's items are in the list at a time.
                        if (watched.isEmpty()) item(key = "none") { Empty() }
                        // A "w" prefix keeps watchlist keys apart from the "p" keys of position
                        // rows and from the fixed keys. A status without a prediction shows its
                        // content instead.
                        items(watched, key = { "w" + it.id }) { status ->
                            Text(
                                status.prediction?.title ?: status.content,
                                Modifier.fillMaxWidth().clickable { onStatusClicked(status) }.padding(16.dp),
                            )
                            Divider()
                        }
                    }
                }
            }
        }
    }

    /**
     * Keys must be unique within the LazyColumn. A position without positionId falls back to its
     * hashCode, prefixed "p".
     */
    private fun androidx.compose.foundation.lazy.LazyListScope.positions(list: List<PredictionPosition>, onClick: ((PredictionPosition) -> Unit)? = null) {
        if (list.isEmpty()) item(key = "none") { Empty() }
        items(list, key = { "p" + (it.positionId ?: it.hashCode().toString()) }) { position ->
            PositionRow(position, onClick)
            Divider()
        }
    }

    @Composable
    private fun Balance(portfolio: PredictionPortfolio?) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // Cash takes precedence, then balance, then "0". For example, cash null and balance
            // "12.5" shows "$12.50".
            Text(stringResource(R.string.predictions_portfolio_cash, dollars(portfolio?.cash ?: portfolio?.balance ?: "0")))
            // Missing positionsBalance shows as "$0.00".
            Text(stringResource(R.string.predictions_portfolio_positions_value, dollars(portfolio?.positionsBalance ?: "0")))
        }
    }

    @Composable
    private fun PositionRow(position: PredictionPosition, onClick: ((PredictionPosition) -> Unit)? = null) {
        // clickable comes before padding, so the whole padded row takes the tap, and only when
        // onClick is given.
        Column(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable { onClick(position) } else Modifier).padding(16.dp)) {
            Text(position.eventTitle.orEmpty())
            Row {
                Text(
                    stringResource(
                        R.string.predictions_portfolio_position,
                        position.contractTitle.orEmpty(),
                        (position.side ?: "yes").replaceFirstChar { it.uppercase() },
                        shares(position.quantity ?: 0.0),
                        cents(position.currentChance ?: 0.0),
                    )
                )
            }
        }
    }

    @Composable
    private fun Empty() {
        Text(stringResource(R.string.predictions_portfolio_empty), Modifier.fillMaxWidth().padding(16.dp))
    }

    /**
     * The when is exhaustive over PredictionsTab, so a new tab will not compile until it has a
     * label.
     */
    private fun tabLabel(tab: PredictionsTab): Int = when (tab) {
        PredictionsTab.POSITIONS -> R.string.predictions_portfolio_tab_positions
        PredictionsTab.WATCHLIST -> R.string.predictions_portfolio_tab_watchlist
        PredictionsTab.HISTORY -> R.string.predictions_portfolio_tab_history
    }

    /** "12.5" as "$12.50"; a value that is not a number shows as it is. */
    internal fun dollars(value: String): String =
        value.toBigDecimalOrNull()?.setScale(2, java.math.RoundingMode.HALF_UP)?.let { "$" + it.toPlainString() } ?: value

    /**
     * Whole quantities drop the decimal: 3.0 gives "3" and 2.5 gives "2.5".
     */
    private fun shares(quantity: Double): String =
        if (quantity % 1.0 == 0.0) quantity.toLong().toString() else quantity.toString()

    /**
     * Same rule as shares with a cent sign: 45.0 gives "45¢" and 45.5 gives "45.5¢".
     */
    private fun cents(chance: Double): String =
        if (chance % 1.0 == 0.0) chance.toLong().toString() + "¢" else chance.toString() + "¢"
}
