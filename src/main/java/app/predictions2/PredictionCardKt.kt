/*
 * Draws a sports prediction card in Jetpack Compose. PredictionCard keeps only the event's
 * moneyline contracts and picks a SportsCardType from the first of them and the sport. It then
 * hands these, with every callback, to predictionCardContent inside a rounded clickable card.
 * TeamGameContent shows an optional event label, then one of two things: a teams row built from
 * the sporting event data, or, when there is none, a capped list of SportsContractRow entries with
 * a count of the hidden ones. SportsContractRow lays out an optional avatar, the contract name and
 * a vote button labelled with the contract's percentage.
 */
package app.predictions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import androidx.datastore.preferences.protobuf.n0_2

import cards.ClickableCard

import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.GameTeam
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.data.models.predictions.SportingEventData.TeamGameData
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.VerticalSpacer

import contractcolors.contractColor

import darkmode.isDarkTheme

import java.util.Locale

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

import app.predictions.ui.GameLayout
import sportsmodels.SportingEventUI
import sportsmodels.SportsCardType
import sportsrow.SportsPredictionTeamsRow

import app.theme2.GrayPalette
import theme.eventLabel
import theme.footnote
import theme.rowTitle

import themecolors.themedColor

private val sampleGroup = TruthGroup(
    id = "1",
    name = "NFL Predictions",
    creatorId = "",
    creatorDisplayName = "",
    bannerUrl = "",
    visibility = GroupVisibility.Everyone,
    membersCount = 0,
    exchangeAbbrev = "NFL",
)
private val sampleKansasColors = listOf("E31837", "FFB81C")
private val sampleKansas =
    GameTeam(teamName = "Kansas City Chiefs", score = 7, colors = sampleKansasColors, teamAbrv = "KC")
private val sampleBuffaloColors = listOf("00338D", "C60C30")
private val sampleBuffalo =
    GameTeam(teamName = "Buffalo Bills", score = 3, colors = sampleBuffaloColors, teamAbrv = "BUF")
private val sampleGame =
    TeamGameData(
        clock = "12:45",
        period = "Q1",
        isLive = true,
        awayTeam = sampleKansas,
        homeTeam = sampleBuffalo,
        leagueKey = null,
    )

/**
 * Card for a [PredictionStatus]; renders nothing when the status carries no event.
 */
@Composable
fun PredictionCard(
    predictionStatus: PredictionStatus,
    isResolved: Boolean = true,
    canVote: Boolean = false,
    castVote: (PredictionStatus, PredictionContract) -> Unit = { _, _ -> },
    onContractClick: (PredictionStatus, PredictionContract) -> Unit = { _, _ -> },
    onContractInfoClick: (PredictionStatus, PredictionContract) -> Unit = { _, _ -> },
    onCommentClick: (PredictionStatus) -> Unit = {},
    onShareClick: (PredictionStatus) -> Unit = {},
    onMoreClick: (PredictionStatus) -> Unit = {},
    onCardClick: (PredictionStatus) -> Unit = {},
    onContractSelectionChanged: (PredictionStatus, Int, String?) -> Unit = { _, _, _ -> },
    modifier: Modifier,
) {
    // The early return means nothing is composed, not even an empty ClickableCard, when the status
    // has no display event.
    val displayEvent = predictionStatus.displayEvent ?: return
    val category = displayEvent.sport
    val sportingEvent = predictionStatus.sportingEvent
    // League wins over sport for the label. When both are null, displayCategory is null.
    val displayCategory = displayEvent.league ?: category
    // sportsMarketType is preferred over marketType, and contracts with neither are dropped. The
    // test is a case-insensitive substring match, so "Moneyline (3-way)" passes as well as
    // "Moneyline".
    val resolvedContracts = displayEvent.contracts.filter { contract ->
        val contractType = contract.sportsMarketType ?: contract.marketType
        contractType != null && contractType.contains("Moneyline", ignoreCase = true)
    }

    // The first moneyline contract and the sport decide how the card lays out its teams
    val cardType = if (resolvedContracts.isNotEmpty()) {
        val first = resolvedContracts.first()
        val contractType = first.sportsMarketType ?: first.marketType
        // Both keys are trimmed and lowercased before matching. For example, sport " Soccer " and
        // type "Moneyline (3-way)" give "soccer" and "moneyline (3-way)", which become ThreeWay
        // unless "soccer" is in one of the sport sets. A null sport yields Standard even when
        // moneyline contracts exist.
        val sportKey = category?.trim()?.lowercase(Locale.ROOT)
        val typeKey = contractType?.trim()?.lowercase(Locale.ROOT)
        if (sportKey != null && typeKey != null) {
            when {
                !typeKey.contains("moneyline") -> SportsCardType.Standard
                // Order matters: the individual set is checked before the tournament set, so a
                // sport listed in both becomes Individual.
                SportsCardType.individualSports.contains(sportKey) -> SportsCardType.Individual
                SportsCardType.tournamentSports.contains(sportKey) -> SportsCardType.Tournament
                typeKey == "moneyline (3-way)" -> SportsCardType.ThreeWay
                else -> SportsCardType.TwoWay
            }
        } else {
            SportsCardType.Standard
        }
    } else {
        SportsCardType.Standard
    }
    // False when the sporting event or its data is null.
    val isLive = sportingEvent?.data?.isLive == true
    // The status check ignores case, and a null status counts as not closed.
    val isClosed = displayEvent.status.equals("CLOSED", ignoreCase = true)

    // A tap anywhere on the card reports the whole status through onCardClick.
    ClickableCard(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        onClick = { onCardClick(predictionStatus) },
        shape = RoundedCornerShape(16.dp),
    ) {
        // The arguments are positional. Several neighbours share a type (the three contract
        // callbacks, and the Boolean flags), so a reordering here would still compile but wire the
        // wrong values.
        predictionCardContent(
            cardType,
            displayEvent,
            predictionStatus,
            sportingEvent,
            isLive,
            isClosed,
            castVote,
            resolvedContracts,
            displayCategory,
            isResolved,
            canVote,
            onContractInfoClick,
            onCommentClick,
            onShareClick,
            onMoreClick,
            onContractSelectionChanged,
            onContractClick,
        )
    }
}

