/*
 * Builds a fixed, in-memory set of prediction-market data inside a Kotlin object: categories,
 * events with their contracts, orders, positions derived from orders, a portfolio summary and
 * social statuses tied to events. The properties initialize once, top to bottom, the first time
 * the object is touched. Later lists read earlier ones: events filter contracts, positions convert
 * orders through toPositionOrder, and statuses look events up by id. Every lookup matches exact
 * string ids and ends in !!, so a renamed or missing id throws during that first initialization.
 * All relative times come from Timestamp.now() at that moment.
 */
package app.predictions3

import app.time.Timestamp
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionOrder
import com.torletor.core.data.models.predictions.PredictionPortfolio
import com.torletor.core.data.models.predictions.PredictionPosition
import com.torletor.core.data.models.predictions.PredictionPositionOrder
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.data.models.predictions.PredictionSubCategory

/**
 * Kotlin initializes this object on first access and runs the property initializers in the order
 * written. A property read before its own initializer has run is still null, so events must stay
 * below contracts, positions below orders, and statuses below events. The private function
 * toPositionOrder can sit anywhere because it reads no object state. The lists are built with
 * listOf, so callers get read-only List views that are built once and never rebuilt.
 */
object PredictionCatalog {
    /**
     * Only the sports entry carries a category label and sub-categories. The others pass
     * emptyList() and leave category at the constructor's default, which the named arguments
     * allow. Ids here are lowercase keys that match the category strings on the events below
     * ("sports", "elections", "financials", "economics"), and no event uses "trending".
     * Sub-category names are display text such as "College Football", while events carry lowercase
     * subCategory keys such as "college_football", so the two are not equal as strings. The first
     * sub-category, like its parent, also sets category.
     */
    val categories: List<PredictionCategory> = listOf(
        PredictionCategory(
            id = "trending",
            name = "Trending",
            description = "Trending prediction markets",
            subCategories = emptyList()
        ),
        PredictionCategory(
            id = "sports",
            name = "Sports",
            category = "Sports & Games",
            description = "Sports events and outcomes",
            subCategories = listOf(
                PredictionSubCategory(
                    name = "All Sports",
                    category = "All Sports & Games",
                    description = "All sports predictions"
                ),
                PredictionSubCategory(name = "NFL", description = "National Football League"),
                PredictionSubCategory(name = "College Football", description = "College football predictions"),
                PredictionSubCategory(name = "MLB", description = "Major League Baseball"),
                PredictionSubCategory(name = "EPL", description = "English Premier League"),
                PredictionSubCategory(name = "MLS", description = "Major League Soccer"),
                PredictionSubCategory(name = "Golf", description = "Golf tournaments and predictions"),
                PredictionSubCategory(name = "Formula 1", description = "Formula 1 racing")
            )
        ),
        PredictionCategory(
            id = "financials",
            name = "Financials",
            description = "Financial markets and predictions",
            subCategories = emptyList()
        ),
        PredictionCategory(
            id = "elections",
            name = "Elections",
            description = "Political elections and campaigns",
            subCategories = emptyList()
        ),
        PredictionCategory(
            id = "economics",
            name = "Economics",
            description = "Economic indicators and trends",
            subCategories = emptyList()
        )
    )

