// Stand-in of the app's own server (no real one can be had): groups (/api/v1/groups...), with an
// owner, admins and members, join requests for locked groups, bans, mutes, pinned truths, group
// tags and the group timelines.
package stubs.server

import java.util.Base64
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

private const val MAX_ADMINS = 5
private const val MAX_PINS = 1

fun Group.role(a: Account?): String? = a?.let { roles[it.id] }
fun Group.isAdmin(a: Account?): Boolean = role(a) == "owner" || role(a) == "admin"

/** Statuses posted in the group, newest first. */
fun Store.groupStatuses(g: Group): List<Status> = statuses.values.filter { it.groupId == g.id && it.reblogOf == null }.sortedByDescending { it.num }

fun Store.checkGroupName(name: String, except: Group? = null) {
    val n = name.trim()
    if (n.isEmpty() || n.length > 35) throw invalid("UNPROCESSABLE_ENTITY", "Group name must be 1 to 35 characters")
    if (groups.values.any { it !== except && it.name.equals(n, true) }) throw invalid("THIS_GROUP_NAME_IS_TAKEN", "A group with this name already exists")
}

fun Store.createGroup(owner: Account, name: String, note: String = "", locked: Boolean = false, visibility: String = "everyone",
                      discoverable: Boolean = true, tags: List<String> = emptyList()): Group {
    checkGroupName(name)
    if (note.length > 160) throw invalid("UNPROCESSABLE_ENTITY", "Description is too long (maximum is 160 characters)", "note")
    if (visibility !in setOf("everyone", "members_only")) throw invalid("UNPROCESSABLE_ENTITY", "Unknown group visibility", "group_visibility")
    val g = Group(nextId(), name.trim(), now())
    g.owner = owner
    g.note = note
    g.locked = locked
    g.visibility = visibility
    g.discoverable = discoverable
    g.tags = cleanTags(tags)
    g.members.add(owner.id)
    g.roles[owner.id] = "owner"
    groups[g.id] = g
    return g
}

private fun cleanTags(tags: List<String>) = tags.map { it.trim().removePrefix("#").lowercase() }.filter { it.isNotEmpty() }.distinct().take(3)

/**
 * Tells [owner] about a group event: join requests gather in one alert per group that moves to the
 * top; a promotion or demotion stands alone.
 */
fun Store.groupAlert(owner: Account, type: String, actor: Account, g: Group) {
    if (owner.id == actor.id || actor.id in owner.blocking) return
    val a = alerts.firstOrNull { type == "group_requests" && it.owner.id == owner.id && it.type == type && it.group?.id == g.id }
        ?: Alert(nextId(), owner, type, null, now()).also { it.group = g; alerts.add(it) }
    a.accounts.removeAll { it.id == actor.id }
    a.accounts.add(0, actor)
    a.id = nextId()
    a.at = now()
}

/** Takes a settled join request out of the admins' alerts. */
private fun Store.settleRequest(g: Group, account: Account) {
    alerts.filter { it.type == "group_requests" && it.group?.id == g.id }.forEach { a ->
        a.accounts.removeAll { it.id == account.id }
        if (a.accounts.isEmpty()) alerts.remove(a)
    }
}

/** Joins, or asks to join a locked group (its owner and admins are told). */
fun Store.joinGroup(me: Account, g: Group) {
    if (me.id in g.blocked) throw fail(403, "You are banned from this group")
    if (me.id in g.members) return
    if (g.locked) {
        if (g.requests.add(me.id)) g.members.filter { g.isAdmin(accounts[it]) }.mapNotNull { accounts[it] }.forEach { groupAlert(it, "group_requests", me, g) }
        return
    }
    g.members.add(me.id)
    g.roles[me.id] = "user"
}

fun Store.admitToGroup(admin: Account, g: Group, account: Account, accept: Boolean) {
    // An admin settles anyone's request; a requester may only withdraw their own.
    if (!g.isAdmin(admin) && (accept || account.id != admin.id)) throw fail(403, "Only the group's admins can do this")
    if (!g.requests.remove(account.id)) throw notFound()
    settleRequest(g, account)
    if (accept) { g.members.add(account.id); g.roles[account.id] = "user" }
}