/**
 * League (or category) and local start time of the event, joined by bullets.
 */
@Composable
fun SportsEventLabel(event: PredictionEvent, eventId: String?, sportEvent: SportingEventUI?) {
    // Collects up to two pieces, the league first and the start time second, which are joined
    // below.
    val parts = ArrayList<String>()
    val category = event.sport
    val isSoccerEvent = category?.equals("soccer", ignoreCase = true) == true
    val teamGame = sportEvent?.data as? TeamGameData
    val leagueAbbrevFromAdapter = teamGame?.leagueKey
    // Only soccer shows the league key of the game; everything else uses the given label
    val league = if (isSoccerEvent && !leagueAbbrevFromAdapter.isNullOrBlank()) {
        leagueAbbrevFromAdapter
    } else {
        eventId
    }
    if (!league.isNullOrBlank()) parts.add(league)
    val start = event.startTime
    if (start != null) {
        // Converts the start time to the device's default zone before formatting, so time, zone
        // name and day all describe the local moment.
        val local = start.withZone(DateTimeZone.getDefault())
        val clockFormat = DateTimeFormat.forPattern("h:mm a")
        val dayFormat = DateTimeFormat.forPattern("MMM d")
        // A null locale makes Joda use the default locale for the short zone name. The piece reads
        // like "8:20 PM EST on " followed by the "MMM d" day.
        val zoneName = local.zone.getShortName(local.millis, null)
        parts.add("${clockFormat.print(local)} $zoneName on ${dayFormat.print(local)}")
    }
    // Composes nothing when there is neither a label nor a start time.
    if (parts.isEmpty()) return
    Text(
        text = parts.joinToString(" • "),
        style = MaterialTheme.typography.eventLabel,
        color = themedColor(GrayPalette.secondaryText, GrayPalette.secondaryTextDark),
    )
}

/**
 * Unresolved cards get the event label first. Sporting event data then decides between a teams row
 * and a plain contract list, and a 12 dp spacer always follows.
 */