    /**
     * These are positional rows. The events list groups them by matching each contract's eventId
     * to its own id, so a contract joins an event only if that string matches exactly. A row whose
     * event string matches no event is left out of every event. Within each row the fourth and
     * fifth strings sum to 1.00, and the seventh is the fourth times 100, e.g. "0.55", "0.45",
     * "55" for the home side of event_epl_2. These are stored as strings and nothing here
     * recomputes them, so keep all three in step when editing. Match rows come as home and away,
     * plus a draw row for the epl and mls events.
     */
    private val contracts = listOf(
        // Elections contracts
        PredictionContract("contract_1", "Trump wins 2024", "event_1", "0.65", "0.35", "active", "65", null, null),
        PredictionContract("contract_2", "Biden wins 2024", "event_1", "0.35", "0.65", "active", "35", null, null),
        PredictionContract("contract_5", "DeSantis wins 2024", "event_4", "0.22", "0.78", "active", "22", null, null),
        PredictionContract("contract_6", "Haley wins 2024", "event_4", "0.18", "0.82", "active", "18", null, null),
        PredictionContract("contract_7", "Newsom wins 2024", "event_5", "0.12", "0.88", "active", "12", null, null),
        // EPL matches
        PredictionContract("contract_epl_1_home", "Leeds United", "event_epl_1", "0.50", "0.50", "active", "50", null, null),
        PredictionContract("contract_epl_1_draw", "Draw", "event_epl_1", "0.50", "0.50", "active", "50", null, null),
        PredictionContract("contract_epl_1_away", "Manchester United", "event_epl_1", "0.50", "0.50", "active", "50", null, null),
        PredictionContract("contract_epl_2_home", "Arsenal", "event_epl_2", "0.55", "0.45", "active", "55", null, null),
        PredictionContract("contract_epl_2_draw", "Draw", "event_epl_2", "0.50", "0.50", "active", "50", null, null),
        PredictionContract("contract_epl_2_away", "Chelsea", "event_epl_2", "0.45", "0.55", "active", "45", null, null),
        PredictionContract("contract_epl_3_home", "Liverpool", "event_epl_3", "0.60", "0.40", "active", "60", null, null),
        PredictionContract("contract_epl_3_draw", "Draw", "event_epl_3", "0.50", "0.50", "active", "50", null, null),
        PredictionContract("contract_epl_3_away", "Tottenham", "event_epl_3", "0.40", "0.60", "active", "40", null, null),
        // NFL matches
        PredictionContract("contract_nfl_1_home", "Chargers", "event_nfl_1", "0.50", "0.50", "active", "50", null, null),
        PredictionContract("contract_nfl_1_away", "Ravens", "event_nfl_1", "0.50", "0.50", "active", "50", null, null),
        PredictionContract("contract_nfl_2_home", "Chiefs", "event_nfl_2", "0.58", "0.42", "active", "58", null, null),
        PredictionContract("contract_nfl_2_away", "Bills", "event_nfl_2", "0.42", "0.58", "active", "42", null, null),
        PredictionContract("contract_nfl_3_home", "49ers", "event_nfl_3", "0.62", "0.38", "active", "62", null, null),
        PredictionContract("contract_nfl_3_away", "Cowboys", "event_nfl_3", "0.38", "0.62", "active", "38", null, null),
        PredictionContract("contract_nfl_4_home", "Eagles", "event_nfl_4", "0.54", "0.46", "active", "54", null, null),
        PredictionContract("contract_nfl_4_away", "Dolphins", "event_nfl_4", "0.46", "0.54", "active", "46", null, null),
        // MLB matches
        PredictionContract("contract_mlb_1_home", "Yankees", "event_mlb_1", "0.56", "0.44", "active", "56", null, null),
        PredictionContract("contract_mlb_1_away", "Red Sox", "event_mlb_1", "0.44", "0.56", "active", "44", null, null),
        PredictionContract("contract_mlb_2_home", "Dodgers", "event_mlb_2", "0.60", "0.40", "active", "60", null, null),
        PredictionContract("contract_mlb_2_away", "Giants", "event_mlb_2", "0.40", "0.60", "active", "40", null, null),
        PredictionContract("contract_mlb_3_home", "Braves", "event_mlb_3", "0.58", "0.42", "active", "58", null, null),
        PredictionContract("contract_mlb_3_away", "Mets", "event_mlb_3", "0.42", "0.58", "active", "42", null, null),
        // College Football matches
        PredictionContract("contract_cfb_1_home", "Georgia", "event_cfb_1", "0.65", "0.35", "active", "65", null, null),
        PredictionContract("contract_cfb_1_away", "Alabama", "event_cfb_1", "0.35", "0.65", "active", "35", null, null),
        PredictionContract("contract_cfb_2_home", "Ohio State", "event_cfb_2", "0.62", "0.38", "active", "62", null, null),
        PredictionContract("contract_cfb_2_away", "Michigan", "event_cfb_2", "0.38", "0.62", "active", "38", null, null),
        // MLS matches
        PredictionContract("contract_mls_1_home", "Inter Miami", "event_mls_1", "0.58", "0.42", "active", "58", null, null),
        PredictionContract("contract_mls_1_draw", "Draw", "event_mls_1", "0.50", "0.50", "active", "50", null, null),
        PredictionContract("contract_mls_1_away", "LA Galaxy", "event_mls_1", "0.42", "0.58", "active", "42", null, null),
        // Financials contracts
        PredictionContract("contract_22", "Apple reaches $4T market cap", "event_20", "0.48", "0.52", "active", "48", null, null),
        PredictionContract("contract_23", "Tesla stock hits $300", "event_21", "0.35", "0.65", "active", "35", null, null),
        PredictionContract("contract_24", "NVIDIA splits stock in 2024", "event_22", "0.58", "0.42", "active", "58", null, null),
        // Economics contracts
        PredictionContract("contract_25", "BTC reaches $100K", "event_23", "0.38", "0.62", "active", "38", null, null),
        PredictionContract("contract_26", "ETH ETF approved", "event_24", "0.72", "0.28", "active", "72", null, null),
        PredictionContract("contract_27", "S&P 500 hits 5000", "event_25", "0.64", "0.36", "active", "64", null, null),
        PredictionContract("contract_28", "Fed cuts rates 3+ times in 2024", "event_26", "0.41", "0.59", "active", "41", null, null)
    )

