// Stand-in of the app's own server (no real one can be had): prediction markets (/api/v1/predictions/...).
// Markets are statuses (so replies and descendants use the same store) carrying one event with its
// contracts; prices are YES prices as fractions of a dollar ("0.35"). Each account has a trading
// cash balance and, per contract, a net position in YES shares (negative: NO shares). An order is
// filled at the market's price when it is first read (GET orders/{id}, the app polls it), or
// rejected when the cash does not cover it. The payment provider is a billing service the
// stand-in cannot reach: deposits, cards and refunds answer unpaid; only a test's own call
// (StubServer.fundPredictions) puts cash on an account.
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.util.WeakHashMap

class PredictionContractState(val id: String, val eventId: String, val title: String, var yes: BigDecimal) {
    /** (time, YES price) after each price change, oldest first. */
    val history = ArrayList<Pair<Instant, BigDecimal>>()
    var previous: BigDecimal = yes
}

class PredictionMarket(val status: Status, val eventId: String, val title: String, val category: String, val subcategory: String) {
    val contracts = ArrayList<PredictionContractState>()
    val watchers = LinkedHashSet<String>()
    /** The prediction group the market is posted in (its card names it; the group's profile lists its category's markets). */
    var group: Group? = null
}

class PredictionOrderState(val id: String, val account: Account, val contract: PredictionContractState, val side: String,
                           val quantity: BigDecimal, val at: Instant) {
    var status = "PENDING"
    var price: BigDecimal? = null
    var cost: BigDecimal = BigDecimal.ZERO
    var rejectReason: String? = null
}

class PredictionsState {
    /** (id, display name, subcategories as name -> display name). */
    val categories = ArrayList<Triple<String, String, Map<String, String>>>()
    val markets = LinkedHashMap<String, PredictionMarket>()
    val orders = LinkedHashMap<String, PredictionOrderState>()
    /** Trading cash by account id (dollars). */
    val cash = HashMap<String, BigDecimal>()
    /** Net YES shares by account id, then contract id; and the cash paid into each (cost basis). */
    val positions = HashMap<String, LinkedHashMap<String, BigDecimal>>()
    val basis = HashMap<String, HashMap<String, BigDecimal>>()
    val realized = HashMap<String, HashMap<String, BigDecimal>>()
    /** Accounts whose payment the billing service confirmed (tests only). */
    val paid = HashSet<String>()
    /** Partner member ids the payment provider knows accounts by (tests only): its onboarding page needs one. */
    val partnerIds = HashMap<String, String>()
    var seeded = false
}

private val predictionsByStore = WeakHashMap<Store, PredictionsState>()

val Store.predictions: PredictionsState get() = predictionsByStore.getOrPut(this) { PredictionsState() }

private fun money(v: BigDecimal) = v.setScale(2, RoundingMode.HALF_UP).toPlainString()
private fun price(v: BigDecimal) = v.setScale(2, RoundingMode.HALF_UP).toPlainString()
private fun cents(v: BigDecimal) = v.multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP).toDouble()

/** The house account that posts the markets. */
private fun Store.marketMaker(): Account = byName("predictions") ?: createAccount("predictions", secret(12), "predictions@example.test", "Predictions")

/** A market with its contracts (title to YES price); the first call also lays out the categories. */
fun Store.createMarket(title: String, category: String, subcategory: String, contracts: List<Pair<String, String>>): PredictionMarket {
    val p = predictions
    if (p.categories.none { it.first == category }) p.categories.add(Triple(category, category.replaceFirstChar { it.uppercase() }, emptyMap()))
    val cat = p.categories.first { it.first == category }
    if (subcategory !in cat.third) {
        p.categories[p.categories.indexOf(cat)] = Triple(cat.first, cat.second, cat.third + (subcategory to subcategory.replaceFirstChar { it.uppercase() }))
    }
    val status = createStatus(marketMaker(), title)
    // The app asks for an event by the id of the status that carries it, so the two ids are one.
    val m = PredictionMarket(status, status.id, title, category, subcategory)
    contracts.forEach { (t, yes) ->
        val c = PredictionContractState(nextId(), m.eventId, t, BigDecimal(yes))
        c.history.add(now() to c.yes)
        m.contracts.add(c)
    }
    p.markets[status.id] = m
    return m
}

