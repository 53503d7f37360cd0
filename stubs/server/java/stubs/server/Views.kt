// Stand-in of the app's own server (no real one can be had): how the stand-in's state is shown as
// JSON, with the key names of the app's checked-in Moshi adapters (TorleTorUser, TruthStatus, ...).
package stubs.server

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

fun iso(t: Instant?): String? = t?.let { ISO.format(it) }

/** Renders for one viewer (flags such as favourited or bookmarked are the viewer's own). */
class View(val store: Store, val base: String, val viewer: Account?) {

    fun avatar(a: Account) = a.avatarFile?.let { "${base}media/files/$it" } ?: "${base}media/avatars/${a.id}.png"
    fun header(a: Account) = a.headerFile?.let { "${base}media/files/$it" } ?: "${base}media/headers/${a.id}.png"
    fun profileUrl(a: Account) = "$base@${a.username}"
    fun statusUrl(s: Status) = "$base@${s.account.username}/posts/${s.id}"

    /** TorleTorUser; with [self] also the private "source" part that verify_credentials gives. */
    fun account(a: Account, self: Boolean = false): Map<String, Any?> {
        val m = linkedMapOf<String, Any?>(
            "id" to a.id, "username" to a.username, "acct" to a.username, "url" to profileUrl(a),
            "display_name" to a.displayName, "note" to a.note, "avatar" to avatar(a), "avatar_static" to avatar(a),
            "header" to header(a), "header_static" to header(a),
            "created_at" to iso(a.createdAt),
            "statuses_count" to store.statuses.values.count { it.account.id == a.id && it.reblogOf == null },
            "followers_count" to store.accounts.values.count { a.id in it.following },
            "following_count" to a.following.size,
            "discoverable" to true, "emojis" to emptyList<Any>(), "fields" to emptyList<Any>(), "bot" to a.bot,
            "group" to false, "website" to a.website, "verified" to a.verified, "location" to a.location,
            "accepting_messages" to a.acceptingMessages, "suspended" to a.suspended, "premium" to false,
            "pleroma" to mapOf("is_admin" to false, "is_moderator" to false),
        )
        if (self) {
            m["source"] = mapOf(
                "note" to a.note, "fields" to emptyList<Any>(), "privacy" to "public", "sensitive" to false, "language" to "en",
                "follow_requests_count" to 0, "approved" to true, "email" to a.email, "email_verified" to (a.id !in store.emailChecks.unverified),
                "sms_verified" to (a.phone != null), "sms" to (a.phone != null), "sms_last_four_digits" to a.phone?.takeLast(4),
                "unauth_visibility" to true, "max_status_characters" to store.maxCharacters,
            )
            m["features"] = mapOf(
                "tv" to store.tv, "for_you" to true, "edits_enabled" to ("EDITS" in store.features && "EDITS" !in store.premiumFeatures), "edits_visible" to ("EDITS" in store.features),
                "schedule_enabled" to ("SCHEDULE" in store.features && "SCHEDULE" !in store.premiumFeatures), "schedule_visible" to ("SCHEDULE" in store.features),
            )
            m["chats_onboarded"] = true
            m["feeds_onboarded"] = true
            // Whether the user accepted the notice shown before a truth is edited (update_credentials sets it).
            m["accepted_status_edit_prompt"] = store.settingsOf(a).values["accepted_status_edit_prompt"] == "true"
            // Whether the user saw the group reactions tip (update_credentials sets it); an account is taken to
            // have seen it unless its settings say "false", as an account made through the sign-up's do.
            m["group_reactions_onboarded"] = store.settingsOf(a).values["group_reactions_onboarded"] != "false"
            m["cdna"] = store.cdnaStatus(a)
            m["external_account_id"] = store.predictions.partnerIds[a.id]
        }
        return m
    }

    /** TruthBasicUser. */
    fun basicUser(a: Account): Map<String, Any?> = mapOf(
        "id" to a.id, "username" to a.username, "acct" to a.username, "display_name" to a.displayName,
        "avatar" to avatar(a), "avatar_static" to avatar(a), "locked" to false, "verified" to a.verified, "premium" to false,
    )

