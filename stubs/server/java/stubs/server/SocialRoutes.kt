// Stand-in of the app's own server (no real one can be had): accounts and relationships, statuses
// (truths) and reactions, bookmarks, timelines and feeds, publishing through placeholders, alerts.
package stubs.server

import java.time.Instant
import java.util.zip.CRC32
import java.util.zip.Deflater
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

private fun Call.account(name: String = "id"): Account = store.account(param(name)) ?: throw notFound()

/** The status if the caller may see it; 404 otherwise (as for one that does not exist). */
private fun Call.status(name: String = "id"): Status =
    store.statuses[param(name)]?.takeIf { store.canSee(viewer, it) } ?: throw notFound()

private fun Call.statusList(list: List<Status>, byId: Boolean = true): Reply {
    val v = view
    return page(this, list, { it.id }, byId) { v.status(it) }
}

private fun Call.userList(list: List<Account>, basic: Boolean = false): Reply {
    val v = view
    return page(this, list, { it.id }, byId = false, defaultLimit = 40) { if (basic) v.basicUser(it) else v.account(it) }
}

fun accountRoutes(r: Router) {
    r.get("/api/v1/accounts/lookup") { c -> c.view.account(c.store.account(c.query("acct") ?: "") ?: throw notFound()) }
    r.get("/api/v1/accounts/search") { c ->
        val me = c.me
        val q = (c.query("q") ?: "").removePrefix("@").lowercase()
        val hits = c.store.accounts.values.filter { a ->
            (a.username.lowercase().startsWith(q) || a.displayName.lowercase().contains(q)) && me.id !in a.blocking &&
                (c.queryBool("following") != true || a.id in me.following) && (c.queryBool("followers") != true || me.id in a.following)
        }.sortedBy { if (it.username.equals(q, true)) 0 else 1 }
        c.userList(hits)
    }
    r.get("/api/v1/accounts/{id}") { c -> c.view.account(c.account()) }
    r.post("/api/v1/accounts/{id}/follow") { c -> c.account().let { c.store.follow(c.me, it, c.fieldBool("notify")); c.store.relationship(c.me, it) } }
    r.post("/api/v1/accounts/{id}/unfollow") { c -> c.account().let { c.store.unfollow(c.me, it); c.store.relationship(c.me, it) } }
    r.post("/api/v1/accounts/{id}/block") { c -> c.account().let { c.store.block(c.me, it); c.store.relationship(c.me, it) } }
    r.post("/api/v1/accounts/{id}/unblock") { c -> c.account().let { c.me.blocking.remove(it.id); c.store.relationship(c.me, it) } }
    r.post("/api/v1/accounts/{id}/mute") { c -> c.account().let { if (it.id != c.me.id) c.me.muting.add(it.id); c.store.relationship(c.me, it) } }
    r.post("/api/v1/accounts/{id}/unmute") { c -> c.account().let { c.me.muting.remove(it.id); c.store.relationship(c.me, it) } }
    r.get("/api/v1/accounts/relationships") { c ->
        val me = c.me
        (c.queryAll("id[]") + c.queryAll("id")).mapNotNull { c.store.accounts[it] }.map { c.store.relationship(me, it) }
    }
    fun followers(c: Call) = c.account().let { a -> c.store.accounts.values.filter { a.id in it.following } }.reversed()
    fun following(c: Call) = c.account().following.mapNotNull { c.store.accounts[it] }.reversed()
    r.get("/api/v1/accounts/{id}/followers") { c -> c.userList(followers(c)) }
    r.get("/api/v1/accounts/{id}/following") { c -> c.userList(following(c)) }
    r.get("/api/v2/accounts/{id}/followers") { c ->
        val me = c.viewer
        c.userList(followers(c).filter { (c.queryBool("verified") != true || it.verified) && (c.queryBool("mutual") != true || (me != null && it.id in me.following)) }, basic = true)
    }
    r.get("/api/v2/accounts/{id}/following") { c -> c.userList(following(c), basic = true) }
    r.get("/api/v1/accounts/{id}/statuses") { c ->
        val a = c.account()
        val list = c.store.statuses.values.filter { s ->
            s.account.id == a.id && c.store.canSee(c.viewer, s) && s.groupId == null &&
                (c.queryBool("pinned") != true || s.pinned) && (c.queryBool("exclude_reblogs") != true || s.reblogOf == null) &&
                (c.queryBool("exclude_replies") != true || s.inReplyTo == null) && (c.queryBool("only_replies") != true || s.inReplyTo != null) &&
                (c.queryBool("only_media") != true || s.media.isNotEmpty())
        }.sortedByDescending { it.num }
        c.statusList(list)
    }
    r.get("/api/v1/statuses/reactions") { c ->
        val me = c.me
        c.statusList(c.store.statuses.values.filter { it.reactions[me.id] == "upvote" && c.store.canSee(me, it) }.sortedByDescending { it.num })
    }
}

