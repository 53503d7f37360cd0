package predictionui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.predictions2.PredictionsTopBar

/**
 * The predictions tab's header, as the tab's screen calls it: the first commit's top bar (the
 * avatar that opens the drawer, or Back while searching, and the market search) with the wallet
 * after it while no search is on (the top bar takes the wallet's handler but draws no wallet).
 */
@Composable
fun SearchHeader(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: suspend (String) -> Unit,
    onWalletClick: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDismissed: () -> Unit,
    modifier: Modifier?,
    isSearchFocused: Boolean,
) {
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        PredictionsTopBar(query, onQueryChange, onSearch, onWalletClick, onFocusChanged, onDismissed, Modifier.weight(1f), isSearchFocused)
        if (!isSearchFocused) {
            TextButton(onClick = onWalletClick, modifier = Modifier.padding(end = 8.dp)) { Text(stringResource(R.string.predictions_wallet)) }
        }
    }
}
