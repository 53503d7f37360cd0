// Stand-in of the app's own server (no real one can be had): search (/api/v2/search), trending
// truths and hashtags, and who-to-follow suggestions, all worked out from the stand-in's state.
package stubs.server

import java.time.Instant

/** Hashtag uses in visible, original truths: tag -> statuses, most used first. */
private fun Call.tagUses(since: Instant? = null): List<Map.Entry<String, List<Status>>> =
    store.statuses.values.filter { it.reblogOf == null && store.canSee(viewer, it) && (since == null || it.createdAt > since) }
        .flatMap { s -> s.tags.map { it to s } }.groupBy({ it.first }, { it.second })
        .entries.sortedWith(compareByDescending<Map.Entry<String, List<Status>>> { it.value.size }.thenBy { it.key })

/** HashtagResponse: uses per day over the last week (oldest first) and the count of that week. */
private fun Call.hashtag(name: String, uses: List<Status>): Map<String, Any?> {
    val now = store.now()
    val week = uses.filter { it.createdAt > now.minusSeconds(7 * 86_400L) }
    return mapOf(
        "name" to name, "url" to "${base}tags/$name",
        "recent_history" to (6 downTo 0).map { d -> week.count { it.createdAt <= now.minusSeconds(86_400L * d) && it.createdAt > now.minusSeconds(86_400L * (d + 1)) }.toDouble() },
        "recent_statuses_count" to week.size.toLong(),
    )
}

/** Accounts the viewer might follow: not followed, not blocked or muted, most followed by those the viewer follows first. */
private fun Call.suggested(): List<Pair<Account, String>> {
    val me = me
    val reacted = store.statuses.values.filter { it.reactions[me.id] == "upvote" }.map { it.account.id }.toSet()
    return store.accounts.values.filter { a -> a.id != me.id && a.id !in me.following && a.id !in me.blocking && a.id !in me.muting &&
        me.id !in a.blocking && !a.suspended }
        .sortedWith(compareByDescending<Account> { a -> me.following.count { f -> store.accounts[f]?.following?.contains(a.id) == true } }
            .thenByDescending { it.id in reacted }.thenByDescending { a -> store.accounts.values.count { a.id in it.following } })
        .map { it to if (it.id in reacted) "past_interactions" else "global" }
}

/** Who-to-follow categories for the welcome screens: verified accounts and the most followed (oneself and blocks left out). */
private fun Call.categories(): List<Triple<String, String, List<Account>>> {
    val me = me
    val list = store.accounts.values.filter { a -> a.id != me.id && a.id !in me.blocking && me.id !in a.blocking && !a.suspended }
    return listOf(
        Triple("verified", "Verified", list.filter { it.verified }),
        Triple("popular", "Popular", list.sortedByDescending { a -> store.accounts.values.count { a.id in it.following } }.take(20)),
    ).filter { it.third.isNotEmpty() }
}