fun statusRoutes(r: Router) {
    r.get("/api/v2/statuses/{id}") { c -> c.view.status(c.status()) }
    r.get("/api/v1/statuses/{id}") { c -> c.view.status(c.status()) }
    r.get("/api/v2/statuses/{id}/context/ancestors") { c ->
        val chain = ArrayList<Status>()
        var p = c.status().inReplyTo
        while (p != null && c.store.statuses.containsKey(p.id)) { if (c.store.canSee(c.viewer, p)) chain.add(0, p); p = p.inReplyTo }
        c.statusList(chain, byId = false)
    }
    r.get("/api/v2/statuses/{id}/context/descendants") { c ->
        val root = c.status()
        val order: Comparator<Status> = when (c.query("sort")) {
            "oldest" -> compareBy { it.num }
            "newest" -> compareByDescending { it.num }
            else -> compareByDescending<Status> { c.store.score(it) }.thenBy { it.num }
        }
        // Depth first: each reply is followed by its own replies.
        val out = ArrayList<Status>()
        walkNested(c, root, order, out)
        c.statusList(out, byId = false).withAdIndexes(c)
    }
    r.put("/api/v1/statuses/{id}/reblog") { c -> c.store.reblog(c.me, c.status()); Unit }
    r.post("/api/v1/statuses/{id}/unreblog") { c -> c.status().let { c.store.unreblog(c.me, it); c.view.status(it.reblogOf ?: it) } }
    r.get("/api/v1/statuses/{id}/reblogged_by") { c ->
        val s = c.status()
        c.userList(c.store.statuses.values.filter { it.reblogOf?.id == s.id }.sortedByDescending { it.num }.map { it.account })
    }
    r.get("/api/v1/statuses/{id}/favourited_by") { c -> c.status().let { s -> c.userList(s.upvoters().reversed().mapNotNull { c.store.accounts[it] }) } }
    r.get("/api/v1/statuses/{id}/reactions/accounts") { c -> c.status().let { s -> c.userList(s.reactions.keys.reversed().mapNotNull { c.store.accounts[it] }) } }
    r.get("/api/v1/statuses/{id}/reactions") { c ->
        val s = c.status()
        mapOf("upvotes_count" to s.upvoters().size, "downvotes_count" to s.downvoters().size,
            "upvotes_history" to history(c.store, s, "upvote"), "downvotes_history" to history(c.store, s, "downvote"))
    }
    r.put("/api/v2/statuses/{id}/reaction") { c -> c.store.react(c.me, c.status(), c.required("reaction")); Unit }
    r.delete("/api/v1/statuses/{id}/reaction") { c -> c.store.unreact(c.me, c.status()); Unit }
    r.post("/api/v1/statuses/{id}/mute") { c -> c.status().let { c.me.mutedStatuses.add(it.id); c.view.status(it) } }
    r.post("/api/v1/statuses/{id}/unmute") { c -> c.status().let { c.me.mutedStatuses.remove(it.id); c.view.status(it) } }
    r.post("/api/v1/statuses/{id}/pin") { c -> own(c).let { it.pinned = true; c.view.status(it) } }
    r.post("/api/v1/statuses/{id}/unpin") { c -> own(c).let { it.pinned = false; c.view.status(it) } }
    r.delete("/api/v1/statuses/{id}") { c -> own(c).let { val out = c.view.status(it); c.store.deleteStatus(it); out } }
    r.get("/api/v1/statuses/{id}/history") { c ->
        val s = c.status()
        val v = c.view
        page(c, s.history.indices.reversed().toList(), { it.toString() }, byId = false) { i ->
            v.status(s) + mapOf("content" to v.html(Status(s.id, s.account, s.history[i].second, s.createdAt).also { it.mentions = s.mentions }),
                "created_at" to iso(s.history[i].first))
        }
    }

    r.post("/api/v1/polls/{id}/votes") { c ->
        val s = c.store.statuses.values.firstOrNull { it.poll?.id == c.param("id") && c.store.canSee(c.viewer, it) } ?: throw notFound()
        c.store.vote(c.me, s, c.fieldAll("choices[]").mapNotNull { it.toIntOrNull() })
        c.view.poll(s.poll!!)
    }

    // ---- bookmarks ----
    r.put("/api/v2/bookmarks/statuses/{id}") { c -> c.me.bookmarks.add(c.status().id); Unit }
    r.get("/api/v1/bookmarks/statuses") { c ->
        val me = c.me
        c.statusList(me.bookmarks.reversed().mapNotNull { c.store.statuses[it] }.filter { c.store.canSee(me, it) }, byId = false)
    }
    r.delete("/api/v1/bookmarks/statuses/{id}") { c -> c.me.bookmarks.remove(c.param("id")); Unit }
    r.delete("/api/v1/bookmarks/statuses") { c -> c.me.bookmarks.clear(); Unit }
}