/** The stand-in's opening markets, laid out on the first predictions request. */
private fun Store.seedPredictions() {
    val p = predictions
    if (p.seeded) return
    p.seeded = true
    if (p.markets.isNotEmpty()) return
    createMarket("Will the city council pass the transit budget?", "politics", "local", listOf("Yes" to "0.62"))
    createMarket("Which team wins the championship final?", "sports", "football", listOf("Harbor City" to "0.55", "River Valley" to "0.45"))
    createMarket("Will it snow on New Year's Day?", "weather", "seasonal", listOf("Yes" to "0.30"))
}

fun Store.marketByEvent(eventId: String): PredictionMarket = predictions.markets.values.firstOrNull { it.eventId == eventId } ?: throw notFound()

fun Store.contract(contractId: String): Pair<PredictionMarket, PredictionContractState> {
    for (m in predictions.markets.values) m.contracts.firstOrNull { it.id == contractId }?.let { return m to it }
    throw invalid("UNPROCESSABLE_ENTITY", "Unknown contract", "contract_id")
}

/** Moves a contract's YES price (the stand-in's market feed). */
fun Store.setPrice(contractId: String, yes: String) {
    val c = contract(contractId).second
    c.previous = c.yes
    c.yes = BigDecimal(yes)
    c.history.add(now() to c.yes)
}

/** Mark value of a net YES position at YES price [p]: YES shares at p, NO shares at 1 - p. */
private fun value(n: BigDecimal, p: BigDecimal): BigDecimal = if (n.signum() >= 0) n * p else n.negate() * (BigDecimal.ONE - p)

fun Store.cashOf(a: Account): BigDecimal = predictions.cash[a.id] ?: BigDecimal.ZERO

/** Fills or rejects a pending order; a fill moves cash and the net position at the market price. */
fun Store.settle(o: PredictionOrderState) {
    if (o.status != "PENDING") return
    val p = predictions
    val held = p.positions.getOrPut(o.account.id) { LinkedHashMap() }
    val n = held[o.contract.id] ?: BigDecimal.ZERO
    val delta = if (o.side == "BUY") o.quantity else o.quantity.negate()
    val cost = value(n + delta, o.contract.yes) - value(n, o.contract.yes)
    if (cost > cashOf(o.account)) {
        o.status = "REJECTED"
        o.rejectReason = "insufficient_funds"
        return
    }
    p.cash[o.account.id] = cashOf(o.account) - cost
    held[o.contract.id] = n + delta
    val basis = p.basis.getOrPut(o.account.id) { HashMap() }
    val realized = p.realized.getOrPut(o.account.id) { HashMap() }
    if (cost.signum() >= 0) basis[o.contract.id] = (basis[o.contract.id] ?: BigDecimal.ZERO) + cost
    else {
        // Money taken out: the part of the basis of the shares closed is realized.
        val closedShare = delta.abs().min(n.abs()).divide(n.abs().max(BigDecimal.ONE), 10, RoundingMode.HALF_UP)
        val oldBasis = basis[o.contract.id] ?: BigDecimal.ZERO
        val closedBasis = oldBasis * closedShare
        basis[o.contract.id] = oldBasis - closedBasis
        realized[o.contract.id] = (realized[o.contract.id] ?: BigDecimal.ZERO) + cost.negate() - closedBasis
    }
    o.status = "FILLED"
    o.price = o.contract.yes
    o.cost = cost
}

/** The payment provider's onboarding of an account as the account shows it: only a payment a test confirmed onboards it. */
fun Store.cdnaStatus(a: Account): Map<String, Any?> =
    mapOf("onboarded_status" to if (a.id in predictions.paid) "active" else "none", "username" to a.username)

/** Gives [username] trading cash as if the billing service had confirmed a payment (tests only). */
fun StubServer.fundPredictions(username: String, dollars: String) = synchronized(store) {
    val a = account(username)
    store.predictions.paid.add(a.id)
    store.predictions.cash[a.id] = store.cashOf(a) + BigDecimal(dollars)
}

/** Gives [username] a partner member id with the payment provider, as a test's own call to it would (tests only). */
fun StubServer.partnerWithPaymentProvider(username: String): String = synchronized(store) {
    val a = account(username)
    store.predictions.partnerIds.getOrPut(a.id) { "partner-" + a.id }
}

/** [username] buys [shares] YES shares of [contractId] through the order rules (tests only: the order a test sets up). */
fun StubServer.buyShares(username: String, contractId: String, shares: Int): PredictionOrderState = synchronized(store) {
    val o = PredictionOrderState(store.nextId(), account(username), store.contract(contractId).second, "BUY", BigDecimal(shares), store.now())
    store.predictions.orders[o.id] = o
    store.settle(o)
    o
}