@Composable
fun ColumnScope.TeamGameContent(
    predictionStatus: PredictionStatus,
    resolvedEvent: PredictionEvent,
    resolvedSportEvent: SportingEventUI?,
    isResolved: Boolean,
    canVote: Boolean,
    totalMarketsForGroup: Int,
    castVote: (PredictionStatus, PredictionContract) -> Unit,
    markets: List<PredictionContract>,
    displayCategory: String?,
) {
    if (!isResolved) {
        SportsEventLabel(resolvedEvent, displayCategory, resolvedSportEvent)
        VerticalSpacer(12)
    }
    if (resolvedSportEvent != null) {
        // serverMarket is passed to the teams row, and its data is used to choose the contracts.
        // The call gets true for the away side and false for the home side.
        val serverMarket = n0_2.P(resolvedSportEvent, markets)
        val sportData = serverMarket.data
        val away = n0_2.D(sportData, markets, true)
        val home = n0_2.D(sportData, markets, false)
        // displayPercentage is preferred over percentage. The value is null when no contract was
        // found for that side.
        val awayPercent = away?.displayPercentage ?: away?.percentage
        val homePercent = home?.displayPercentage ?: home?.percentage
        // A side can only be voted on when its contract has a ticker
        val onAwayClick: (() -> Unit)? = if (away != null && !away.ticker.isNullOrBlank()) {
            { castVote(predictionStatus, away) }
        } else {
            null
        }
        val onHomeClick: (() -> Unit)? = if (home != null && !home.ticker.isNullOrBlank()) {
            { castVote(predictionStatus, home) }
        } else {
            null
        }
        // isCanVote is true for resolved cards even when canVote is false.
        SportsPredictionTeamsRow(
            event = serverMarket,
            layout = GameLayout.COMPACT,
            canVote = canVote,
            awayPercent = awayPercent,
            homePercent = homePercent,
            onAwayClick = onAwayClick,
            onHomeClick = onHomeClick,
            isCanVote = isResolved || canVote,
        )
    } else {
        // Without sporting event data the contracts are listed as plain rows, capped at totalMarketsForGroup
        val displayed = markets.take(totalMarketsForGroup)
        // Zero or negative when every market fits, in which case no "more" text is shown.
        val overflow = markets.size - totalMarketsForGroup
        // This is checked over all markets, not only the displayed ones. One contract with an icon
        // turns avatars on for every row, but each row still draws one only if it has its own icon
        // data.
        val hasPics = markets.any { !it.iconText.isNullOrBlank() || !it.iconColors.isNullOrEmpty() }
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            displayed.forEach { m ->
                SportsContractRow(
                    contract = m,
                    castVote = { castVote(predictionStatus, m) },
                    color = contractColor(m, resolvedSportEvent, isDarkTheme()),
                    showAvatar = hasPics,
                )
            }
            if (overflow > 0) {
                Text(
                    stringResource(R.string.predictions_more_markets, overflow),
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.footnote,
                    color = themedColor(GrayPalette.secondaryText, GrayPalette.secondaryTextDark),
                )
            }
        }
    }
    VerticalSpacer(12)
}

/** Single sport contract row — avatar + name + vote button. */
@Composable
fun SportsContractRow(
    contract: PredictionContract,
    castVote: () -> Unit,
    color: Color,
    showAvatar: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The vote button below depends on this being non-null. The input prefers displayPercentage
    // over percentage.
    val percentageText = androidx.work.impl.t_2.N(contract.displayPercentage ?: contract.percentage)
    val isDark = isDarkTheme()
    // A contract counts as having an avatar if it has non-blank icon text or any icon colors.
    val hasAvatar = !contract.iconText.isNullOrBlank() || !contract.iconColors.isNullOrEmpty()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both conditions must hold: the list asked for avatars, and this contract has icon data.
        if (showAvatar && hasAvatar) {
            // Blank icon text shows "D" over the palette color instead of the contract's own color
            val initialsText = contract.iconText?.takeIf { !it.isBlank() }
            // The first icon color is used, taking its dark or light variant to match the current
            // theme.
            val avatarColor = if (initialsText != null) {
                parseHexColor(contract.iconColors?.firstOrNull()?.let { if (isDark) it.dark else it.light })
            } else {
                GrayPalette.secondaryTextDark
            }
            // The 40 dp avatar fits inside the 44 dp row height.
            ContractAvatar(initialsText ?: "D", avatarColor, 40.dp)
            HorizontalSpacer(8)
        }
        // weight(1f) gives the name all the width left over, which keeps the button at the end.
        // Long names are cut to one ellipsized line.
        Text(
            text = contract.name,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.rowTitle,
            color = themedColor(GrayPalette.primaryText, GrayPalette.primaryTextDark),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Without a percentage, both the spacer and the button are left out, and the row shows
        // only the avatar and the name.
        if (percentageText != null) {
            HorizontalSpacer(16)
            PredictionVoteButton(percentageText, color, onClick = castVote)
        }
    }
}
