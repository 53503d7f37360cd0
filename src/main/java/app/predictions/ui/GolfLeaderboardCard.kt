/*
 * Renders a golf event summary in Compose. Missing event fields get fallbacks, at most five
 * leaderboard rows are drawn, and the rest of the field is summed up in one counted line.
 * GolfLeaderboardCard pairs each shown entry with a contract by name matching and hands both to
 * LeaderboardRow. LeaderboardRow formats the score and decides whether a button appears. The
 * onClick callback is passed down unchanged, so the row's button reports its matched contract back
 * to the caller.
 */
package app.predictions.ui

import app.theme2.GrayPalette
import app.theme2.bodyTextStyle
import app.theme2.smallTextStyle
import app.ui.theme.themedColor
import androidx.work.impl.N
import buttons.MediumEnabledButton
import buttons.NeutralOutlinedStyle
import errors.ByteFormatter
import com.torletor.core.data.models.predictions.GolfLeaderboardEntry
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.SportingEventData
import com.torletor.core.ui.common.components.basic.HeightSpacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Compact golf leaderboard: event header, the top five players with score to par and total strokes,
 * and a count of the remaining players. A player with a matched contract gets a button that calls [onClick].
 */
@Composable
fun GolfLeaderboardCard(
    data: SportingEventData.GolfEventData,
    sportType: String,
    messageFactory: MessageFactory,
    highlight: Boolean,
    showHeader: Boolean,
    contracts: List<PredictionContract> = emptyList(),
    onClick: (PredictionContract) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Each nullable field gets a fallback here, so the layout below never deals with null event
    // data.
    val eventName = data.eventName ?: "Golf Tournament"
    val round = data.round ?: ""
    val entries = data.leaderboard ?: emptyList()
    // When the event reports no player count, the count falls back to the entries list itself. In
    // that case the "more players" line can only appear for entries that are cut off by take(5).
    val totalPlayers = data.totalPlayers ?: entries.size
    val topEntries = entries.take(5)
    // Example: totalPlayers 72 with five rows shown gives 67. If the reported total is smaller
    // than the shown rows, the result is zero or negative and the check at the end hides the line.
    val remainingCount = totalPlayers - topEntries.size

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(themedColor(GrayPalette.white, GrayPalette.gray900))
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The event name and the ByteFormatter call are drawn only together, under the same
        // showHeader flag.
        if (showHeader) {
            Text(
                text = eventName,
                style = MaterialTheme.typography.smallTextStyle,
                color = themedColor(GrayPalette.gray700, GrayPalette.gray300),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            ByteFormatter(round, data.isLive ?: false, highlight = highlight)
        }

        // Leaderboard entries
        topEntries.forEach { entry ->
            val matchingContract = contracts.find { it.title.contains(entry.name, ignoreCase = true) || entry.name.contains(it.title, ignoreCase = true) }
            // The contract is the first one, in list order, whose title contains the player name
            // or is contained in it, ignoring case. For example, the title "R. McIlroy to win"
            // matches the entry "R. McIlroy". If nothing matches, the row gets null and shows no
            // button.
            LeaderboardRow(entry, matchingContract, onClick)
        }

        if (remainingCount > 0) {
            Text(
                text = stringResource(brand.app.predictions.R.string.predictions_more_players, remainingCount),
                style = MaterialTheme.typography.smallTextStyle,
                color = themedColor(GrayPalette.gray700, GrayPalette.gray300),
            )
        }
    }
}

@Composable
private fun LeaderboardRow(
    entry: GolfLeaderboardEntry,
    contract: PredictionContract?,
    onClick: (PredictionContract) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The sign comes from the number: -3 shows as "-3", 2 as "+2", and 0 as "E".
    val scoreText = when {
        entry.scoreToPar < 0 -> "${entry.scoreToPar}"
        entry.scoreToPar > 0 -> "+${entry.scoreToPar}"
        else -> "E"
    }
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = entry.name,
            color = themedColor(GrayPalette.gray900, GrayPalette.gray50),
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyTextStyle,
        )
        Text(
            text = scoreText,
            color = themedColor(GrayPalette.gray900, GrayPalette.gray50),
            style = MaterialTheme.typography.bodyTextStyle,
        )
        HeightSpacer(8.dp)
        Text(
            text = "${entry.totalStrokes}",
            color = themedColor(GrayPalette.gray700, GrayPalette.gray300),
            style = MaterialTheme.typography.smallTextStyle,
        )
        if (contract != null) {
            // iconAbbrev is preferred, and contract.no is used when it is null. The button is
            // added only when N returns a non-null value for it, so a matched contract can still
            // end up without a button.
            val abbrev = contract.iconAbbrev ?: contract.no
            val item = N(abbrev)
            if (item != null) {
                HeightSpacer(12.dp)
                MediumEnabledButton(
                    price = item,
                    color = NeutralOutlinedStyle,
                    shape = RoundedCornerShape(8.dp),
                    onClick = { onClick(contract) },
                )
            }
        }
    }
}

/**
 * All five entries are tied at -3 with 17 strokes, so every row shows the same score and stroke
 * count.
 */
private val sampleEntries = listOf(
    GolfLeaderboardEntry(name = "S. Scheffler", scoreToPar = -3, totalStrokes = 17),
    GolfLeaderboardEntry(name = "R. McIlroy", scoreToPar = -3, totalStrokes = 17),
    GolfLeaderboardEntry(name = "X. Schauffele", scoreToPar = -3, totalStrokes = 17),
    GolfLeaderboardEntry(name = "P. Cantlay", scoreToPar = -3, totalStrokes = 17),
    GolfLeaderboardEntry(name = "V. Hovland", scoreToPar = -3, totalStrokes = 17),
)