fun StubServer.market(title: String, category: String, subcategory: String, vararg contracts: Pair<String, String>): PredictionMarket =
    synchronized(store) { store.predictions.seeded = true; store.createMarket(title, category, subcategory, contracts.toList()) }

private fun Call.contractJson(c: PredictionContractState): Map<String, Any?> = mapOf(
    "id" to c.id, "title" to c.title, "event_id" to c.eventId,
    "yes" to price(c.yes), "no" to price(BigDecimal.ONE - c.yes), "status" to "open",
    "chance" to price(c.yes), "binary" to "true", "contract_type" to "binary", "type" to "binary",
)

private fun Call.eventJson(m: PredictionMarket): Map<String, Any?> {
    val first = m.contracts.first()
    val volume = store.predictions.orders.values.filter { it.status == "FILLED" && it.contract.eventId == m.eventId }
        .fold(BigDecimal.ZERO) { s, o -> s + o.cost.abs() }
    return mapOf(
        "id" to m.eventId, "symbol" to "EV${m.eventId}", "title" to m.title, "type" to "binary", "market_type" to "binary",
        "event_status" to "open", "open_date" to iso(m.status.createdAt),
        "previous_chance" to price(first.previous), "current_chance" to price(first.yes),
        "category" to m.category, "subcategory" to m.subcategory,
        "subcategory_display_name" to m.subcategory.replaceFirstChar { it.uppercase() },
        "contracts" to m.contracts.map { contractJson(it) }, "total_orders_amount" to money(volume),
    )
}

private fun Call.statusJson(m: PredictionMarket): Map<String, Any?> {
    val s = m.status
    return mapOf(
        "id" to s.id, "content" to m.title, "uri" to view.statusUrl(s), "url" to view.statusUrl(s),
        "replies_count" to store.statuses.values.count { it.inReplyTo?.id == s.id },
        "reblogs_count" to store.statuses.values.count { it.reblogOf?.id == s.id },
        "reblogged" to (viewer?.let { v -> store.statuses.values.any { it.reblogOf?.id == s.id && it.account.id == v.id } } ?: false),
        "prediction" to eventJson(m), "watching" to (viewer?.id in m.watchers),
        "group" to m.group?.let { view.group(it) },
    )
}

private fun Call.orderJson(o: PredictionOrderState): Map<String, Any?> {
    val m = store.marketByEvent(o.contract.eventId)
    return mapOf(
        "id" to o.id, "status" to o.status, "event_id" to m.eventId, "event_title" to m.title,
        "price" to o.price?.let { cents(it) }, "cost_basis" to o.cost.toDouble(), "side" to o.side,
        "contract_id" to o.contract.id, "contract_title" to o.contract.title, "quantity" to o.quantity.toDouble(),
        "previous_chance" to cents(o.contract.previous), "current_chance" to cents(o.contract.yes),
        "payout" to (if (o.status == "FILLED" && o.cost.signum() < 0) o.cost.negate().multiply(BigDecimal(100)).toDouble() else 0.0),
        "symbol" to "EV${m.eventId}", "created_at" to iso(o.at), "updated_at" to iso(o.at), "order_date" to iso(o.at),
        "reject_reason" to o.rejectReason, "cost" to o.cost.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toInt(),
    )
}

private fun Call.positionJson(a: Account, m: PredictionMarket, c: PredictionContractState): Map<String, Any?> {
    val p = store.predictions
    val n = p.positions[a.id]?.get(c.id) ?: BigDecimal.ZERO
    val basis = p.basis[a.id]?.get(c.id) ?: BigDecimal.ZERO
    val sidePrice = if (n.signum() >= 0) c.yes else BigDecimal.ONE - c.yes
    val sidePrev = if (n.signum() >= 0) c.previous else BigDecimal.ONE - c.previous
    val avg = if (n.signum() == 0) BigDecimal.ZERO else basis.divide(n.abs(), 4, RoundingMode.HALF_UP)
    return mapOf(
        "position_id" to "${a.id}-${c.id}", "event_title" to m.title, "contract_title" to c.title,
        "side" to if (n.signum() >= 0) "yes" else "no", "previous_chance" to cents(sidePrev), "current_chance" to cents(sidePrice),
        "status" to if (n.signum() == 0) "closed" else "open", "quantity" to n.abs().toDouble(),
        "unrealized_pnl" to (value(n, c.yes) - basis).toDouble(), "realized_pnl" to (p.realized[a.id]?.get(c.id) ?: BigDecimal.ZERO).toDouble(),
        "orders" to p.orders.values.filter { it.account.id == a.id && it.contract.id == c.id }.map { orderJson(it) },
        "average_price" to cents(avg),
    )
}