fun Store.leaveGroup(me: Account, g: Group) {
    if (g.role(me) == "owner") throw invalid("UNPROCESSABLE_ENTITY", "The owner cannot leave the group; delete it instead")
    g.members.remove(me.id)
    g.roles.remove(me.id)
    if (g.requests.remove(me.id)) settleRequest(g, me)
    g.notifying.remove(me.id)
}

/** TruthGroup. */
fun View.group(g: Group): Map<String, Any?> {
    val avatar = g.avatarFile?.let { "${base}media/files/$it" } ?: "${base}media/groups/${g.id}-avatar.png"
    // With no header uploaded the server names its "missing" image, as the app's model expects.
    val header = g.headerFile?.let { "${base}media/files/$it" } ?: "${base}media/groups/${g.id}-missing.png"
    return mapOf(
        "id" to g.id, "display_name" to g.name, "created_at" to iso(g.createdAt), "deleted_at" to null, "note" to g.note,
        "avatar" to avatar, "avatar_static" to avatar, "header" to header, "header_static" to header,
        "group_visibility" to g.visibility, "membership_required" to (g.visibility == "members_only"), "discoverable" to g.discoverable,
        "locked" to g.locked, "slug" to slug(g), "url" to "${base}group/${slug(g)}", "members_count" to g.members.size,
        "tags" to g.tags.map { mapOf("name" to it, "url" to "${base}tags/$it") }, "source" to mapOf("note" to g.note),
        "owner" to g.owner?.let { mapOf("id" to it.id) },
    )
}

fun slug(g: Group) = g.name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

fun View.groupRelationship(g: Group): Map<String, Any?> {
    val me = viewer
    return mapOf(
        "id" to g.id, "member" to (me?.id in g.members), "requested" to (me?.id in g.requests), "role" to (g.role(me) ?: "user"),
        "blocked_by" to (me?.id in g.blocked), "notifying" to (me?.id in g.notifying),
        "pending_requests" to (g.isAdmin(me) && g.requests.isNotEmpty()), "muting" to (me?.id in g.muters),
    )
}

fun View.membership(g: Group, a: Account): Map<String, Any?> = mapOf("role" to (g.role(a) ?: "user"), "id" to "${g.id}-${a.id}", "account" to account(a))

/** TruthGroupTag: how often the tag is used in the group's truths (or all groups' truths). */
fun View.groupTag(name: String, uses: List<Status>, g: Group?): Map<String, Any?> = mapOf(
    "id" to name, "name" to name, "uses" to uses.size, "groups" to uses.mapNotNull { it.groupId }.distinct().size,
    "accounts" to uses.map { it.account.id }.distinct().size, "url" to "${base}tags/$name",
    "pinned" to (g?.tagTypes?.get(name) == "pinned"), "visible" to (g?.tagTypes?.get(name) != "hidden"),
)

private fun Call.group(name: String = "id"): Group = store.groups[param(name)] ?: throw notFound()
private fun Call.adminGroup(name: String): Group = group(name).takeIf { it.isAdmin(me) } ?: throw fail(403, "Only the group's admins can do this")

private fun Call.groupList(list: List<Group>): Reply {
    val v = view
    return page(this, list, { it.id }, byId = false) { v.group(it) }
}

/** Groups anyone may find: discoverable, and the viewer not banned. */
private fun Call.findable(): List<Group> = store.groups.values.filter { it.discoverable && viewer?.id !in it.blocked }

private fun Call.statusList(list: List<Status>): Reply {
    val v = view
    return page(this, list, { it.id }, byId = false) { v.status(it) }
}

/** The group's truths if the viewer may read them (members-only groups: members). */
private fun Call.readable(g: Group): List<Status> {
    if (g.visibility == "members_only" && viewer?.id !in g.members) throw fail(403, "This group's truths are for members only")
    return store.groupStatuses(g).filter { store.canSee(viewer, it) && viewer?.muting?.contains(it.account.id) != true }
}

private fun Call.accountIds(): List<Account> = queryAll("account_ids[]").ifEmpty { fieldAll("account_ids[]") }.map { store.account(it) ?: throw notFound() }