private fun walkNested(c: Call, s: Status, order: Comparator<Status>, out: MutableList<Status>) {
    c.store.replies(s).filter { c.store.canSee(c.viewer, it) && (c.viewer?.muting?.contains(it.account.id) != true) }
        .sortedWith(order).forEach { out.add(it); walkNested(c, it, order, out) }
}

private fun own(c: Call): Status = c.status().takeIf { it.account.id == c.me.id } ?: throw fail(403, "This action is not allowed")

/** Running count of one reaction at each of the last 24 hours, oldest first. */
private fun history(store: Store, s: Status, kind: String): List<Double> {
    val now = store.now()
    val times = s.reactions.filterValues { it == kind }.keys.mapNotNull { s.reactedAt[it] }
    return (23 downTo 0).map { h -> times.count { it <= now.minusSeconds(3600L * h) }.toDouble() }
}

fun timelineRoutes(r: Router) {
    r.get("/api/v1/timelines/{feed_id}") { c ->
        val feed = c.param("feed_id")
        c.statusList(c.store.timeline(c.me, feed), byId = feed != "for_you" && feed != "recommended").withAdIndexes(c)
    }
    r.get("/api/v1/timelines/tag/{hashtag}") { c ->
        val tag = c.param("hashtag").removePrefix("#").lowercase()
        val me = c.viewer
        c.statusList(c.store.statuses.values.filter { tag in it.tags && it.reblogOf == null && c.store.canSee(me, it) &&
            (me == null || it.account.id !in me.muting) }.sortedByDescending { it.num })
    }
    // Avatar carousel: followed accounts that posted in the last day, unseen ones first.
    r.get("/api/v1/truth/carousels/avatars") { c ->
        val me = c.me
        val since = c.store.now().minusSeconds(86_400)
        me.following.mapNotNull { c.store.accounts[it] }.mapNotNull { a ->
            val newest = c.store.statuses.values.filter { it.account.id == a.id && it.createdAt > since && c.store.showsInFeeds(me, it) }.maxOfOrNull { it.num }
            newest?.let { a to ((me.seen["@" + a.id] ?: 0) >= it) }
        }.sortedWith(compareBy<Pair<Account, Boolean>> { it.second }).map { (a, seen) ->
            mapOf("account_id" to a.id, "account_avatar" to c.view.avatar(a), "acct" to a.username, "seen" to seen)
        }
    }
    r.post("/api/v1/truth/carousels/avatars/seen") { c ->
        val me = c.me
        val a = c.store.accounts[c.query("account_id") ?: ""] ?: throw notFound()
        me.seen["@" + a.id] = c.store.statuses.values.filter { it.account.id == a.id }.maxOfOrNull { it.num } ?: 0
        mapOf("status" to "success")
    }
    r.get("/api/v2/truth/carousels/avatars/accounts/{userId}/statuses") { c ->
        val a = c.account("userId")
        c.statusList(c.store.statuses.values.filter { it.account.id == a.id && it.inReplyTo == null && it.groupId == null &&
            c.store.canSee(c.viewer, it) }.sortedByDescending { it.num })
    }

    // ---- feeds ----
    fun ownFeed(c: Call): Feed = c.store.feeds[c.param("feed_id")]?.takeIf { it.owner?.id == c.me.id } ?: throw notFound()
    r.get("/api/v2/feeds") { c ->
        val me = c.me
        c.store.feeds.values.filter { it.owner == null || it.owner.id == me.id }.sortedBy { it.position }.map { c.view.feed(it) }
    }
    r.get("/api/v1/feeds/{feed_id}") { c ->
        val me = c.me
        c.view.feed(c.store.feeds[c.param("feed_id")]?.takeIf { it.owner == null || it.owner.id == me.id || it.visibility == "public" } ?: throw notFound())
    }
    r.post("/api/v1/feeds") { c ->
        val me = c.me
        val name = c.required("name").trim()
        if (name.isEmpty() || name.length > 50) throw invalid("UNPROCESSABLE_ENTITY", "Name must be 1 to 50 characters", "name")
        val f = Feed(c.store.nextId(), name, c.field("description"), c.field("visibility") ?: "private", me, "custom")
        f.position = c.store.feeds.values.maxOf { it.position } + 1
        c.store.feeds[f.id] = f
        c.view.feed(f)
    }
    r.delete("/api/v1/feeds/{feed_id}") { c -> ownFeed(c).let { c.store.feeds.remove(it.id) }; Unit }
    r.patch("/api/v1/feeds/{feed_id}") { c ->
        val f = ownFeed(c)
        c.query("name")?.let { f.name = it }
        c.query("description")?.let { f.description = it }
        c.query("visibility")?.let { f.visibility = it }
        c.queryBool("pinned")?.let { f.pinned = it }
        c.queryInt("position")?.let { f.position = it }
        c.view.feed(f)
    }
    r.patch("/api/v1/feeds/{id}/seen") { c ->
        val me = c.me
        val id = c.param("id")
        me.seen[id] = c.store.timeline(me, id).maxOfOrNull { it.num } ?: 0
        Unit
    }
}