    /**
     * Each event's contracts list is the subset of contracts whose eventId equals the event's id,
     * kept in the order the contracts appear. For example, event_epl_1 gets three rows and
     * event_nfl_1 gets two. The lowercase id is what orders and statuses refer to; eventId is a
     * separate uppercase code. Each startTime is Timestamp.now() plus a day offset from 1 to 12,
     * evaluated once while the object initializes, so it stays fixed from then on. Sports events
     * have type "match" and a subCategory key; the rest have type "future" and an empty
     * subCategory.
     */
    val events: List<PredictionEvent> = listOf(
        PredictionEvent(
            id = "event_1",
            eventId = "ELECTION1",
            title = "2024 Presidential Election",
            startTime = Timestamp.now().plusDays(12), // 12 days from now
            type = "future",
            category = "elections",
            subCategory = "",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_1" },
            details = null
        ),
        PredictionEvent(
            id = "event_4",
            eventId = "ELECTION4",
            title = "2024 Republican Nomination",
            startTime = Timestamp.now().plusDays(10), // 10 days from now
            type = "future",
            category = "elections",
            subCategory = "",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_4" },
            details = null
        ),
        PredictionEvent(
            id = "event_5",
            eventId = "ELECTION5",
            title = "2024 Democratic Nomination",
            startTime = Timestamp.now().plusDays(10), // 10 days from now
            type = "future",
            category = "elections",
            subCategory = "",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_5" },
            details = null
        ),
        PredictionEvent(
            id = "event_epl_1",
            eventId = "EPL1",
            title = "Leeds United vs Manchester United",
            startTime = Timestamp.now().plusDays(1), // 1 day from now
            type = "match",
            category = "sports",
            subCategory = "epl",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_epl_1" },
            details = null
        ),
        PredictionEvent(
            id = "event_epl_2",
            eventId = "EPL2",
            title = "Arsenal vs Chelsea",
            startTime = Timestamp.now().plusDays(1), // 1 day from now
            type = "match",
            category = "sports",
            subCategory = "epl",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_epl_2" },
            details = null
        ),
        PredictionEvent(
            id = "event_epl_3",
            eventId = "EPL3",
            title = "Liverpool vs Tottenham",
            startTime = Timestamp.now().plusDays(1), // 1 day from now
            type = "match",
            category = "sports",
            subCategory = "epl",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_epl_3" },
            details = null
        ),
        PredictionEvent(
            id = "event_nfl_1",
            eventId = "NFL1",
            title = "Chargers vs Ravens",
            startTime = Timestamp.now().plusDays(2), // 2 days from now
            type = "match",
            category = "sports",
            subCategory = "nfl",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_nfl_1" },
            details = null
        ),
        PredictionEvent(
            id = "event_nfl_2",
            eventId = "NFL2",
            title = "Chiefs vs Bills",
            startTime = Timestamp.now().plusDays(2), // 2 days from now
            type = "match",
            category = "sports",
            subCategory = "nfl",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_nfl_2" },
            details = null
        ),
        PredictionEvent(
            id = "event_nfl_3",
            eventId = "NFL3",
            title = "49ers vs Cowboys",
            startTime = Timestamp.now().plusDays(2), // 2 days from now
            type = "match",
            category = "sports",
            subCategory = "nfl",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_nfl_3" },
            details = null
        ),
        PredictionEvent(
            id = "event_nfl_4",
            eventId = "NFL4",
            title = "Eagles vs Dolphins",
            startTime = Timestamp.now().plusDays(2), // 2 days from now
            type = "match",
            category = "sports",
            subCategory = "nfl",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_nfl_4" },
            details = null
        ),
        PredictionEvent(
            id = "event_mlb_1",
            eventId = "MLB1",
            title = "Yankees vs Red Sox",
            startTime = Timestamp.now().plusDays(3), // 3 days from now
            type = "match",
            category = "sports",
            subCategory = "mlb",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_mlb_1" },
            details = null
        ),
        PredictionEvent(
            id = "event_mlb_2",
            eventId = "MLB2",
            title = "Dodgers vs Giants",
            startTime = Timestamp.now().plusDays(3), // 3 days from now
            type = "match",
            category = "sports",
            subCategory = "mlb",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_mlb_2" },
            details = null
        ),
        PredictionEvent(
            id = "event_mlb_3",
            eventId = "MLB3",
            title = "Braves vs Mets",
            startTime = Timestamp.now().plusDays(3), // 3 days from now
            type = "match",
            category = "sports",
            subCategory = "mlb",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_mlb_3" },
            details = null
        ),
        PredictionEvent(
            id = "event_cfb_1",
            eventId = "CFB1",
            title = "Georgia vs Alabama",
            startTime = Timestamp.now().plusDays(4), // 4 days from now
            type = "match",
            category = "sports",
            subCategory = "college_football",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_cfb_1" },
            details = null
        ),
        PredictionEvent(
            id = "event_cfb_2",
            eventId = "CFB2",
            title = "Ohio State vs Michigan",
            startTime = Timestamp.now().plusDays(4), // 4 days from now
            type = "match",
            category = "sports",
            subCategory = "college_football",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_cfb_2" },
            details = null
        ),
        PredictionEvent(
            id = "event_mls_1",
            eventId = "MLS1",
            title = "Inter Miami vs LA Galaxy",
            startTime = Timestamp.now().plusDays(5), // 5 days from now
            type = "match",
            category = "sports",
            subCategory = "mls",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_mls_1" },
            details = null
        ),
        PredictionEvent(
            id = "event_20",
            eventId = "AAPL4T",
            title = "Will Apple reach $4 trillion market cap in 2024?",
            startTime = Timestamp.now().plusDays(8), // 8 days from now
            type = "future",
            category = "financials",
            subCategory = "",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_20" },
            details = null
        ),
        PredictionEvent(
            id = "event_21",
            eventId = "TSLA300",
            title = "Will Tesla stock hit $300 this year?",
            startTime = Timestamp.now().plusDays(6), // 6 days from now
            type = "future",
            category = "financials",
            subCategory = "",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_21" },
            details = null
        ),
        PredictionEvent(
            id = "event_22",
            eventId = "NVDASPLIT",
            title = "Will NVIDIA announce a stock split in 2024?",
            startTime = Timestamp.now().plusDays(9), // 9 days from now
            type = "future",
            category = "financials",
            subCategory = "",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_22" },
            details = null
        ),
        PredictionEvent(
            id = "event_23",
            eventId = "BTC100K",
            title = "Will Bitcoin reach $100K by end of year?",
            startTime = Timestamp.now().plusDays(1), // 1 day from now
            type = "future",
            category = "economics",
            subCategory = "",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_23" },
            details = null
        ),
        PredictionEvent(
            id = "event_24",
            eventId = "ETHETF",
            title = "Will Ethereum ETF be approved in 2024?",
            startTime = Timestamp.now().plusDays(7), // 7 days from now
            type = "future",
            category = "economics",
            subCategory = "",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_24" },
            details = null
        ),
        PredictionEvent(
            id = "event_25",
            eventId = "SP5000",
            title = "Will S&P 500 reach 5000 this year?",
            startTime = Timestamp.now().plusDays(6), // 6 days from now
            type = "future",
            category = "economics",
            subCategory = "",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_25" },
            details = null
        ),
        PredictionEvent(
            id = "event_26",
            eventId = "FEDCUTS",
            title = "Will the Fed cut rates 3 or more times in 2024?",
            startTime = Timestamp.now().plusDays(11), // 11 days from now
            type = "future",
            category = "economics",
            subCategory = "",
            status = "active",
            contracts = contracts.filter { it.eventId == "event_26" },
            details = null
        )
    )