fun groupRoutes(r: Router) {
    r.get("/api/v1/groups") { c ->
        val me = c.me
        val q = c.query("q")?.lowercase()
        val list = c.store.groups.values.filter { g ->
            (if (c.queryBool("pending") == true) me.id in g.requests else me.id in g.members) && (q == null || g.name.lowercase().contains(q))
        }.sortedByDescending { g -> c.store.groupStatuses(g).firstOrNull()?.num ?: g.id.toLong() }
        c.groupList(list)
    }
    r.get("/api/v1/groups/{id}") { c -> c.view.group(c.group()) }
    r.get("/api/v1/groups/validate") { c -> c.store.checkGroupName(c.query("name") ?: ""); Unit }
    r.get("/api/v1/groups/lookup") { c ->
        val g = c.query("id")?.let { c.store.groups[it] }
            ?: c.query("slug")?.let { s -> c.store.groups.values.firstOrNull { slug(it) == s } }
            ?: c.query("name")?.let { n -> c.store.groups.values.firstOrNull { it.name.equals(n, true) } }
        c.view.group(g ?: throw notFound())
    }
    r.post("/api/v1/groups") { c ->
        val me = c.me
        val parts = c.multipart()
        fun text(n: String) = parts[n]?.firstOrNull()?.text() ?: c.field(n)
        val g = c.store.createGroup(me, text("display_name") ?: "", text("note") ?: "", text("locked") == "true",
            text("group_visibility") ?: "everyone", text("discoverable") != "false", parts["tags[]"]?.map { it.text() } ?: c.fieldAll("tags[]"))
        parts["avatar"]?.firstOrNull()?.takeIf { it.bytes.isNotEmpty() }?.let { g.avatarFile = c.store.saveFile(it.type ?: "image/png", it.bytes) }
        parts["header"]?.firstOrNull()?.takeIf { it.bytes.isNotEmpty() }?.let { g.headerFile = c.store.saveFile(it.type ?: "image/png", it.bytes) }
        c.view.group(g)
    }
    r.put("/api/v1/groups/{groupId}") { c ->
        val g = c.adminGroup("groupId")
        c.field("display_name")?.takeIf { it.isNotBlank() && it != g.name }?.let {
            if (g.role(c.me) != "owner") throw fail(403, "Only the owner can rename the group")
            c.store.checkGroupName(it, g); g.name = it.trim()
        }
        c.field("note")?.let { if (it.length > 160) throw invalid("UNPROCESSABLE_ENTITY", "Description is too long (maximum is 160 characters)", "note"); g.note = it }
        c.fieldBool("locked")?.let { g.locked = it }
        fun image(v: String?): String? = v?.let { runCatching { Base64.getMimeDecoder().decode(it.substringAfter("base64,")) }.getOrNull() }
            ?.takeIf { it.isNotEmpty() }?.let { c.store.saveFile(if (it.size > 1 && it[0] == 0x89.toByte()) "image/png" else "image/jpeg", it) }
        c.field("avatar")?.let { v -> if (v.isEmpty()) g.avatarFile = null else image(v)?.let { g.avatarFile = it } }
        c.field("header")?.let { v -> if (v.isEmpty()) g.headerFile = null else image(v)?.let { g.headerFile = it } }
        if (c.fieldAll("tags[]").isNotEmpty()) g.tags = cleanTags(c.fieldAll("tags[]"))
        c.view.group(g)
    }
    r.delete("/api/v1/groups/{groupId}") { c ->
        val g = c.group("groupId").takeIf { it.role(c.me) == "owner" } ?: throw fail(403, "Only the owner can delete the group")
        c.store.groupStatuses(g).forEach { c.store.deleteStatus(it) }
        c.store.groups.remove(g.id)
        Unit
    }
    r.get("/api/v1/groups/search") { c ->
        val q = (c.query("q") ?: "").trim().lowercase().removePrefix("#")
        c.groupList(c.findable().filter { g -> g.name.lowercase().contains(q) || g.note.lowercase().contains(q) || q in g.tags }
            .sortedWith(compareBy<Group> { if (it.name.lowercase().startsWith(q)) 0 else 1 }.thenByDescending { it.members.size }))
    }
    r.get("/api/v1/truth/suggestions/groups") { c ->
        val me = c.me
        // Groups one is not in, those with the most people one follows first, then the largest.
        c.groupList(c.findable().filter { me.id !in it.members && me.id !in it.requests }
            .sortedWith(compareByDescending<Group> { g -> g.members.count { it in me.following } }.thenByDescending { it.members.size }))
    }
    r.get("/api/v1/truth/trends/groups") { c ->
        val week = c.store.now().minusSeconds(7 * 86_400L)
        c.groupList(c.findable().sortedWith(compareByDescending<Group> { g -> c.store.groupStatuses(g).count { it.createdAt > week } }
            .thenByDescending { it.members.size }))
    }
    // ---- discover categories: those of the groups one may find, with how many groups each holds ----
    fun categoryId(name: String) = name.lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
    fun category(c: Call, name: String) = mapOf("id" to categoryId(name), "name" to name, "count" to c.findable().count { it.category == name }.toString())
    r.get("/api/v1/groups/categories") { c -> c.findable().mapNotNull { it.category }.distinct().sorted().map { category(c, it) } }
    r.get("/api/v1/groups/categories/{group_id}") { c -> category(c, c.group("group_id").category ?: throw notFound()) }
    r.get("/api/v1/categories/{category_id}/groups") { c ->
        c.groupList(c.findable().filter { g -> g.category?.let { categoryId(it) } == c.param("category_id") }.sortedByDescending { it.members.size })
    }
    r.get("/api/v1/tags/{id}/groups") { c -> val t = c.param("id").lowercase(); c.groupList(c.findable().filter { t in it.tags }) }
    r.get("/api/v1/groups/relationships") { c ->
        c.me
        c.queryAll("id[]").mapNotNull { c.store.groups[it] }.map { c.view.groupRelationship(it) }
    }
    r.post("/api/v1/groups/{id}/join") { c ->
        val g = c.group()
        c.store.joinGroup(c.me, g)
        when (c.fieldBool("notify")) { true -> if (c.me.id in g.members) g.notifying.add(c.me.id); false -> g.notifying.remove(c.me.id); null -> {} }
        c.view.groupRelationship(g)
    }
    r.post("/api/v1/groups/{id}/leave") { c -> c.group().let { c.store.leaveGroup(c.me, it); c.view.groupRelationship(it) } }
    r.get("/api/v1/groups/{id}/membership_requests") { c ->
        val g = c.adminGroup("id")
        val v = c.view
        page(c, g.requests.mapNotNull { c.store.accounts[it] }, { it.id }, byId = false) { v.account(it) }
    }
    r.post("/api/v1/groups/{groupId}/membership_requests/{accountId}/authorize") { c ->
        c.store.admitToGroup(c.me, c.group("groupId"), c.store.account(c.param("accountId")) ?: throw notFound(), true); Unit
    }
    r.post("/api/v1/groups/{groupId}/membership_requests/{accountId}/reject") { c ->
        c.store.admitToGroup(c.me, c.group("groupId"), c.store.account(c.param("accountId")) ?: throw notFound(), false); Unit
    }
    r.get("/api/v1/groups/{id}/memberships") { c ->
        val g = c.group()
        val q = c.query("q")?.lowercase()
        val order = mapOf("owner" to 0, "admin" to 1)
        val list = g.members.mapNotNull { c.store.accounts[it] }
            .filter { q == null || it.username.lowercase().contains(q) || it.displayName.lowercase().contains(q) }
            .filter { c.query("role") == null || g.role(it) == c.query("role") }
            .sortedBy { order[g.role(it)] ?: 2 }
        val v = c.view
        page(c, list, { it.id }, byId = false, defaultLimit = 40) { v.membership(g, it) }
    }
    fun changeRole(c: Call, promote: Boolean): List<Map<String, Any?>> {
        val g = c.group("group_id")
        if (g.role(c.me) != "owner") throw fail(403, "Only the owner can change roles")
        val role = c.query("role") ?: if (promote) "admin" else "user"
        if (role !in setOf("admin", "user")) throw invalid("UNPROCESSABLE_ENTITY", "Unknown role $role", "role")
        val targets = c.accountIds()
        if (targets.any { it.id !in g.members || g.role(it) == "owner" }) throw invalid("UNPROCESSABLE_ENTITY", "Only members other than the owner can change role")
        if (role == "admin" && (g.roles.values.count { it == "admin" } + targets.count { g.role(it) != "admin" }) > MAX_ADMINS)
            throw invalid("UNPROCESSABLE_ENTITY", "A group can have at most $MAX_ADMINS admins")
        targets.filter { g.role(it) != role }.forEach {
            g.roles[it.id] = role
            c.store.groupAlert(it, if (role == "admin") "group_promotion" else "group_demotion", c.me, g)
        }
        return targets.map { c.view.membership(g, it) }
    }
    r.post("/api/v1/groups/{group_id}/promote") { c -> changeRole(c, true) }
    r.post("/api/v1/groups/{group_id}/demote") { c -> changeRole(c, false) }
    r.get("/api/v1/groups/{groupId}/blocks") { c ->
        val g = c.adminGroup("groupId")
        val v = c.view
        page(c, g.blocked.reversed().mapNotNull { c.store.accounts[it] }, { it.id }, byId = false) { v.account(it) }
    }
    r.post("/api/v1/groups/{group_id}/blocks") { c ->
        val g = c.adminGroup("group_id")
        val targets = c.accountIds()
        // Admins ban members; only the owner bans an admin, and nobody bans the owner.
        if (targets.any { g.role(it) == "owner" || (g.role(it) == "admin" && g.role(c.me) != "owner") })
            throw fail(403, "You cannot ban this member")
        targets.forEach { a ->
            g.members.remove(a.id); g.roles.remove(a.id); g.notifying.remove(a.id); g.blocked.add(a.id)
            if (g.requests.remove(a.id)) c.store.settleRequest(g, a)
        }
        Unit
    }
    r.delete("/api/v1/groups/{group_id}/blocks") { c -> val g = c.adminGroup("group_id"); c.accountIds().forEach { g.blocked.remove(it.id) }; Unit }
    r.get("/api/v1/groups/mutes") { c -> val me = c.me; c.groupList(c.store.groups.values.filter { me.id in it.muters }) }
    r.post("/api/v1/groups/{groupId}/mute") { c -> c.group("groupId").let { it.muters.add(c.me.id); c.view.groupRelationship(it) } }
    r.post("/api/v1/groups/{groupId}/unmute") { c -> c.group("groupId").let { it.muters.remove(c.me.id); c.view.groupRelationship(it) } }

    // ---- group truths ----
    r.get("/api/v1/timelines/group/{group_id}") { c ->
        val g = c.group("group_id")
        val list = c.readable(g).filter { (c.queryBool("pinned") != true || it.id in g.pinned) && (c.queryBool("only_media") != true || it.media.isNotEmpty()) }
        // Pinned truths lead the first page.
        c.statusList(list.sortedByDescending { it.id in g.pinned })
    }
    r.get("/api/v1/timelines/group/{group_id}/tags/{tag_name}") { c ->
        val g = c.group("group_id")
        val tag = c.param("tag_name").removePrefix("#").lowercase()
        c.statusList(c.readable(g).filter { tag in it.tags })
    }
    r.post("/api/v1/groups/{group_id}/statuses/{status_id}/pin") { c ->
        val g = c.adminGroup("group_id")
        val s = c.store.statuses[c.param("status_id")]?.takeIf { it.groupId == g.id } ?: throw notFound()
        if (s.id !in g.pinned && g.pinned.size >= MAX_PINS) throw invalid("UNPROCESSABLE_ENTITY", "A group can pin at most $MAX_PINS truth")
        if (s.id !in g.pinned) g.pinned.add(s.id)
        c.view.status(s)
    }
    r.post("/api/v1/groups/{group_id}/statuses/{status_id}/unpin") { c ->
        val g = c.adminGroup("group_id")
        val s = c.store.statuses[c.param("status_id")]?.takeIf { it.groupId == g.id } ?: throw notFound()
        g.pinned.remove(s.id)
        c.view.status(s)
    }
    r.delete("/api/v1/groups/{group_id}/statuses/{status_id}") { c ->
        val g = c.group("group_id")
        val s = c.store.statuses[c.param("status_id")]?.takeIf { it.groupId == g.id } ?: throw notFound()
        if (!g.isAdmin(c.me) && s.account.id != c.me.id) throw fail(403, "Only the author or the group's admins can delete this")
        g.pinned.remove(s.id)
        c.store.deleteStatus(s)
        Unit
    }
    r.get("/api/v1/trends/groups/statuses") { c ->
        c.statusList(c.findable().filter { it.visibility == "everyone" }.flatMap { c.store.groupStatuses(it) }
            .filter { it.inReplyTo == null && c.store.canSee(c.viewer, it) }
            .sortedWith(compareByDescending<Status> { c.store.score(it) }.thenByDescending { it.num }))
    }

    // ---- tags ----
    r.get("/api/v1/groups/tags") { c ->
        val uses = c.findable().filter { it.visibility == "everyone" }.flatMap { c.store.groupStatuses(it) }.flatMap { s -> s.tags.map { it to s } }
            .groupBy({ it.first }, { it.second })
        val v = c.view
        page(c, uses.entries.sortedByDescending { it.value.size }, { it.key }, byId = false) { v.groupTag(it.key, it.value, null) }
    }
    r.get("/api/v1/truth/trends/groups/{group_id}/tags") { c ->
        val g = c.group("group_id")
        val admin = g.isAdmin(c.viewer)
        val uses = c.readable(g).flatMap { s -> s.tags.map { it to s } }.groupBy({ it.first }, { it.second })
        val v = c.view
        val list = uses.entries.filter { admin || g.tagTypes[it.key] != "hidden" }
            .sortedWith(compareByDescending<Map.Entry<String, List<Status>>> { g.tagTypes[it.key] == "pinned" }.thenByDescending { it.value.size })
        page(c, list, { it.key }, byId = false) { v.groupTag(it.key, it.value, g) }
    }
    r.patch("/api/v1/groups/{group_id}/tags/{tag_id}") { c ->
        val g = c.adminGroup("group_id")
        val tag = c.param("tag_id").lowercase()
        when (val type = c.query("group_tag_type") ?: "normal") {
            "normal" -> g.tagTypes.remove(tag)
            "pinned", "hidden" -> g.tagTypes[tag] = type
            else -> throw invalid("UNPROCESSABLE_ENTITY", "Unknown tag type $type", "group_tag_type")
        }
        c.view.groupTag(tag, c.store.groupStatuses(g).filter { tag in it.tags }, g)
    }

    // ---- carousel of one's groups with new truths ----
    r.get("/api/v1/truth/carousels/groups") { c ->
        val me = c.me
        val since = c.store.now().minusSeconds(86_400)
        c.store.groups.values.filter { me.id in it.members && me.id !in it.muters }.mapNotNull { g ->
            val newest = c.store.groupStatuses(g).firstOrNull { it.createdAt > since && it.account.id != me.id }?.num ?: return@mapNotNull null
            g to ((me.seen["group:" + g.id] ?: 0) >= newest)
        }.sortedBy { it.second }.map { (g, seen) ->
            mapOf("group_id" to g.id, "group_avatar" to c.view.group(g)["avatar"], "display_name" to g.name, "seen" to seen, "visibility" to g.visibility)
        }
    }
    r.post("/api/v1/truth/carousels/groups/seen") { c ->
        val g = c.store.groups[c.query("group_id") ?: ""] ?: throw notFound()
        c.me.seen["group:" + g.id] = c.store.groupStatuses(g).firstOrNull()?.num ?: 0
        Unit
    }

    // Group avatars and headers nobody uploaded: a plain PNG whose colour comes from the group id.
    r.get("/media/groups/{file}") { c ->
        val g = c.store.groups[c.param("file").substringBefore('-')] ?: throw notFound()
        val rgb = (g.id.reversed().hashCode() and 0xffffff) or 0x303030
        MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(solidPng(64, rgb)))
    }
}

/** A member's report of a group (POST /api/v1/reports with a group_id). */
class GroupReportRecord(val id: String, val reporter: Account, val group: Group, val comment: String?, val ruleIds: List<String>, val at: java.time.Instant)
