// Stand-in of the app's own server: what the home timeline and a truth's menu need besides the
// timelines themselves: "not interested" suppressions of recommended accounts and
// groups, reports of truths and accounts, and the announcements shown at the top of the
// Following feed, live TV content and the ads placed in timelines.
package stubs.server

import java.time.Instant

class Announcement(val id: String, var title: String, var text: String, var cta: String, var url: String, var expiresAt: Instant) {
    var disclaimer: String? = null
    var thumbnail: String? = null
    /** Accounts that have seen it. */
    val seenBy = HashSet<String>()
}

/** A TV channel and its programs; the live-content carousel shows the channels on air now. */
class Channel(val id: Int, var name: String, var redirectUrl: String) {
    var imageUrl: String? = null
    /** Title, start, end. */
    val programs = ArrayList<Triple<String, Instant, Instant>>()
}

/**
 * A sponsored truth: shown in timelines at the places the server names, until it expires. A
 * [native] one is served as the truth itself; another as an ad of its account with the card of the
 * link in its text.
 */
class Ad(val status: Status, val impression: String, var expiresAt: Instant, val zone: String, val native: Boolean = true) {
    var reason = "Sponsored"
    /** Impressions recorded for it, by account. */
    val seenBy = ArrayList<String>()
}

class Report(val id: String, val reporter: Account, val target: Account, val statuses: List<Status>, val comment: String?, val ruleIds: List<String>, val at: Instant)

/** The state these routes keep, one per store. */
class FeedExtras {
    /** viewer id -> accounts / groups the viewer no longer wants recommended. */
    val suppressedAccounts = HashMap<String, MutableSet<String>>()
    val suppressedGroups = HashMap<String, MutableSet<String>>()
    val announcements = ArrayList<Announcement>()
    val reports = ArrayList<Report>()
    val groupReports = ArrayList<GroupReportRecord>()
    val channels = ArrayList<Channel>()
    val ads = ArrayList<Ad>()

    /** Whether a recommended (For You) status may be shown to the viewer. */
    fun recommendable(viewer: Account, s: Status): Boolean =
        s.account.id !in suppressedAccounts[viewer.id].orEmpty() && (s.groupId == null || s.groupId !in suppressedGroups[viewer.id].orEmpty())
}

