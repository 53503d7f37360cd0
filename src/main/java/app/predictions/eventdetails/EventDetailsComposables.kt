/*
 * Provides the event details screen's navigation entry points and a set of fixed UI states that
 * draw the screen without live data. The route composable gets an EventDetailsViewModel from Hilt
 * and passes it to EventDetailsScreen.Screen. Every other composable builds an EventDetailsUiState
 * by hand and passes it straight to EventDetailsScreen.ScreenContent, with no view model involved.
 * Each composable also has a function-typed property that wraps it, so it can be passed around as
 * a composable value. The sample states share the helpers getTimePeriods and getMarketTimeline,
 * and they run them again each time their composable body runs.
 */
package app.predictions.eventdetails

import I.y_2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import app.dispatch.ac.SportingEvent

import app.theme2.GrayPalette

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.predictions.GameFighter
import com.torletor.core.data.models.predictions.GamePlayer
import com.torletor.core.data.models.predictions.GameTeam
import com.torletor.core.data.models.predictions.GolfLeaderboardEntry
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.SportingEventData.GolfEventData
import com.torletor.core.data.models.predictions.SportingEventData.MMAFightData
import com.torletor.core.data.models.predictions.SportingEventData.TeamGameData
import com.torletor.core.data.models.predictions.SportingEventData.TennisMatchData

import com.torletor.core.ui.common.components.basic.TopBarTitle

import k0.m_2

import theme.ThemeColors

/**
 * Composable lambdas and preview states for the event details screen.
 */
object EventDetailsComposables {

    /**
     * Shows a string resource as the top bar title. The scope argument exists only so the function
     * fits the one-argument lambda type below; the body never reads it.
     */
    @Composable
    fun topAppBarTitle(scope: y_2) { TopBarTitle(stringResource(2131887353)) }

    /**
     * Wraps topAppBarTitle as a value for APIs that take the title as a composable lambda with one
     * argument.
     */
    val titleLambda: @Composable (y_2) -> Unit = { scope -> topAppBarTitle(scope) }

    /**
     * Neither the animation scope nor the back stack entry is read here. hiltViewModel resolves
     * the view model from the current ViewModelStoreOwner, so the same instance is reused across
     * recompositions for as long as that owner lives.
     */
    @Composable
    fun routeScreen(scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        val vm = hiltViewModel<EventDetailsViewModel>()
        // Screen takes the live view model, while the sample composables below call ScreenContent
        // with a state they build themselves.
        EventDetailsScreen.Screen(viewModel = vm)
    }

    /**
     * Has the shape of a navigation destination's content, an AnimatedContentScope plus a
     * NavBackStackEntry, and forwards both arguments to routeScreen unchanged.
     */
    val routeLambda: @Composable (androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry) -> Unit =
        { scope, entry -> routeScreen(scope, entry) }

    /**
     * The null contentDescription marks the icon as decorative to accessibility services. The tint
     * comes from ThemeColors.select, which is given gray50 and gray800.
     */
    @Composable
    fun backIcon() { Icon(m_2.m(), contentDescription = null, tint = ThemeColors.select(GrayPalette.gray50, GrayPalette.gray800)) }

    val backIconLambda: @Composable () -> Unit = { backIcon() }

    /**
     * Error sample: loading is off and errorResId holds a string resource id, so the screen
     * receives the error as a resource rather than as text.
     */
    @Composable
    fun resourceState() {
        EventDetailsScreen.ScreenContent(uiState = EventDetailsUiState(isLoading = false, errorResId = 2131887347))
    }

    private val resourceStateLambda: @Composable () -> Unit = { resourceState() }

    /**
     * Sets isLoading to true and leaves every other field at its EventDetailsUiState default.
     */
    @Composable
    fun emptyState() {
        EventDetailsScreen.ScreenContent(uiState = EventDetailsUiState(isLoading = true))
    }

    private val emptyStateLambda: @Composable () -> Unit = { emptyState() }

    /**
     * Political market sample with selectedTab set to 1. It differs from presidentialWinnerAlt
     * only in that index, so the pair shows the same data under both tab values.
     */
    @Composable
    fun presidentialWinner() {
        val contracts = getPredictionContracts()
        // getTimePeriods() runs twice, and first() on the second result throws
        // NoSuchElementException if the helper returns an empty list. selectedTimePeriod equals
        // the first entry of timePeriods only if both calls return equal values.
        val state = EventDetailsUiState(
            isLoading = false,
            eventTitle = "2028 Presidential Winner",
            totalValue = "2 contracts - Open",
            timeSeriesData = getPresidentialOdds(),
            timePeriods = getTimePeriods(),
            selectedTimePeriod = getTimePeriods().first(),
            selectedTab = 1,
            marketTimeline = getMarketTimeline(),
            contracts = contracts,
            items = emptyList(),
            loadingState = LoadingState.SUCCEEDED
        )
        EventDetailsScreen.ScreenContent(uiState = state)
    }