/** The account's positions by market: open ones, or (history) the closed ones. */
private fun Call.positionsOf(a: Account, history: Boolean): List<Map<String, Any?>> {
    val held = store.predictions.positions[a.id] ?: return emptyList()
    return store.predictions.markets.values.mapNotNull { m ->
        val list = m.contracts.filter { c -> held[c.id]?.let { (it.signum() == 0) == history } == true }.map { positionJson(a, m, it) }
        if (list.isEmpty()) null else mapOf("status_id" to m.status.id, "positions" to list)
    }
}

private fun Store.categoryName(id: String) = predictions.categories.firstOrNull { it.first == id }?.second
private fun Store.subcategoryName(category: String, key: String) = predictions.categories.firstOrNull { it.first == category }?.third?.get(key)

/** Each contract's line on the chart in a colour of its own (light and dark theme). */
private val chartColors = listOf("#1B8A3A" to "#3DDC84", "#C62828" to "#FF6E6E", "#1565C0" to "#64B5F6", "#EF6C00" to "#FFB74D")

private fun Call.market(id: String): PredictionMarket = store.predictions.markets[id] ?: throw notFound()

/** The billing service's answer for any payment call: the stand-in cannot take a payment. */
private fun Call.unpaid(): Nothing {
    if (header("x-predictions-cdna").isNullOrBlank()) throw fail(401, "Payment provider sign-in required")
    throw HttpError(402, mapOf("error" to "Payment was not completed", "responseStatus" to "UNPAID"))
}