    /**
     * Amounts are in hundredths, which is what toPositionOrder expects. For order_1, quantity 100
     * at price 50.0 gives costBasis 5000.0, and its payout of 10000.0 becomes 100.0 after
     * conversion. Each order's eventId and contractId repeat ids from events and contracts.
     * eventTitle and contractTitle are plain text set here, not read from those lists, so editing
     * an event or contract does not change them. Only order_3 sets closingChance and realizedPnl;
     * the others rely on the constructor defaults for those named parameters. orderDate is the
     * string form of Timestamp.now() shifted back 0 to 5 days, fixed at initialization.
     */
    private val orders: List<PredictionOrder> = listOf(
        PredictionOrder(
            id = "order_1",
            status = "active",
            eventId = "event_epl_1",
            eventTitle = "Leeds United vs Manchester United",
            price = 50.0,
            costBasis = 5000.0,
            side = "BUY",
            contractId = "contract_epl_1_home",
            contractTitle = "Leeds United",
            quantity = 100.0,
            previousChance = 48.0,
            currentChance = 50.0,
            currentValue = 5125.0,
            orderDate = Timestamp.now().minusDays(2).toString(), // 2 days ago
            payout = 10000.0,
            unrealizedPnl = 5125.0,
        ),
        PredictionOrder(
            id = "order_2",
            status = "pending",
            eventId = "event_nfl_1",
            eventTitle = "Chargers vs Ravens",
            price = 50.0,
            costBasis = 2500.0,
            side = "BUY",
            contractId = "contract_nfl_1_home",
            contractTitle = "Chargers",
            quantity = 50.0,
            previousChance = 52.0,
            currentChance = 50.0,
            currentValue = 2425.0,
            orderDate = Timestamp.now().toString(), // Today
            payout = 5000.0,
            unrealizedPnl = 2425.0,
        ),
        PredictionOrder(
            id = "order_3",
            status = "closed",
            eventId = "event_23",
            eventTitle = "Will Bitcoin reach $100K by end of year?",
            price = 38.0,
            costBasis = 2850.0,
            side = "SELL",
            contractId = "contract_25",
            contractTitle = "BTC reaches $100K",
            quantity = 75.0,
            previousChance = 35.0,
            currentChance = 38.0,
            closingChance = 0.0,
            currentValue = 0.0,
            orderDate = Timestamp.now().minusDays(5).toString(), // 5 days ago
            payout = 0.0,
            realizedPnl = 3300.0,
            unrealizedPnl = 0.0,
        ),
        PredictionOrder(
            id = "order_4",
            status = "active",
            eventId = "event_1",
            eventTitle = "2024 Presidential Election",
            price = 76.0,
            costBasis = 1399.0,
            side = "BUY",
            contractId = "contract_1",
            contractTitle = "Donald J. Trump",
            quantity = 1.0,
            previousChance = 75.0,
            currentChance = 76.0,
            currentValue = 1399.0,
            orderDate = Timestamp.now().minusDays(1).toString(), // 1 day ago
            payout = 10000.0,
            unrealizedPnl = 1399.0,
        ),
        PredictionOrder(
            id = "order_5",
            status = "active",
            eventId = "event_epl_2",
            eventTitle = "Arsenal vs Chelsea",
            price = 55.0,
            costBasis = 3250.0,
            side = "SELL",
            contractId = "contract_epl_2_home",
            contractTitle = "Arsenal",
            quantity = 65.0,
            previousChance = 53.0,
            currentChance = 55.0,
            currentValue = 3461.0,
            orderDate = Timestamp.now().minusDays(3).toString(), // 3 days ago
            payout = 6500.0,
            unrealizedPnl = 3461.0,
        )
    )