    fun media(m: Media): Map<String, Any?> = mapOf(
        "id" to m.id, "type" to m.type, "url" to m.url, "preview_url" to (m.previewUrl ?: m.url), "description" to m.description,
        "external_video_id" to hostedVideoId(m), "tv" to m.tv,
        "meta" to mapOf("original" to mapOf("width" to m.width, "height" to m.height,
            "aspect" to if (m.height > 0) m.width.toDouble() / m.height else null,
            // A video's length in seconds, as the server reads it from the file.
            "duration" to if (m.type == "video") m.url?.let { store.files[it.substringAfterLast('/')] }?.let { (t, b) -> durationSeconds(t, b) } else null)),
    )

    private fun tag(name: String) = mapOf("name" to name, "url" to "${base}tags/$name")
    private fun mention(a: Account) = mapOf("id" to a.id, "username" to a.username, "acct" to a.username, "url" to profileUrl(a))

    /** Status HTML: the text escaped, lines as paragraphs/breaks, web addresses, mentions and hashtags as links. */
    fun html(s: Status): String {
        val escaped = s.text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        val urls = Regex("https?://[^\\s<]+")
        // Mentions and hashtags are looked for outside web addresses only.
        var t = ""
        var at = 0
        for (u in urls.findAll(escaped)) {
            t += words(s, escaped.substring(at, u.range.first)) + "<a href=\"${u.value}\" rel=\"nofollow noopener noreferrer\" target=\"_blank\">${u.value}</a>"
            at = u.range.last + 1
        }
        t += words(s, escaped.substring(at))
        return t.split(Regex("\n{2,}")).joinToString("") { "<p>" + it.replace("\n", "<br/>") + "</p>" }
    }

    private fun words(s: Status, text: String): String {
        var t = Regex("(?<![\\w@])@(\\w{1,30})").replace(text) { r ->
            val a = s.mentions.firstOrNull { it.username.equals(r.groupValues[1], true) } ?: return@replace r.value
            "<span class=\"h-card\"><a href=\"${profileUrl(a)}\" class=\"u-url mention\">@<span>${a.username}</span></a></span>"
        }
        t = Regex("(?<![\\w#&])#(\\w{1,100})").replace(t) { r ->
            "<a href=\"${base}tags/${r.groupValues[1].lowercase()}\" class=\"mention hashtag\" rel=\"tag\">#<span>${r.groupValues[1]}</span></a>"
        }
        return t
    }

    /** TruthStatus; embedded statuses (reblog, quote, in_reply_to) go one level deep. */
    fun status(s: Status, depth: Int = 0): Map<String, Any?> {
        val me = viewer
        val target = s.reblogOf
        val reblogs = store.statuses.values.count { it.reblogOf?.id == s.id }
        val mine = me?.let { s.reactions[it.id] }
        return linkedMapOf(
            "id" to s.id, "created_at" to iso(s.createdAt), "edited_at" to iso(s.editedAt),
            "in_reply_to_id" to s.inReplyTo?.id, "in_reply_to_account_id" to s.inReplyTo?.account?.id,
            "quote_id" to s.quote?.id, "quotes_enabled" to (s.visibility in setOf("public", "unlisted")), "title" to s.title, "content" to if (target != null) "" else html(s),
            "spoiler_text" to s.spoilerText, "sensitive" to s.sensitive, "visibility" to s.visibility, "language" to s.language,
            "uri" to statusUrl(s), "url" to statusUrl(s),
            "replies_count" to store.replies(s).size, "reblogs_count" to reblogs,
            "favourites_count" to s.upvoters().size, "upvotes_count" to s.upvoters().size, "downvotes_count" to s.downvoters().size,
            "favourited" to (mine == "upvote"), "reaction" to mine, "votable" to true,
            "reblogged" to (me != null && store.reblogOf(me, s) != null), "bookmarked" to (me != null && s.id in me.bookmarks),
            "muted" to (me != null && s.id in me.mutedStatuses), "pinned" to (s.pinned || store.groups[s.groupId]?.pinned?.contains(s.id) == true),
            "editable" to (me?.id == s.account.id && target == null), "emojis" to emptyList<Any>(),
            "media_attachments" to s.media.map(::media), "mentions" to s.mentions.map(::mention), "tags" to s.tags.map(::tag),
            "poll" to s.poll?.let(::poll), "account" to account(s.account), "version" to s.history.size.toString(),
            "card" to if (target != null) null else card(s),
            "group" to s.groupId?.let { store.groups[it] }?.let { group(it) },
            "reblog" to if (target != null && depth < 2) status(target, depth + 1) else null,
            "quote" to s.quote?.takeIf { depth < 1 && store.statuses.containsKey(it.id) && store.canSee(me, it) }?.let { status(it, depth + 1) },
            "in_reply_to" to s.inReplyTo?.takeIf { depth < 1 && store.statuses.containsKey(it.id) && store.canSee(me, it) }?.let { status(it, depth + 1) },
        )
    }