    private val presidentialWinnerLambda: @Composable () -> Unit = { presidentialWinner() }

    @Composable
    fun presidentialWinnerAlt() {
        val contracts = getPredictionContracts()
        val state = EventDetailsUiState(
            isLoading = false,
            eventTitle = "2028 Presidential Winner",
            totalValue = "2 contracts - Open",
            timeSeriesData = getPresidentialOdds(),
            timePeriods = getTimePeriods(),
            selectedTimePeriod = getTimePeriods().first(),
            selectedTab = 0,
            marketTimeline = getMarketTimeline(),
            contracts = contracts,
            items = emptyList(),
            loadingState = LoadingState.SUCCEEDED
        )
        EventDetailsScreen.ScreenContent(uiState = state)
    }

    private val presidentialWinnerAltLambda: @Composable () -> Unit = { presidentialWinnerAlt() }

    /**
     * Team-game sample. The two contract prices are complements (0.55 + 0.45 = 1), marketPrice
     * holds the opposite side's price, and probability restates contractPrice as a percentage. All
     * of these values are strings, so nothing here checks that they add up.
     */
    @Composable
    fun nflGame() {
        val contracts = listOf(
            PredictionContract(
                id = "1",
                symbol = "Kansas City Chiefs",
                contractType = "1",
                contractPrice = "0.55",
                marketPrice = "0.45",
                status = "active",
                probability = "55%"
            ),
            PredictionContract(
                id = "2",
                symbol = "San Francisco 49ers",
                contractType = "1",
                contractPrice = "0.45",
                marketPrice = "0.55",
                status = "active",
                probability = "45%"
            )
        )
        // Unlike the political samples, this state sets eventType to "sports" and adds a
        // sportingEvent. Its TeamGameData is live with a 21 to 17 score, and each team carries two
        // hex colour strings and an abbreviation.
        val state = EventDetailsUiState(
            isLoading = false,
            eventTitle = "Chiefs vs 49ers - Super Bowl",
            eventType = "sports",
            totalValue = "2 contracts - Open",
            timeSeriesData = getSuperBowlOdds(),
            timePeriods = getTimePeriods(),
            selectedTimePeriod = getTimePeriods().first(),
            selectedTab = 1,
            marketTimeline = getMarketTimeline(),
            contracts = contracts,
            sportingEvent = SportingEvent(
                type = "NFL",
                data = TeamGameData(
                    statusText = "Q3 8:42",
                    period = "3rd Quarter",
                    isLive = true,
                    homeTeam = GameTeam(
                        name = "Kansas City Chiefs",
                        score = 21,
                        colors = listOf("#E31837", "#FFB612"),
                        abbreviation = "KC"
                    ),
                    awayTeam = GameTeam(
                        name = "San Francisco 49ers",
                        score = 17,
                        colors = listOf("#AA0000", "#B3995D"),
                        abbreviation = "SF"
                    )
                )
            ),
            items = emptyList(),
            loadingState = LoadingState.SUCCEEDED
        )
        EventDetailsScreen.ScreenContent(uiState = state)
    }

    private val nflGameLambda: @Composable () -> Unit = { nflGame() }

    /**
     * Fight sample built the same way as nflGame but with MMAFightData. Each GameFighter is given
     * a name, null for its second argument, and initials.
     */
    @Composable
    fun mmaFight() {
        val contracts = listOf(
            PredictionContract(id = "1", symbol = "Alex Pereira", contractType = "1", contractPrice = "0.60", marketPrice = "0.40", status = "active", probability = "60%"),
            PredictionContract(id = "2", symbol = "Israel Adesanya", contractType = "1", contractPrice = "0.40", marketPrice = "0.60", status = "active", probability = "40%")
        )
        // Prices 0.60 and 0.40 again sum to 1, and each contract's marketPrice equals the other
        // side's contractPrice.
        val state = EventDetailsUiState(
            isLoading = false, eventTitle = "Pereira vs Adesanya - UFC 300", eventType = "sports", totalValue = "2 contracts - Open",
            timeSeriesData = getUfcOdds(), timePeriods = getTimePeriods(), selectedTimePeriod = getTimePeriods().first(),
            selectedTab = 1, marketTimeline = getMarketTimeline(), contracts = contracts,
            sportingEvent = SportingEvent(type = "MMA", data = MMAFightData(round = "Main Event", isActive = true, event = "UFC 300",
                fighter1 = GameFighter("Alex Pereira", null, "AP"), fighter2 = GameFighter("Israel Adesanya", null, "IA"))),
            items = emptyList(), loadingState = LoadingState.SUCCEEDED
        )
        EventDetailsScreen.ScreenContent(uiState = state)
    }