    /**
     * Each position wraps exactly one order, found by id and converted with toPositionOrder. If
     * that id is missing, firstOrNull followed by !! throws a NullPointerException during
     * initialization, and on the JVM this fails the whole object's initialization. previousOdds,
     * currentOdds, contractCount and pnl are literals written here, not derived from the wrapped
     * order, so editing an order leaves them unchanged. For position_1, the wrapped order's
     * previousChance of 48.0 converts to 0.48, while previousOdds stays 0.45. Odds here are
     * fractions between 0 and 1, the same scale the converted chances use.
     */
    private val positions: List<PredictionPosition> = listOf(
        PredictionPosition(
            id = "position_1",
            eventTitle = "Leeds United vs Manchester United",
            contractTitle = "Leeds United",
            side = "BUY",
            previousOdds = 0.45,
            currentOdds = 0.5,
            status = "active",
            contractCount = 100.0,
            pnl = 1.25,
            orders = listOf(toPositionOrder(orders.firstOrNull { it.id == "order_1" }!!)),
        ),
        PredictionPosition(
            id = "position_2",
            eventTitle = "Chargers vs Ravens",
            contractTitle = "Chargers",
            side = "BUY",
            previousOdds = 0.48,
            currentOdds = 0.5,
            status = "pending",
            contractCount = 50.0,
            pnl = -0.75,
            orders = listOf(toPositionOrder(orders.firstOrNull { it.id == "order_2" }!!)),
        ),

        PredictionPosition(
            id = "position_3",
            eventTitle = "2024 Presidential Election",
            contractTitle = "Donald J. Trump",
            side = "BUY",
            previousOdds = 0.75,
            currentOdds = 0.76,
            status = "active",
            contractCount = 1.0,
            pnl = 0.0,
            orders = listOf(toPositionOrder(orders.firstOrNull { it.id == "order_4" }!!)),
        ),
        PredictionPosition(
            id = "position_4",
            eventTitle = "Arsenal vs Chelsea",
            contractTitle = "Arsenal",
            side = "SELL",
            previousOdds = 0.53,
            currentOdds = 0.55,
            status = "active",
            contractCount = 65.0,
            pnl = 2.11,
            orders = listOf(toPositionOrder(orders.firstOrNull { it.id == "order_5" }!!)),
        ),
    )

