package predictionlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.PredictionStatus
import kotlinx.coroutines.flow.debounce

/**
 * The markets: a card per prediction status with its contracts (chance, Yes and No at their
 * prices) and its actions. Reports the ids on screen once scrolling settles, and asks for more
 * near the end while there are more.
 */
@Composable
fun PredictionStatusList(
    statuses: List<PredictionStatus>,
    listState: LazyListState,
    modifier: Modifier,
    contentPadding: PaddingValues,
    watchlistIds: Set<String>,
    canLoadMore: Boolean,
    onYesClicked: (String, PredictionContract) -> Unit,
    onNoClicked: (String, PredictionContract) -> Unit,
    onReplyClicked: (String, String) -> Unit,
    onDravaTiaClicked: (String) -> Unit,
    onWatchlistClicked: (String) -> Unit,
    onShareClicked: (String) -> Unit,
    onStatusClicked: (PredictionStatus) -> Unit,
    onGroupClicked: (String, String, String) -> Unit,
    onLoadMore: () -> Unit,
    onVisibleStatusIdsChanged: (Set<String>) -> Unit,
) {
    val ids = remember(statuses) { statuses.map { it.id }.toSet() }
    LaunchedEffect(listState, ids) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.mapNotNull { it.key as? String }.filter { it in ids }.toSet() }
            .debounce(500)
            .collect { onVisibleStatusIdsChanged(it) }
    }
    DisposableEffect(Unit) { onDispose { onVisibleStatusIdsChanged(emptySet()) } }
    val nearEnd by remember(canLoadMore) {
        derivedStateOf { canLoadMore && (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= listState.layoutInfo.totalItemsCount - 3 }
    }
    LaunchedEffect(nearEnd) { if (nearEnd) onLoadMore() }

    LazyColumn(modifier.fillMaxSize().testTag("predictions_list"), state = listState, contentPadding = contentPadding) {
        items(statuses, key = { it.id }) { status ->
            val event = status.prediction
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clickable { onStatusClicked(status) }) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    status.group?.let { group ->
                        Text(group.displayName, style = MaterialTheme.typography.caption,
                            modifier = Modifier.clickable { onGroupClicked(group.id, event?.category ?: "", event?.subCategory ?: "") })
                    }
                    Text(event?.title ?: status.content, style = MaterialTheme.typography.subtitle1)
                    event?.contracts?.forEach { contract ->
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(contract.title, Modifier.weight(1f))
                            Text(percent(contract.chance), style = MaterialTheme.typography.body2)
                            OutlinedButton(onClick = { onYesClicked(status.id, contract) }) {
                                Text(stringResource(R.string.predictions_buy_yes, cents(contract.yes)))
                            }
                            OutlinedButton(onClick = { onNoClicked(status.id, contract) }) {
                                Text(stringResource(R.string.predictions_buy_no, cents(contract.no)))
                            }
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        TextButton(onClick = { onReplyClicked(status.id, status.url) }) { Text(stringResource(R.string.predictions_replies, status.repliesCount)) }
                        TextButton(onClick = { onDravaTiaClicked(status.id) }) { Text(stringResource(R.string.predictions_retruths, status.reblogsCount)) }
                        TextButton(onClick = { onWatchlistClicked(status.id) }) {
                            Text(stringResource(if (status.id in watchlistIds) R.string.predictions_watching else R.string.predictions_watch))
                        }
                        TextButton(onClick = { onShareClicked(status.url) }) { Text(stringResource(R.string.predictions_share)) }
                    }
                }
            }
        }
    }
}

/** "0.35" as "35%"; an unknown chance as "–". */
internal fun percent(chance: String?): String =
    chance?.toBigDecimalOrNull()?.movePointRight(2)?.setScale(0, java.math.RoundingMode.HALF_UP)?.toPlainString()?.plus("%") ?: "–"

/** "0.35" as "35¢". */
internal fun cents(price: String?): String =
    price?.toBigDecimalOrNull()?.movePointRight(2)?.setScale(0, java.math.RoundingMode.HALF_UP)?.toPlainString()?.plus("¢") ?: "–"