fun placeholderRoutes(r: Router) {
    fun own(c: Call, name: String = "id"): Placeholder = c.store.placeholders[c.param(name)]?.takeIf { it.owner.id == c.me.id } ?: throw notFound()
    r.post("/api/v1/placeholders/statuses") { c ->
        val me = c.me
        val p = Placeholder(c.store.nextId(), me, c.store.now())
        c.query("status_id")?.takeIf { it.isNotEmpty() }?.let { id ->
            // A placeholder for editing starts from the status as it stands.
            val s = c.store.statuses[id]?.takeIf { it.account.id == me.id && it.reblogOf == null } ?: throw notFound()
            p.draft = mapOf("status_id" to s.id, "status" to s.text, "title" to s.title, "sensitive" to s.sensitive,
                "in_reply_to_id" to s.inReplyTo?.id, "quote_id" to s.quote?.id, "visibility" to s.visibility, "spoiler_text" to s.spoilerText)
            p.media.addAll(s.media)
            p.status = s
        }
        c.store.placeholders[p.id] = p
        c.view.placeholder(p)
    }
    r.put("/api/v1/placeholders/statuses/{id}") { c ->
        val p = own(c)
        if (p.published && p.status?.let { s -> c.json["status_id"] != s.id } == true) throw fail(422, "This placeholder has been published")
        p.draft = c.json.filterKeys { it != "published" && it != "draft" && it != "scheduled_at" }
        p.revision++
        p.idempotency = c.header("Idempotency-Key")
        p.updatedAt = c.store.now()
        p.drafted = c.json["draft"] == true
        p.scheduledAt = (c.json["scheduled_at"] as? String)?.let { runCatching { Instant.parse(it) }.getOrNull() ?: throw invalid("UNPROCESSABLE_ENTITY", "scheduled_at is not a time", "scheduled_at") }
        if (p.scheduledAt != null && p.scheduledAt!! <= c.store.now().plusSeconds(300)) throw invalid("UNPROCESSABLE_ENTITY", "Scheduled time must be at least 5 minutes ahead", "scheduled_at")
        if (c.json["published"] == true && p.scheduledAt == null && !p.drafted) c.store.publish(p)
        c.view.placeholder(p)
    }
    r.patch("/api/v1/placeholders/statuses/{id}") { c ->
        val p = own(c)
        p.idempotency = c.header("Idempotency-Key")
        if (c.fieldBool("published") == true) {
            if (p.scheduledAt == null) c.store.publish(p) else { p.drafted = false; p.updatedAt = c.store.now() }
        } else if (!p.published) {
            p.scheduledAt = null
            p.drafted = true
        }
        c.view.placeholder(p)
    }
    r.delete("/api/v1/placeholders/statuses/{id}") { c -> own(c).let { c.store.placeholders.remove(it.id) }; Unit }
    r.post("/api/v1/placeholders/statuses/{placeholder_id}/media") { c ->
        val p = own(c, "placeholder_id")
        val m = Media(c.store.nextId(), p.owner)
        c.store.media[m.id] = m
        p.media.add(m)
        mapOf("id" to m.id)
    }
    r.delete("/api/v1/placeholders/statuses/{placeholder_id}/media/{id}") { c ->
        val p = own(c, "placeholder_id")
        if (!p.media.removeIf { it.id == c.param("id") }) throw notFound()
        Unit
    }
    r.get("/api/v1/placeholders/statuses") { c ->
        val me = c.me
        val ids = c.queryAll("status_ids[]").toSet()
        val list = c.store.placeholders.values.filter { p ->
            p.owner.id == me.id && (c.queryBool("published")?.let { it == p.published } ?: true) &&
                (c.queryBool("draft")?.let { it == p.drafted } ?: true) && (ids.isEmpty() || p.status?.id in ids)
        }.sortedByDescending { it.updatedAt }
        val v = c.view
        page(c, list, { it.id }, byId = false) { v.placeholder(it) }
    }
    r.get("/api/v1/placeholders/scheduled_statuses") { c ->
        val me = c.me
        val v = c.view
        page(c, c.store.placeholders.values.filter { it.owner.id == me.id && it.scheduledAt != null && !it.published }.sortedBy { it.scheduledAt },
            { it.id }, byId = false) { v.placeholder(it) }
    }
}