    /**
     * All values are strings, and none is computed from the orders or positions above. The unnamed
     * "7500.00" is allowed among named arguments only because Kotlin accepts a positional argument
     * after named ones when it sits in its own parameter slot, here the fifth. Reordering the
     * arguments before it, or changing the constructor's parameter order, either breaks
     * compilation or assigns the value to a different parameter of the same type.
     */
    val portfolio = PredictionPortfolio(
        value = "10000.00",
        accuracy = "5.2",
        trend = "up",
        trueStreak = "5",
        "7500.00",
        currentOdds = "65",
    )

    // Orders store prices and amounts in hundredths; position orders use whole units
    private fun toPositionOrder(order: PredictionOrder): PredictionPositionOrder{
        return PredictionPositionOrder(
            id = order.id,
            status = "FILLED",
            eventId = order.eventId,
            eventTitle = order.eventTitle,
            price = order.price?.toDouble()?.div(100.0),
            costBasis = order.costBasis?.toDouble()?.div(100.0),
            side = order.side,
            contractId = order.contractId,
            contractTitle = order.contractTitle,
            quantity = order.quantity,
            previousChance = order.previousChance?.toDouble()?.div(100.0),
            currentChance = order.currentChance?.toDouble()?.div(100.0),
            currentValue = order.currentValue?.toDouble()?.div(100.0),
            orderDate = order.orderDate,
            payout = order.payout?.toDouble()?.div(100.0),
        )
    }