fun feedRoutes(r: Router) {
    // ---- "not interested": the account or group is no longer recommended to the caller ----
    r.post("/api/v1/recommendations/accounts/suppressions") { c ->
        val target = c.store.accounts[c.required("target_account_id")] ?: throw notFound()
        c.store.extras.suppressedAccounts.getOrPut(c.me.id) { LinkedHashSet() }.add(target.id)
        emptyMap<String, Any?>()
    }
    r.delete("/api/v1/recommendations/accounts/suppressions/{id}") { c ->
        c.store.extras.suppressedAccounts[c.me.id]?.remove(c.param("id"))
        emptyMap<String, Any?>()
    }
    r.post("/api/v1/recommendations/groups/suppressions") { c ->
        val group = c.store.groups[c.required("group_id")] ?: throw notFound()
        c.store.extras.suppressedGroups.getOrPut(c.me.id) { LinkedHashSet() }.add(group.id)
        emptyMap<String, Any?>()
    }
    r.delete("/api/v1/recommendations/groups/suppressions/{id}") { c ->
        c.store.extras.suppressedGroups[c.me.id]?.remove(c.param("id"))
        emptyMap<String, Any?>()
    }

    // ---- reports ----
    r.post("/api/v1/reports") { c ->
        val me = c.me
        // A report of a group names the group instead of an account.
        c.field("group_id")?.let { gid ->
            val g = c.store.groups[gid] ?: throw notFound()
            val report = GroupReportRecord(c.store.nextId(), me, g, c.field("comment"), c.fieldAll("rule_ids"), c.store.now())
            c.store.extras.groupReports.add(report)
            return@post mapOf("id" to report.id, "action_taken" to false)
        }
        val target = c.store.accounts[c.required("account_id")] ?: throw notFound()
        if (target.id == me.id) throw invalid("UNPROCESSABLE_ENTITY", "You cannot report yourself", "account_id")
        // The reported truths must be the reported account's and visible to the reporter.
        val statuses = c.fieldAll("status_ids").map { id ->
            c.store.statuses[id]?.takeIf { it.account.id == target.id && c.store.canSee(me, it) }
                ?: throw invalid("UNPROCESSABLE_ENTITY", "Validation failed: Status is invalid", "status_ids")
        }
        // Reported chat messages must be the reported account's, in a chat the reporter is in.
        c.fieldAll("message_ids").forEach { id ->
            c.store.chats.values.filter { it.member(me) != null }.flatMap { it.visible(me) }.firstOrNull { it.id == id && it.author.id == target.id }
                ?: throw invalid("UNPROCESSABLE_ENTITY", "Validation failed: Message is invalid", "message_ids")
        }
        val report = Report(c.store.nextId(), me, target, statuses, c.field("comment"), c.fieldAll("rule_ids"), c.store.now())
        c.store.extras.reports.add(report)
        mapOf("id" to report.id, "action_taken" to false)
    }

    // ---- announcements (top of the Following feed) ----
    r.get("/api/v1/announcements") { c ->
        val me = c.me
        val now = c.store.now()
        c.store.extras.announcements.filter { it.expiresAt.isAfter(now) }.map { a ->
            mapOf(
                "id" to a.id, "title" to a.title, "text" to a.text, "cta" to a.cta, "url" to a.url,
                "disclaimer" to a.disclaimer, "expires_at" to a.expiresAt.toString(), "thumbnail" to a.thumbnail,
                "thumbnail_static" to a.thumbnail, "thumbnail_shape" to "square", "seen" to (me.id in a.seenBy),
            )
        }
    }
    r.post("/api/v1/announcements/{announcement_id}/views") { c ->
        val a = c.store.extras.announcements.firstOrNull { it.id == c.param("announcement_id") } ?: throw notFound()
        a.seenBy.add(c.me.id)
        emptyMap<String, Any?>()
    }

    // ---- live TV in the home timeline: the channels with a program on air now ----
    fun onAir(c: Call) = c.store.now().let { now ->
        c.store.extras.channels.mapNotNull { ch -> ch.programs.firstOrNull { now >= it.second && now < it.third }?.let { ch to it } }
    }
    r.get("/api/v1/tv/live_shows") { c ->
        onAir(c).map { (ch, p) ->
            mapOf("channel_id" to ch.id, "name" to ch.name, "light_image_url" to ch.imageUrl, "dark_image_url" to ch.imageUrl,
                "redirect_url" to c.base + ch.redirectUrl,
                "program" to mapOf("title" to p.first, "start_time" to p.second.toString(), "end_time" to p.third.toString(), "image_url" to ch.imageUrl))
        }
    }
    r.get("/api/v1/tv/live_content_carousel") { c ->
        onAir(c).map { (ch, p) ->
            mapOf("channel_id" to ch.id, "name" to ch.name, "image_url" to (ch.imageUrl ?: ""), "redirect_url" to c.base + ch.redirectUrl,
                "program" to mapOf("title" to p.first, "start_time" to p.second.toString(), "end_time" to p.third.toString(), "image_url" to ch.imageUrl))
        }
    }

    // ---- ads: the unexpired sponsored truths of a zone, each with the URL its impression is recorded at ----
    // The app asks for them without its token (its unauthenticated client): then the public ones.
    r.get("/api/v5/truth/ads") { c ->
        val me = c.viewer
        val now = c.store.now()
        val count = c.query("count")?.toIntOrNull() ?: 1
        val zone = c.query("zone")
        c.store.extras.ads.filter { it.expiresAt.isAfter(now) && (zone == null || it.zone == zone) &&
            (me?.let { m -> c.store.showsInFeeds(m, it.status) } ?: c.store.canSee(null, it.status)) }
            .take(count).mapNotNull { ad ->
                val metrics = mapOf("impression" to c.base + "api/v1/truth/ads/impressions/" + ad.impression,
                    "expires_at" to ad.expiresAt.toString(), "reason" to ad.reason)
                if (!ad.native) {
                    c.view.card(ad.status)?.let { card -> mapOf("ad" to mapOf("account" to c.view.account(ad.status.account), "card" to card, "metrics" to metrics)) }
                } else {
                    mapOf("status" to c.view.status(ad.status) + mapOf("sponsored" to true, "metrics" to metrics))
                }
            }
    }
    r.get("/api/v1/truth/ads/impressions/{impression}") { c ->
        val ad = c.store.extras.ads.firstOrNull { it.impression == c.param("impression") } ?: throw notFound()
        ad.seenBy.add(c.me.id)
        mapOf("status" to "success")
    }
}

/** Seeds a sponsored truth by [asUser] for the ads of [zone], recorded at impression id [impression]. */
fun StubServer.sponsor(asUser: String, text: String, zone: String = "feed", impression: String = "imp-" + text.hashCode().toUInt(),
                       expiresAt: Instant = store.now().plusSeconds(86_400), native: Boolean = true): Ad {
    val status = post(asUser, text)
    return synchronized(store) { Ad(status, impression, expiresAt, zone, native).also { store.extras.ads.add(it) } }
}

/**
 * A page of a timeline or a thread with the places its ads go (`x-truth-ad-indexes`: after its
 * first item, then after every fifth), while there is an unexpired ad the viewer may see.
 */
fun Reply.withAdIndexes(c: Call): Reply {
    val me = c.viewer ?: return this
    val size = (body as? List<*>)?.size ?: return this
    val now = c.store.now()
    if (c.store.extras.ads.none { it.expiresAt.isAfter(now) && c.store.showsInFeeds(me, it.status) }) return this
    val indexes = (1 until size step 5).joinToString(",").ifEmpty { return this }
    return Reply(status, body, headers + ("x-truth-ad-indexes" to indexes))
}

/** Seeds a TV channel with one program from [start] to [end], which the channel's account puts out as a TV truth. */
fun StubServer.channel(id: Int, name: String, program: String, start: Instant = store.now().minusSeconds(600),
                       end: Instant = store.now().plusSeconds(3_000)): Channel = synchronized(store) {
    Channel(id, name, "tv/channels/$id").also {
        it.programs.add(Triple(program, start, end))
        store.extras.channels.add(it)
        postProgram(it, it.programs[0])
    }
}