    private val mmaFightLambda: @Composable () -> Unit = { mmaFight() }

    /**
     * Tennis sample whose prices follow the same complement rule (0.52 + 0.48 = 1).
     */
    @Composable
    fun tennisMatch() {
        val contracts = listOf(
            PredictionContract(id = "1", symbol = "Carlos Alcaraz", contractType = "1", contractPrice = "0.52", marketPrice = "0.48", status = "active", probability = "52%"),
            PredictionContract(id = "2", symbol = "Jannik Sinner", contractType = "1", contractPrice = "0.48", marketPrice = "0.52", status = "active", probability = "48%")
        )
        // Each GamePlayer is given a name, initials, a three-element Int list and one more Int.
        // servingPlayer takes an Int rather than a player reference.
        val state = EventDetailsUiState(
            isLoading = false, eventTitle = "Alcaraz vs Sinner - Wimbledon Final", eventType = "sports", totalValue = "2 contracts - Open",
            timeSeriesData = getTennisOdds(), timePeriods = getTimePeriods(), selectedTimePeriod = getTimePeriods().first(),
            selectedTab = 1, marketTimeline = getMarketTimeline(), contracts = contracts,
            sportingEvent = SportingEvent(type = "Tennis", data = TennisMatchData(currentSet = "3rd Set", isLive = true,
                tournament = "Wimbledon Final", player1 = GamePlayer("Carlos Alcaraz", "CA", listOf(6, 4, 3), 3),
                player2 = GamePlayer("Jannik Sinner", "JS", listOf(4, 6, 5), 5), servingPlayer = 3)),
            items = emptyList(), loadingState = LoadingState.SUCCEEDED
        )
        EventDetailsScreen.ScreenContent(uiState = state)
    }

    private val tennisMatchLambda: @Composable () -> Unit = { tennisMatch() }

    /**
     * Multi-outcome sample with five contracts, each priced at 0.50. Because every price is equal,
     * the prices here do not add up to 1 the way the two-way samples do. The "5 contracts" text in
     * totalValue matches the length of the list.
     */
    @Composable
    fun golfEvent() {
        val contracts = listOf(
            PredictionContract(id = "1", symbol = "S. Scheffler", contractType = "1", contractPrice = "0.50", marketPrice = "0.50", status = "active", probability = "50%"),
            PredictionContract(id = "2", symbol = "R. McIlroy", contractType = "1", contractPrice = "0.50", marketPrice = "0.50", status = "active", probability = "50%"),
            PredictionContract(id = "3", symbol = "X. Schauffele", contractType = "1", contractPrice = "0.50", marketPrice = "0.50", status = "active", probability = "50%"),
            PredictionContract(id = "4", symbol = "P. Cantlay", contractType = "1", contractPrice = "0.50", marketPrice = "0.50", status = "active", probability = "50%"),
            PredictionContract(id = "5", symbol = "V. Hovland", contractType = "1", contractPrice = "0.50", marketPrice = "0.50", status = "active", probability = "50%")
        )
        // The leaderboard lists the same five names in the same order as the contracts, and every
        // entry has the same two numbers (-3 and 17).
        val state = EventDetailsUiState(
            isLoading = false, eventTitle = "2026 British Open", eventType = "sports", totalValue = "5 contracts - Open",
            timeSeriesData = getGolfOdds(), timePeriods = getTimePeriods(), selectedTimePeriod = getTimePeriods().first(),
            selectedTab = 1, marketTimeline = getMarketTimeline(), contracts = contracts,
            sportingEvent = SportingEvent(type = "Golf", data = GolfEventData(roundInfo = "Rd. 2", tournamentName = "The Masters", isActive = true,
                leaderboard = listOf(
                    GolfLeaderboardEntry("S. Scheffler", -3, 17), GolfLeaderboardEntry("R. McIlroy", -3, 17),
                    GolfLeaderboardEntry("X. Schauffele", -3, 17), GolfLeaderboardEntry("P. Cantlay", -3, 17),
                    GolfLeaderboardEntry("V. Hovland", -3, 17)
                ), totalRounds = 20)),
            items = emptyList(), loadingState = LoadingState.SUCCEEDED
        )
        EventDetailsScreen.ScreenContent(uiState = state)
    }

    /**
     * Like the other private wrappers, this value can be reached only inside
     * EventDetailsComposables. The public wrappers are titleLambda, routeLambda and
     * backIconLambda.
     */
    private val golfEventLambda: @Composable () -> Unit = { golfEvent() }
}