    /**
     * Each status points to an event looked up by id with firstOrNull and !!, so every id here
     * must exist in events or initialization fails. The status_trending entries pass the found
     * event through withTrendingCategory() and store what it returns; the plain entries store the
     * event from events as is. The same event can back several statuses: event_mls_1 appears twice
     * among the trending entries, and event_23 appears in both groups. link and buildUrl follow
     * two path patterns on the same host, each ending in the status id, and isLiked starts false
     * on every entry.
     */
    val statuses = listOf(
        PredictionStatus(
            id = "status_elections_1",
            likes = 1245,
            comments = 5234,
            link = "https://social.example/users/politicalinsider/statuses/status_elections_1",
            buildUrl = "https://social.example/@politicalinsider/status_elections_1",
            isLiked = false,
            content = "Who will win the 2024 Presidential Election? The race is heating up! ",
            media = null,
            event = events.firstOrNull { it.id == "event_1" }!!
        ),
        PredictionStatus(
            id = "status_elections_2",
            likes = 892,
            comments = 3456,
            link = "https://social.example/users/gopreporter/statuses/status_elections_2",
            buildUrl = "https://social.example/@gopreporter/status_elections_2",
            isLiked = false,
            content = "2024 Republican Primary is heating up! Who's your pick for the nomination? ",
            media = null,
            event = events.firstOrNull { it.id == "event_4" }!!
        ),
        PredictionStatus(
            id = "status_1",
            likes = 342,
            comments = 1285,
            link = "https://social.example/users/premierleaguefan/statuses/status_1",
            buildUrl = "https://social.example/@premierleaguefan/status_1",
            isLiked = false,
            content = "Leeds United vs Manchester United is going to be a great match! Who do you think will win?",
            media = null,
            event = events.firstOrNull { it.id == "event_epl_1" }!!
        ),
        PredictionStatus(
            id = "status_2",
            likes = 235,
            comments = 892,
            link = "https://social.example/users/eplfan/statuses/status_2",
            buildUrl = "https://social.example/@eplfan/status_2",
            isLiked = false,
            content = "Arsenal vs Chelsea is going to be an intense match! Who's your pick?",
            media = null,
            event = events.firstOrNull { it.id == "event_epl_2" }!!
        ),
        PredictionStatus(
            id = "status_3",
            likes = 198,
            comments = 934,
            link = "https://social.example/users/nflfan/statuses/status_3",
            buildUrl = "https://social.example/@nflfan/status_3",
            isLiked = false,
            content = "Chargers vs Ravens is going to be a great game! Who do you think will win?",
            media = null,
            event = events.firstOrNull { it.id == "event_nfl_1" }!!
        ),
        PredictionStatus(
            id = "status_4",
            likes = 176,
            comments = 845,
            link = "https://social.example/users/nflnews/statuses/status_4",
            buildUrl = "https://social.example/@nflnews/status_4",
            isLiked = false,
            content = "Chiefs vs Bills is going to be an exciting match! Who's your pick?",
            media = null,
            event = events.firstOrNull { it.id == "event_nfl_2" }!!
        ),
        PredictionStatus(
            id = "status_5",
            likes = 267,
            comments = 1178,
            link = "https://social.example/users/mlbfan/statuses/status_5",
            buildUrl = "https://social.example/@mlbfan/status_5",
            isLiked = false,
            content = "Yankees vs Red Sox is going to be a great game! Who do you think will win?",
            media = null,
            event = events.firstOrNull { it.id == "event_mlb_1" }!!
        ),
        PredictionStatus(
            id = "status_6",
            likes = 234,
            comments = 1089,
            link = "https://social.example/users/dodgersfan/statuses/status_6",
            buildUrl = "https://social.example/@dodgersfan/status_6",
            isLiked = false,
            content = "Dodgers vs Giants is going to be an intense match! Who's your pick?",
            media = null,
            event = events.firstOrNull { it.id == "event_mlb_2" }!!
        ),
        PredictionStatus(
            id = "status_7",
            likes = 523,
            comments = 2467,
            link = "https://social.example/users/techinvestor/statuses/status_7",
            buildUrl = "https://social.example/@techinvestor/status_7",
            isLiked = false,
            content = "Apple on track to become first $4 trillion company. Historic milestone incoming?",
            media = null,
            event = events.firstOrNull { it.id == "event_20" }!!
        ),
        PredictionStatus(
            id = "status_8",
            likes = 412,
            comments = 1934,
            link = "https://social.example/users/teslabull/statuses/status_8",
            buildUrl = "https://social.example/@teslabull/status_8",
            isLiked = false,
            content = "Tesla hitting new production records. $300 stock price in sight?",
            media = null,
            event = events.firstOrNull { it.id == "event_21" }!!
        ),
        PredictionStatus(
            id = "status_9",
            likes = 389,
            comments = 1823,
            link = "https://social.example/users/aichipinvestor/statuses/status_9",
            buildUrl = "https://social.example/@aichipinvestor/status_9",
            isLiked = false,
            content = "NVIDIA's AI dominance continues. Stock split announcement coming?",
            media = null,
            event = events.firstOrNull { it.id == "event_22" }!!
        ),
        PredictionStatus(
            id = "status_10",
            likes = 891,
            comments = 4287,
            link = "https://social.example/users/cryptotrader/statuses/status_10",
            buildUrl = "https://social.example/@cryptotrader/status_10",
            isLiked = false,
            content = "Crypto markets heating up! Bitcoin pushing towards new all-time highs. Will we see $100K by year end?",
            media = null,
            event = events.firstOrNull { it.id == "event_23" }!!
        ),
        PredictionStatus(
            id = "status_11",
            likes = 667,
            comments = 3198,
            link = "https://social.example/users/ethinvestor/statuses/status_11",
            buildUrl = "https://social.example/@ethinvestor/status_11",
            isLiked = false,
            content = "Ethereum ETF approval looking more likely. This could be huge for crypto adoption!",
            media = null,
            event = events.firstOrNull { it.id == "event_24" }!!
        ),
        PredictionStatus(
            id = "status_12",
            likes = 534,
            comments = 2474,
            link = "https://social.example/users/wallstreetpro/statuses/status_12",
            buildUrl = "https://social.example/@wallstreetpro/status_12",
            isLiked = false,
            content = "S&P 500 on a tear! 5000 milestone in sight. Are we in for a historic bull run?",
            media = null,
            event = events.firstOrNull { it.id == "event_25" }!!
        ),
        PredictionStatus(
            id = "status_13",
            likes = 445,
            comments = 2156,
            link = "https://social.example/users/fedwatcher/statuses/status_13",
            buildUrl = "https://social.example/@fedwatcher/status_13",
            isLiked = false,
            content = "Fed signaling multiple rate cuts this year. Markets pricing in 3+ cuts. What's your prediction?",
            media = null,
            event = events.firstOrNull { it.id == "event_26" }!!
        ),
        PredictionStatus(
            id = "status_trending_1",
            likes = 891,
            comments = 4287,
            link = "https://social.example/users/cryptotrader/statuses/status_trending_1",
            buildUrl = "https://social.example/@cryptotrader/status_trending_1",
            isLiked = false,
            content = " TRENDING: Bitcoin pushing towards new all-time highs. Will we see $100K by year end? ",
            media = null,
            event = events.firstOrNull { it.id == "event_23" }!!.withTrendingCategory()
        ),
        PredictionStatus(
            id = "status_trending_2",
            likes = 523,
            comments = 2467,
            link = "https://social.example/users/techinvestor/statuses/status_trending_2",
            buildUrl = "https://social.example/@techinvestor/status_trending_2",
            isLiked = false,
            content = " TRENDING: Apple on track to become first $4 trillion company. Historic milestone incoming? ",
            media = null,
            event = events.firstOrNull { it.id == "event_20" }!!.withTrendingCategory()
        ),
        PredictionStatus(
            id = "status_trending_3",
            likes = 478,
            comments = 2156,
            link = "https://social.example/users/soccerfan/statuses/status_trending_3",
            buildUrl = "https://social.example/@soccerfan/status_trending_3",
            isLiked = false,
            content = " TRENDING: Inter Miami vs LA Galaxy is going to be a great match! Who do you think will win? ",
            media = null,
            event = events.firstOrNull { it.id == "event_mls_1" }!!.withTrendingCategory()
        ),
        PredictionStatus(
            id = "status_trending_4",
            likes = 456,
            comments = 2034,
            link = "https://social.example/users/sportsfan/statuses/status_trending_4",
            buildUrl = "https://social.example/@sportsfan/status_trending_4",
            isLiked = false,
            content = " TRENDING: Chargers vs Ravens is going to be a great game! Who do you think will win? ",
            media = null,
            event = events.firstOrNull { it.id == "event_nfl_1" }!!.withTrendingCategory()
        ),
        PredictionStatus(
            id = "status_trending_5",
            likes = 445,
            comments = 2156,
            link = "https://social.example/users/fedwatcher/statuses/status_trending_5",
            buildUrl = "https://social.example/@fedwatcher/status_trending_5",
            isLiked = false,
            content = " TRENDING: Fed signaling multiple rate cuts this year. Markets pricing in 3+ cuts. What's your prediction? ",
            media = null,
            event = events.firstOrNull { it.id == "event_26" }!!.withTrendingCategory()
        ),
        PredictionStatus(
            id = "status_trending_6",
            likes = 412,
            comments = 1934,
            link = "https://social.example/users/teslabull/statuses/status_trending_6",
            buildUrl = "https://social.example/@teslabull/status_trending_6",
            isLiked = false,
            content = " TRENDING: Tesla hitting new production records. $300 stock price in sight? ",
            media = null,
            event = events.firstOrNull { it.id == "event_21" }!!.withTrendingCategory()
        ),
        PredictionStatus(
            id = "status_trending_7",
            likes = 387,
            comments = 1789,
            link = "https://social.example/users/mlsfan/statuses/status_trending_7",
            buildUrl = "https://social.example/@mlsfan/status_trending_7",
            isLiked = false,
            content = " TRENDING: Inter Miami vs LA Galaxy is going to be a great match! Who do you think will win? ",
            media = null,
            event = events.firstOrNull { it.id == "event_mls_1" }!!.withTrendingCategory()
        ),
        PredictionStatus(
            id = "status_trending_8",
            likes = 344,
            comments = 1567,
            link = "https://social.example/users/nflinsider/statuses/status_trending_8",
            buildUrl = "https://social.example/@nflinsider/status_trending_8",
            isLiked = false,
            content = " TRENDING: Chiefs vs Bills is going to be an exciting match! Who's your pick? ",
            media = null,
            event = events.firstOrNull { it.id == "event_nfl_2" }!!.withTrendingCategory()
        ),
        PredictionStatus(
            id = "status_trending_9",
            likes = 342,
            comments = 1285,
            link = "https://social.example/users/politicalinsider/statuses/status_trending_9",
            buildUrl = "https://social.example/@politicalinsider/status_trending_9",
            isLiked = false,
            content = " TRENDING: Who will win the 2024 Presidential Election? The race is heating up! ",
            media = null,
            event = events.firstOrNull { it.id == "event_1" }!!.withTrendingCategory()
        ),
        PredictionStatus(
            id = "status_trending_10",
            likes = 667,
            comments = 3198,
            link = "https://social.example/users/ethinvestor/statuses/status_trending_10",
            buildUrl = "https://social.example/@ethinvestor/status_trending_10",
            isLiked = false,
            content = " TRENDING: Ethereum ETF approval looking more likely. This could be huge for crypto! ",
            media = null,
            event = events.firstOrNull { it.id == "event_24" }!!.withTrendingCategory()
        )
    )
}