    /**
     * The card of the first web address in the text, as a server makes it from that page's metadata
     * (title, description, picture). The stand-in reaches no other site, so it makes cards for its own
     * pages only, from its state: a profile's (`@name`) and a truth's (`@name/posts/ID`).
     */
    fun card(s: Status): Map<String, Any?>? {
        val url = Regex("https?://[^\\s<]+").find(s.text)?.value ?: return null
        if (!url.startsWith(base)) return null
        val m = Regex("@(\\w+)(?:/posts/(\\d+))?").matchEntire(url.removePrefix(base).trimEnd('/')) ?: return null
        val a = store.byName(m.groupValues[1]) ?: return null
        val post = m.groupValues[2].takeIf { it.isNotEmpty() }?.let { id ->
            store.statuses[id]?.takeIf { it.account.id == a.id && store.canSee(viewer, it) } ?: return null
        }
        return linkedMapOf(
            "url" to url, "type" to "link", "title" to "${a.displayName} (@${a.username})", "description" to (post?.text ?: a.note),
            "author_name" to "", "author_url" to "", "provider_name" to java.net.URI(base).host, "provider_url" to base,
            "html" to "", "embed_url" to "", "image" to avatar(a), "width" to 400, "height" to 400, "blurhash" to null,
        )
    }

    /** Poll; the viewer's own votes included. */
    fun poll(p: Poll): Map<String, Any?> {
        val mine = viewer?.let { p.votes[it.id] }
        return mapOf(
            "id" to p.id, "expired" to (p.expiresAt <= store.now()), "multiple" to p.multiple, "expires_at" to iso(p.expiresAt),
            "votes_count" to p.votes.values.sumOf { it.size }, "voters_count" to p.votes.size, "voted" to (mine != null), "own_votes" to (mine ?: emptyList<Int>()),
            "options" to p.options.mapIndexed { i, t -> mapOf("title" to t, "votes_count" to p.votes.values.count { i in it }) }, "emojis" to emptyList<Any>(),
        )
    }

    /** The draft as NetworkDraft reads it: integral numbers as integers, the poll's options as options_attributes. */
    fun draft(d: Map<String, Any?>): Map<String, Any?> = d.mapValues { (k, v) ->
        if (k == "poll" && v is Map<*, *>) mapOf(
            "options_attributes" to (v["options"] as? List<*>)?.mapIndexed { i, t -> mapOf("text" to t, "option_number" to i + 1) },
            "expires_in" to (v["expires_in"] as? Number)?.toLong(), "multiple" to v["multiple"])
        else if (v is Double && v == Math.floor(v)) v.toLong() else v
    }