fun searchRoutes(r: Router) {
    r.get("/api/v2/search") { c ->
        val q = (c.query("q") ?: "").trim()
        if (q.isEmpty()) throw invalid("UNPROCESSABLE_ENTITY", "q is required", "q")
        val me = c.viewer
        val type = c.query("type")
        val limit = (c.queryInt("limit") ?: 20).coerceIn(1, 40)
        val offset = c.queryInt("offset") ?: 0
        val lower = q.lowercase()
        // "from:name" keeps the statuses to that author's (a profile's own search sends it).
        val from = lower.split(Regex("\\s+")).firstOrNull { it.startsWith("from:") }?.removePrefix("from:")?.removePrefix("@")
        // "group:ID" keeps the statuses to that group's (a group's own search sends it).
        val inGroup = lower.split(Regex("\\s+")).firstOrNull { it.startsWith("group:") }?.removePrefix("group:")
        // The app escapes \ " : | ( ) in the searched text with a backslash.
        val words = lower.split(Regex("\\s+")).filterNot { it.startsWith("from:") || it.startsWith("group:") }
            .map { it.replace(Regex("\\\\(.)"), "$1") }.filter { it.isNotEmpty() }
        fun <T> cut(kind: String, all: () -> List<T>): Pair<List<T>, Boolean> {
            if (type != null && type != kind) return emptyList<T>() to false
            val list = all()
            return list.drop(offset).take(limit) to (list.size > offset + limit)
        }
        val accounts = cut("accounts") {
            val name = lower.removePrefix("@")
            c.store.accounts.values.filter { a -> (a.username.lowercase().contains(name) || a.displayName.lowercase().contains(name)) &&
                (me == null || me.id !in a.blocking) && (c.queryBool("following") != true || (me != null && a.id in me.following)) && !a.suspended }
                .sortedWith(compareBy<Account> { if (it.username.equals(name, true)) 0 else if (it.username.lowercase().startsWith(name)) 1 else 2 }
                    .thenByDescending { a -> c.store.accounts.values.count { a.id in it.following } })
        }
        val statuses = cut("statuses") {
            c.store.statuses.values.filter { s -> s.reblogOf == null && c.store.canSee(me, s) && (me == null || s.account.id !in me.muting) &&
                words.all { w -> s.text.lowercase().contains(w) || (s.title?.lowercase()?.contains(w) == true) } &&
                (c.query("account_id") == null || s.account.id == c.query("account_id")) &&
                (from == null || s.account.username.equals(from, true)) && (inGroup == null || s.groupId == inGroup) }.sortedByDescending { it.num }
        }
        val tag = lower.removePrefix("#")
        val hashtags = cut("hashtags") { c.tagUses().filter { it.key.startsWith(tag) }.sortedBy { if (it.key == tag) 0 else 1 } }
        val groups = cut("groups") {
            c.store.groups.values.filter { g -> g.discoverable && me?.id !in g.blocked && (g.name.lowercase().contains(lower) || tag in g.tags) }
                .sortedByDescending { it.members.size }
        }
        val v = c.view
        val body = mapOf(
            "accounts" to accounts.first.map { v.account(it) }, "statuses" to statuses.first.map { v.status(it) },
            "hashtags" to hashtags.first.map { c.hashtag(it.key, it.value) }, "groups" to groups.first.map { v.group(it) },
        )
        val headers = HashMap<String, String>()
        if (listOf(accounts, statuses, hashtags, groups).any { it.second }) {
            val next = c.request.requestUrl!!.newBuilder().removeAllQueryParameters("offset").addQueryParameter("offset", (offset + limit).toString()).build()
            headers["Link"] = "<${c.base.trimEnd('/')}${next.encodedPath}?${next.encodedQuery}>; rel=\"next\""
        }
        Reply(200, body, headers)
    }
    r.get("/api/v1/truth/trending/truths") { c ->
        val me = c.viewer
        val since = c.store.now().minusSeconds(7 * 86_400L)
        val list = c.store.statuses.values.filter { s -> s.reblogOf == null && s.inReplyTo == null && s.visibility == "public" && s.createdAt > since &&
            c.store.canSee(me, s) && (me == null || s.account.id !in me.muting) }
            .sortedWith(compareByDescending<Status> { c.store.score(it) }.thenByDescending { it.num })
        val v = c.view
        page(c, list, { it.id }, byId = false) { v.status(it) }
    }
    r.get("/api/v1/trends") { c ->
        page(c, c.tagUses(c.store.now().minusSeconds(7 * 86_400L)), { it.key }, byId = false, defaultLimit = 10) { c.hashtag(it.key, it.value) }
    }

    // ---- suggestions ----
    r.get("/api/v2/suggestions") { c ->
        val v = c.view
        page(c, c.suggested(), { it.first.id }, byId = false, defaultLimit = 40) { (a, source) -> mapOf("source" to source, "account" to v.account(a)) }
    }
    r.get("/api/v1/truth/carousels/suggestions") { c ->
        val v = c.view
        page(c, c.suggested().map { it.first }, { it.id }, byId = false, defaultLimit = 10) { a ->
            mapOf("account_id" to a.id, "account_avatar" to v.avatar(a), "display_name" to a.displayName, "acct" to a.username,
                "note" to a.note, "verified" to a.verified, "premium" to false)
        }
    }
    r.get("/api/v1/suggestions/accounts") { c ->
        c.categories().map { (id, name, list) -> mapOf("category_id" to id, "category_name" to name, "accounts" to list.map { c.view.account(it) },
            "autofollow" to list.all { it.id in c.me.following }) }
    }
    fun category(c: Call): List<Account> = c.categories().firstOrNull { it.first == c.param("category_id") }?.third ?: throw notFound()
    r.post("/api/v1/suggestions/categories/{category_id}/accounts/follow") { c ->
        category(c).map { a -> c.store.follow(c.me, a, null); c.store.relationship(c.me, a) }
    }
    r.post("/api/v1/suggestions/categories/{category_id}/accounts/unfollow") { c ->
        category(c).map { a -> c.store.unfollow(c.me, a); c.store.relationship(c.me, a) }
    }
}