fun alertRoutes(r: Router) {
    r.get("/api/v1/alerts") { c ->
        val me = c.me
        val list = c.store.alertsOf(me, c.query("category"), c.queryBool("follow_mentions") == true)
            .filter { c.queryAll("types[]").let { t -> t.isEmpty() || it.type in t } }
        // Reading the newest page marks the alerts read (the unread count goes back to 0).
        if (c.query("max_id") == null) me.alertsReadId = maxOf(me.alertsReadId, list.maxOfOrNull { it.id.toLong() } ?: 0)
        val v = c.view
        page(c, list, { it.id }) { v.alert(it) }
    }
    r.get("/api/v1/alerts/count") { c -> mapOf("count" to c.store.unread(c.me)) }
    r.delete("/api/v1/alerts/{id}") { c ->
        val me = c.me
        if (!c.store.alerts.removeIf { it.id == c.param("id") && it.owner.id == me.id }) throw notFound()
        Unit
    }
    r.get("/api/v1/alerts/{alertId}/accounts") { c ->
        val me = c.me
        val a = c.store.alerts.firstOrNull { it.id == c.param("alertId") && it.owner.id == me.id } ?: throw notFound()
        c.userList(a.accounts, basic = true)
    }
    fun categories(c: Call): List<Map<String, Any?>> {
        val me = c.me
        return listOf("all", "mentions", "reactions", "reblogs", "follows", "subscriptions").map { cat ->
            mapOf("category" to cat, "count" to c.store.unread(me, cat), "follow_mentions" to false, "can_sort" to (cat != "all"),
                "pinned" to (cat in me.alertCategories), "can_unpin" to (cat != "all"))
        }.sortedBy { m -> me.alertCategories.indexOf(m["category"]).let { if (it < 0) 99 else it } }
    }
    r.get("/api/v1/alerts/categories") { c -> categories(c) }
    r.post("/api/v1/alerts/categories") { c ->
        val me = c.me
        val chosen = c.fieldAll("categories").ifEmpty { c.fieldAll("alerts") }.filter { c.store.alertTypes(it) != null }
        me.alertCategories.clear()
        me.alertCategories.add("all")
        me.alertCategories.addAll(chosen.filter { it != "all" })
        categories(c)
    }
}

/** Avatars and headers: a plain square PNG whose colour comes from the account id. */
fun mediaRoutes(r: Router) {
    fun png(c: Call): MockResponse {
        val id = c.param("file").substringBefore('.')
        val a = c.store.accounts[id] ?: throw notFound()
        val rgb = (a.id.hashCode() and 0xffffff) or 0x404040
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(solidPng(64, rgb)))
    }
    r.get("/media/avatars/{file}") { c -> png(c) }
    r.get("/media/headers/{file}") { c -> png(c) }
}

fun solidPng(size: Int, rgb: Int): ByteArray {
    val raw = java.io.ByteArrayOutputStream()
    repeat(size) {
        raw.write(0)
        repeat(size) { raw.write(rgb shr 16 and 0xff); raw.write(rgb shr 8 and 0xff); raw.write(rgb and 0xff) }
    }
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val z = java.io.ByteArrayOutputStream()
    val buf = ByteArray(4096)
    while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf))
    val out = java.io.ByteArrayOutputStream()
    out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        val d = java.io.DataOutputStream(out)
        d.writeInt(data.size)
        val td = type.toByteArray() + data
        d.write(td)
        d.writeInt(CRC32().apply { update(td) }.value.toInt())
    }
    val ihdr = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array()
    chunk("IHDR", ihdr)
    chunk("IDAT", z.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
