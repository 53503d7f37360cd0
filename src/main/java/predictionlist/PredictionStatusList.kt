/*
 * Draws one prediction market card: the group label, the event title, a row for each contract with
 * its chance and its Yes and No prices, and a row of actions. Each tap is passed up with the
 * status id or the contract. Chances and prices arrive as decimal strings and are shown as whole
 * percents or cents.
 */
package predictionlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.PredictionStatus

/**
 * The card the markets feed (app/predictions7/PredictionsFeed) draws for each prediction status:
 * its group, title, contracts (chance, Yes and No at their prices) and its actions.
 */
@Composable
fun PredictionCard(
    status: PredictionStatus,
    isSelected: Boolean,
    onHandleContractAction: (String, PredictionContract) -> Unit,
    onHandleContractClick: (String, PredictionContract) -> Unit,
    onHintClick: (String, String) -> Unit,
    onHandleRaffleClick: (PredictionStatus) -> Unit,
    onHandleAccountClick: (String) -> Unit,
    onHandleMentionClick: (String) -> Unit,
    onTagClick: (String) -> Unit,
    contentSlot: (String, String, String) -> Unit,
    modifier: Modifier,
) {
    val event = status.prediction
    // A tap anywhere on the card that no inner clickable takes runs onHandleRaffleClick with the
    // whole status.
    Card(modifier.fillMaxWidth().testTag("prediction_card").clickable { onHandleRaffleClick(status) }) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Shown only when the status has a group. Its tap passes the group id with the event's
            // category and sub-category, which become empty strings when there is no event or the
            // field is null.
            status.group?.let { group ->
                Text(group.displayName, style = MaterialTheme.typography.caption,
                    modifier = Modifier.clickable { contentSlot(group.id, event?.category ?: "", event?.subCategory ?: "") })
            }
            // Without an event, the truth's text stands in as the title.
            Text(event?.title ?: status.content, style = MaterialTheme.typography.subtitle1)
            // No event, or an event with no contracts, gives no rows.
            event?.contracts?.forEach { contract ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(contract.title, Modifier.weight(1f))
                    // "0.355" moves to 35.5 and rounds half up to "36%"; a missing or non-numeric
                    // value shows as "–".
                    Text(percent(contract.chance), style = MaterialTheme.typography.body2)
                    // The Yes button runs onHandleContractAction and the No button below it runs
                    // onHandleContractClick, each with the status id and the contract. Prices go
                    // through cents, so "0.07" shows as "7¢".
                    OutlinedButton(onClick = { onHandleContractAction(status.id, contract) }) {
                        Text(stringResource(R.string.predictions_buy_yes, cents(contract.yes)))
                    }
                    OutlinedButton(onClick = { onHandleContractClick(status.id, contract) }) {
                        Text(stringResource(R.string.predictions_buy_no, cents(contract.no)))
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The reply count goes to onHintClick with the id and url, the retruth count to
                // onHandleAccountClick, the watch toggle to onHandleMentionClick, and share to
                // onTagClick with the url.
                TextButton(onClick = { onHintClick(status.id, status.url) }) { Text(stringResource(R.string.predictions_replies, status.repliesCount)) }
                TextButton(onClick = { onHandleAccountClick(status.id) }) { Text(stringResource(R.string.predictions_retruths, status.reblogsCount)) }
                TextButton(onClick = { onHandleMentionClick(status.id) }) {
                    // isSelected chooses the watching label over the watch label.
                    Text(stringResource(if (isSelected) R.string.predictions_watching else R.string.predictions_watch))
                }
                TextButton(onClick = { onTagClick(status.url) }) { Text(stringResource(R.string.predictions_share)) }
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