fun predictionRoutes(r: Router) {
    r.get("/api/v1/predictions/categories") { c ->
        c.me; c.store.seedPredictions()
        c.store.predictions.categories.mapIndexed { i, (id, name, subs) ->
            // As the app's server: the name is the one shown; the id (and a market's category) is its key.
            mapOf("id" to id, "name" to name, "display_name" to name, "default" to (i == 0),
                "subcategories" to subs.map { (_, d) -> mapOf("name" to d, "display_name" to d, "short_name" to d, "full_name" to d) })
        }
    }
    r.get("/api/v1/predictions/statuses") { c ->
        val me = c.me
        c.store.seedPredictions()
        val q = c.query("q")?.lowercase()
        val ids = c.queryAll("ids").toSet()
        val withPositions = c.queryBool("has_positions") == true
        val held = c.store.predictions.positions[me.id].orEmpty()
        val list = c.store.predictions.markets.values.reversed().filter { m ->
            // A category or sub-category is asked for by its key or by its name.
            (c.query("category")?.let { it.equals("trending", true) || it.equals(m.category, true) || it == c.store.categoryName(m.category) } ?: true) &&
                (c.query("subcategory")?.let { it.equals(m.subcategory, true) || it == c.store.subcategoryName(m.category, m.subcategory) } ?: true) &&
                (q == null || m.title.lowercase().contains(q) || m.contracts.any { it.title.lowercase().contains(q) }) &&
                (ids.isEmpty() || m.status.id in ids) &&
                (!withPositions || m.contracts.any { (held[it.id] ?: BigDecimal.ZERO).signum() != 0 })
        }
        page(c, list, { it.status.id }, byId = false) { c.statusJson(it) }
    }
    r.get("/api/v1/predictions/statuses/{id}") { c ->
        c.me
        Reply(200, c.statusJson(c.market(c.param("id"))), mapOf("X-Predictions-Refresh-Interval" to "30"))
    }
    r.get("/api/v1/predictions/statuses/{id}/positions") { c ->
        val m = c.market(c.param("id"))
        val held = c.store.predictions.positions[c.me.id].orEmpty()
        m.contracts.filter { held[it.id] != null }.map { c.positionJson(c.me, m, it) }
    }
    r.get("/api/v1/predictions/statuses/{id}/descendants") { c ->
        val m = c.market(c.param("id"))
        val replies = c.store.statuses.values.filter { it.inReplyTo?.id == m.status.id }
        page(c, replies, { it.id }, byId = false) { c.view.status(it) }
    }
    r.get("/api/v1/predictions/events/{id}") { c -> c.me; c.eventJson(c.store.marketByEvent(c.param("id"))) }
    r.get("/api/v1/predictions/events/{id}/graph") { c ->
        c.me
        val m = c.store.marketByEvent(c.param("id"))
        val start = c.query("start")?.toLongOrNull()
        val end = c.query("end")?.toLongOrNull()
        val now = c.store.now().epochSecond
        m.contracts.mapIndexed { i, k ->
            // The YES price (in cents) over [start, end or now]: the price in force at the start, each change, and the
            // price at the end, so a price that has not moved is a flat line.
            val to = end ?: now
            val inForce = start?.let { s -> k.history.lastOrNull { it.first.epochSecond <= s }?.let { s to it.second } }
            val points = listOfNotNull(inForce) +
                k.history.filter { (t, _) -> (start == null || t.epochSecond > start) && t.epochSecond <= to }.map { (t, v) -> t.epochSecond to v } +
                listOfNotNull(k.history.lastOrNull { it.first.epochSecond <= to }?.let { to to it.second })
            mapOf("name" to k.title, "colors" to chartColors[i % chartColors.size].let { (light, dark) -> mapOf("light" to light, "dark" to dark) },
                "datapoints" to points.distinctBy { it.first }.map { (t, v) -> listOf(t.toDouble(), v.movePointRight(2).toDouble()) })
        }
    }
    r.post("/api/v1/predictions/orders") { c ->
        val me = c.me
        val quantity = c.required("quantity").toBigDecimalOrNull()
        if (quantity == null || quantity.signum() <= 0 || quantity.stripTrailingZeros().scale() > 0)
            throw invalid("UNPROCESSABLE_ENTITY", "Quantity must be a whole number of shares greater than 0", "quantity")
        if (c.required("price").toBigDecimalOrNull()?.takeIf { it.signum() >= 0 } == null)
            throw invalid("UNPROCESSABLE_ENTITY", "Price is not valid", "price")
        val side = when (c.required("side").uppercase()) {
            "BUY", "YES" -> "BUY"
            "SELL", "NO" -> "SELL"
            else -> throw invalid("UNPROCESSABLE_ENTITY", "Side must be BUY or SELL", "side")
        }
        val contract = c.store.contract(c.required("contract_id")).second
        val o = PredictionOrderState(c.store.nextId(), me, contract, side, quantity, c.store.now())
        c.store.predictions.orders[o.id] = o
        Reply(200, c.orderJson(o), mapOf("Location" to "${c.base}api/v1/predictions/orders/${o.id}"))
    }
    r.get("/api/v1/predictions/orders/{id}") { c ->
        val o = c.store.predictions.orders[c.param("id")]?.takeIf { it.account.id == c.me.id } ?: throw notFound()
        c.store.settle(o)
        c.orderJson(o)
    }
    r.get("/api/v1/predictions/portfolio") { c ->
        val me = c.me
        val p = c.store.predictions
        val held = p.positions[me.id].orEmpty()
        var positions = BigDecimal.ZERO
        var basis = BigDecimal.ZERO
        p.markets.values.flatMap { it.contracts }.forEach { k ->
            positions += value(held[k.id] ?: BigDecimal.ZERO, k.yes)
            basis += p.basis[me.id]?.get(k.id) ?: BigDecimal.ZERO
        }
        val trend = positions - basis
        val closed = p.realized[me.id].orEmpty().values
        mapOf(
            "balance" to money(c.store.cashOf(me)), "cash" to money(c.store.cashOf(me)), "positions" to money(positions),
            "trend" to money(trend.abs()), "trend_direction" to if (trend.signum() < 0) "down" else "up",
            "win_rate" to if (closed.isEmpty()) "0" else (closed.count { it.signum() > 0 } * 100 / closed.size).toString(),
        )
    }
    r.get("/api/v1/predictions/positions") { c -> c.positionsOf(c.me, c.queryBool("history") == true) }
    r.get("/api/v1/predictions/watches") { c ->
        val me = c.me
        c.store.seedPredictions()
        c.store.predictions.markets.values.filter { me.id in it.watchers }.map { c.statusJson(it) }
    }
    r.post("/api/v1/predictions/watches") { c -> c.market(c.required("status_id")).watchers.add(c.me.id); Unit }
    r.delete("/api/v1/predictions/watches/{id}") { c -> c.market(c.param("id")).watchers.remove(c.me.id); Unit }
    // Payments go through the billing service, which the stand-in cannot reach: nothing is paid.
    r.get("/api/v1/predictions/payments/cards") { c -> c.me; c.unpaid() }
    r.delete("/api/v1/predictions/payments/cards/{id}") { c -> c.me; c.unpaid() }
    r.post("/api/v1/predictions/payments/refund") { c -> c.me; c.unpaid() }
}