    /** TruthBasicStatus (inside alerts). */
    fun basicStatus(s: Status, depth: Int = 0): Map<String, Any?> = linkedMapOf(
        "id" to s.id, "created_at" to iso(s.createdAt), "edited_at" to iso(s.editedAt), "uri" to statusUrl(s), "url" to statusUrl(s),
        "account" to basicUser(s.account), "title" to s.title, "content" to html(s),
        "media_attachments" to s.media.map(::media), "mentions" to s.mentions.map(::mention), "tags" to s.tags.map(::tag),
        "poll" to s.poll?.let(::poll), "quote" to s.quote?.takeIf { depth < 1 && store.statuses.containsKey(it.id) }?.let { basicStatus(it, depth + 1) },
        "card" to card(s),
        "in_reply_to" to s.inReplyTo?.takeIf { depth < 1 && store.statuses.containsKey(it.id) }?.let { basicStatus(it, depth + 1) },
        "favourited" to (viewer?.let { s.reactions[it.id] } == "upvote"), "favourites_count" to s.upvoters().size,
        "upvotes_count" to s.upvoters().size, "downvotes_count" to s.downvoters().size,
        "replies_count" to store.replies(s).size, "reblogs_count" to store.statuses.values.count { it.reblogOf?.id == s.id },
        "bookmarked" to (viewer?.bookmarks?.contains(s.id) == true), "pinned" to s.pinned, "sensitive" to s.sensitive,
        "version" to s.history.size.toString(),
    )

    /** Alert: the newest acting accounts first; total_count counts them all. */
    fun alert(a: Alert): Map<String, Any?> = mapOf(
        "id" to a.id, "type" to a.type, "total_count" to a.accounts.size, "alert_at" to iso(a.at),
        "status" to a.status?.let { basicStatus(it) }, "group" to a.group?.let { group(it) },
        "accounts" to a.accounts.filter { viewer == null || (it.id !in viewer.blocking && it.id !in viewer.muting) }.take(20).map(::basicUser),
    )

    /** Notification (streaming): the alert's newest act, with the app's notification type names. */
    fun notification(a: Alert): Map<String, Any?> = mapOf(
        "id" to a.id, "created_at" to iso(a.at), "account" to account(a.accounts.first()), "status" to a.status?.let { status(it) },
        "total_count" to a.accounts.size,
        "type" to when (a.type) {
            "follows" -> "follow"; "reactions" -> "favourite"; "reblogs" -> "reblog"; "subscribed_status" -> "status"
            "poll_votes" -> "poll_vote"; "poll_close" -> "poll"; else -> "mention"
        },
    )

    fun feed(f: Feed): Map<String, Any?> = mapOf(
        "id" to f.id, "name" to f.name, "description" to f.description, "visibility" to f.visibility,
        "can_unpin" to (f.type != "following"), "can_delete" to (f.type == "custom"), "can_sort" to true,
        "created_by_account_id" to (f.owner?.id ?: "0"), "pinned" to f.pinned, "feed_type" to f.type,
        "seen" to viewer?.let { store.feedSeen(it, f.id) },
    )

    /** NetworkStatusPlaceholder: one scheduled to go out (not a draft) counts as published, as the app's scheduled list reads it. */
    fun placeholder(p: Placeholder): Map<String, Any?> = mapOf(
        "id" to p.id, "revision" to p.revision, "draft" to draft(p.draft), "published" to (p.published || p.publishWhenUploaded || (p.scheduledAt != null && !p.drafted)), "drafted" to p.drafted,
        "scheduled_at" to iso(p.scheduledAt), "status_id" to p.status?.id, "uri" to p.status?.let { statusUrl(it) },
        "updated_at" to iso(p.updatedAt), "idempotency" to p.idempotency,
        "media_attachments" to p.media.map { m ->
            mapOf("id" to m.id, "url" to m.url, "preview_url" to m.previewUrl, "description" to m.description, "type" to m.type, "processing" to m.state)
        },
        "media_errors" to p.media.mapNotNull { m -> m.errors?.let { mapOf("id" to m.id, "error" to mapOf("errors" to it)) } },
    )
}

val Call.view: View get() = View(store, base, viewer)
