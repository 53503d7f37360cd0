// Stand-in of the app's own server (no real one can be had): direct chats between two accounts
// (/api/v1/pleroma/chats...), with requests, read marks, reactions, silences, expiring messages,
// search, and the chat_message.* events of the streaming websocket.
package stubs.server

import java.time.Instant

class ChatLine(val id: String, val chat: ChatRoom, val author: Account, val text: String, val createdAt: Instant) {
    var media: List<Media> = emptyList()
    /** Emoji -> account ids that reacted with it, in the order given. */
    val reactions = LinkedHashMap<String, LinkedHashSet<String>>()
    val num: Long get() = id.toLong()
}

class ChatMember(val account: Account) {
    /** False while the chat is a request this member has not taken up. */
    var accepted = true
    var readId = 0L
    var readAt: Instant? = null
    /** Messages up to this id are gone for the member (they left the chat then). */
    var clearedId = 0L
    /** Ids of the other member's messages this member deleted for themselves only. */
    val hidden = HashSet<String>()
    var left = false
    var silenced = false
}

class ChatRoom(val id: String, val creator: Account, val createdAt: Instant) {
    val members = ArrayList<ChatMember>()
    /** Oldest first. */
    val lines = ArrayList<ChatLine>()
    /** Seconds after which a message is removed; null keeps them. */
    var expiration: Long? = null
    var updatedAt: Instant = createdAt
    /** Ids of messages deleted or expired, with the time, for the sync call. */
    val removed = ArrayList<Pair<String, Instant>>()
    fun member(a: Account): ChatMember? = members.firstOrNull { it.account.id == a.id }
    fun other(a: Account): Account = members.first { it.account.id != a.id }.account
    fun visible(a: Account): List<ChatLine> = lines.filter { it.num > (member(a)?.clearedId ?: Long.MAX_VALUE) && it.id !in member(a)!!.hidden }
}

/** Removes messages older than the chat's expiration. */
private fun Store.prune(chat: ChatRoom) {
    val ttl = chat.expiration ?: return
    val gone = chat.lines.filter { it.createdAt.plusSeconds(ttl) <= now() }
    chat.lines.removeAll(gone.toSet())
    gone.forEach { chat.removed.add(it.id to now()) }
}

fun Store.chatBetween(a: Account, b: Account): ChatRoom? =
    chats.values.firstOrNull { c -> c.members.size == 2 && c.member(a) != null && c.member(b) != null }

/** Opens (or reopens) the chat of [me] with [other]; it is a request for the other unless they follow [me]. */
fun Store.openChat(me: Account, other: Account): ChatRoom {
    if (me.id == other.id) throw invalid("UNPROCESSABLE_ENTITY", "You cannot chat with yourself")
    if (me.id in other.blocking || other.id in me.blocking) throw fail(403, "You cannot chat with this account")
    chatBetween(me, other)?.let { c -> c.member(me)!!.left = false; return c }
    if (!other.acceptingMessages && me.id !in other.following) throw invalid("UNPROCESSABLE_ENTITY", "This account does not accept messages")
    val c = ChatRoom(nextId(), me, now())
    c.members.add(ChatMember(me))
    c.members.add(ChatMember(other).also { it.accepted = me.id in other.following })
    chats[c.id] = c
    return c
}

fun Store.sendChat(me: Account, chat: ChatRoom, text: String, mediaIds: List<String>): ChatLine {
    val member = chat.member(me) ?: throw notFound()
    val other = chat.other(me)
    if (me.id in other.blocking || other.id in me.blocking) throw fail(403, "You cannot chat with this account")
    if (text.isBlank() && mediaIds.isEmpty()) throw invalid("UNPROCESSABLE_ENTITY", "Message can't be blank", "content")
    if (text.length > 500) throw invalid("UNPROCESSABLE_ENTITY", "Message is too long (maximum is 500 characters)", "content")
    if (mediaIds.size > 1) throw invalid("UNPROCESSABLE_ENTITY", "Only one attachment per message", "media_ids")
    val media = mediaIds.map { id -> this.media[id]?.takeIf { it.owner.id == me.id && it.state == "complete" }
        ?: throw invalid("UNPROCESSABLE_ENTITY", "Media is not uploaded", "media_ids") }
    if (chat.lines.count { it.author.id == me.id && it.createdAt > now().minusSeconds(60) } >= 30)
        throw fail(429, "Too many messages, try again in a minute")
    // Writing back takes up a request; a member who left sees the chat again from this message on.
    member.accepted = true
    member.left = false
    chat.member(other)!!.left = false
    val line = ChatLine(nextId(), chat, me, text, now()).also { it.media = media }
    chat.lines.add(line)
    chat.updatedAt = line.createdAt
    member.readId = line.num
    member.readAt = line.createdAt
    emit(other, "chat_message.created") { v -> v.chat(chat) }
    return line
}

private fun Call.chat(name: String = "chat_id"): ChatRoom {
    val c = store.chats[param(name)]?.takeIf { it.member(me) != null } ?: throw notFound()
    store.prune(c)
    return c
}

private fun Call.line(chat: ChatRoom): ChatLine = chat.visible(me).firstOrNull { it.id == param("message_id") } ?: throw notFound()

fun View.chatMessage(l: ChatLine): Map<String, Any?> {
    val me = viewer
    val readBy = if (me == null || l.author.id != me.id) me?.let { l.chat.member(it) } else l.chat.member(l.chat.other(me))
    return mapOf(
        "id" to l.id, "chat_id" to l.chat.id, "account_id" to l.author.id, "content" to l.text, "created_at" to iso(l.createdAt),
        // For one's own message: not yet read by the other; for theirs: not yet read by oneself.
        "unread" to (readBy != null && l.num > readBy.readId), "discarded_at" to null,
        "emoji_reactions" to l.reactions.filterValues { it.isNotEmpty() }.map { (e, ids) -> emojiReaction(e, ids) },
        "media_attachments" to l.media.map(::media),
    )
}

fun View.emojiReaction(emoji: String, ids: Collection<String>): Map<String, Any?> = mapOf(
    "name" to emoji, "count" to ids.size, "me" to (viewer?.id in ids), "avatars" to ids.mapNotNull { store.accounts[it] }.map(::userAvatar),
)

/** TorleTorUserAvatar. */
fun View.userAvatar(a: Account): Map<String, Any?> = mapOf(
    "id" to a.id, "acct" to a.username, "url" to profileUrl(a), "avatar_static" to avatar(a), "display_name" to a.displayName,
    "verified" to a.verified, "premium" to false,
)

/** Chat, as the viewer (one of its two members) sees it. */
fun View.chat(c: ChatRoom): Map<String, Any?> {
    val me = viewer!!
    val mine = c.member(me)!!
    val visible = c.visible(me)
    return mapOf(
        "id" to c.id, "unread" to visible.count { it.author.id != me.id && it.num > mine.readId },
        "created_by_account" to c.creator.id, "last_message" to visible.lastOrNull()?.let { chatMessage(it) },
        "created_at" to iso(c.createdAt), "updated_at" to iso(c.updatedAt), "accepted" to mine.accepted, "discarded_at" to null,
        "account" to account(c.other(me)), "message_expiration" to c.expiration,
        "latest_read_message_by_account" to c.members.filter { it.readAt != null }.map { mapOf("id" to it.account.id, "date" to iso(it.readAt)) },
        "chat_type" to "direct", "reactions_enabled" to true,
    )
}

fun chatRoutes(r: Router) {
    val base = "/api/v1/pleroma/chats"
    r.get("$base/by-account-id/{account_id}") { c ->
        val other = c.store.account(c.param("account_id")) ?: throw notFound()
        val chat = c.store.chatBetween(c.me, other)?.takeIf { !it.member(c.me)!!.left } ?: throw notFound()
        c.view.chat(chat)
    }
    r.post("$base/by-account-id/{account_id}") { c ->
        val other = c.store.account(c.param("account_id")) ?: throw notFound()
        c.view.chat(c.store.openChat(c.me, other))
    }
    r.get(base) { c ->
        val me = c.me
        val list = c.store.chats.values.filter { ch -> ch.member(me)?.let { !it.left } == true && me.id !in ch.other(me).blocking }
            .onEach { c.store.prune(it) }.sortedByDescending { it.updatedAt }
        val v = c.view
        page(c, list, { it.id }, byId = false) { v.chat(it) }
    }
    r.get("$base/silences") { c ->
        val me = c.me
        c.store.chats.values.filter { it.member(me)?.silenced == true }.map { c.view.chat(it) }
    }
    r.get("$base/search/previews") { c ->
        val me = c.me
        // People one chats with most recently, then those one follows who may be written to.
        val partners = c.store.chats.values.filter { it.member(me)?.left == false }.sortedByDescending { it.updatedAt }.map { it.other(me) }
        val followed = me.following.reversed().mapNotNull { c.store.accounts[it] }
        (partners + followed).distinctBy { it.id }.filter { c.store.relationship(me, it)["can_message"] == true }
            .take((c.queryInt("limit") ?: 10).coerceIn(1, 40)).map { c.view.userAvatar(it) }
    }
    r.get("$base/search") { c ->
        val me = c.me
        val q = (c.query("q") ?: "").removePrefix("@").lowercase()
        val hits = c.store.accounts.values.filter { a ->
            a.id != me.id && (a.username.lowercase().contains(q) || a.displayName.lowercase().contains(q)) && me.id !in a.blocking && a.id !in me.blocking
        }.sortedWith(compareBy<Account> { if (it.username.lowercase().startsWith(q)) 0 else 1 }.thenBy { it.username.lowercase() })
        val v = c.view
        page(c, hits, { it.id }, byId = false) { v.userAvatar(it) }
    }
    r.get("$base/search/messages") { c ->
        val me = c.me
        val q = (c.query("q") ?: "").trim().lowercase()
        if (q.isEmpty()) throw invalid("UNPROCESSABLE_ENTITY", "q is required", "q")
        val hits = c.store.chats.values.filter { it.member(me)?.left == false }.onEach { c.store.prune(it) }
            .flatMap { it.visible(me) }.filter { it.text.lowercase().contains(q) }.sortedByDescending { it.num }
        val v = c.view
        page(c, hits, { it.id }, byId = false) { l ->
            mapOf("chat_id" to l.chat.id, "message_id" to l.id, "matches" to l.text, "account" to v.userAvatar(l.author))
        }
    }
    r.get("$base/{chat_id}") { c -> c.view.chat(c.chat()) }
    r.patch("$base/{chat_id}") { c ->
        val chat = c.chat()
        if ("message_expiration" in c.json) {
            val ttl = (c.json["message_expiration"] as? Number)?.toLong()?.takeIf { it > 0 }
            if (ttl != null && ttl < 60) throw invalid("UNPROCESSABLE_ENTITY", "Messages must last at least a minute", "message_expiration")
            chat.expiration = ttl
            c.store.prune(chat)
        }
        c.view.chat(chat)
    }
    r.post("$base/{chat_id}/accept") { c -> c.chat().let { it.member(c.me)!!.accepted = true; c.view.chat(it) } }
    r.delete("$base/{chat_id}") { c ->
        val chat = c.chat()
        val out = c.view.chat(chat)
        chat.member(c.me)!!.apply { left = true; accepted = true; clearedId = chat.lines.lastOrNull()?.num ?: 0 }
        out
    }
    r.get("$base/{chat_id}/silences") { c -> mapOf("silenced" to c.chat().member(c.me)!!.silenced) }
    r.post("$base/{chat_id}/silences") { c -> c.chat().member(c.me)!!.silenced = true; mapOf("silenced" to true) }
    r.delete("$base/{chat_id}/silences") { c -> c.chat().member(c.me)!!.silenced = false; mapOf("silenced" to false) }
    r.post("$base/{chat_id}/read") { c ->
        val chat = c.chat()
        val me = c.me
        val upTo = c.query("last_read_id")?.toLongOrNull() ?: chat.lines.lastOrNull()?.num ?: 0
        chat.member(me)!!.apply { if (upTo > readId) { readId = upTo; readAt = c.store.now() } }
        c.store.emit(chat.other(me), "chat_message.read") { v -> v.chat(chat) }
        Unit
    }
    r.get("$base/{chat_id}/messages") { c ->
        val chat = c.chat()
        val v = c.view
        page(c, chat.visible(c.me).reversed(), { it.id }) { v.chatMessage(it) }
    }
    r.post("$base/{chat_id}/messages") { c ->
        val chat = c.chat()
        c.view.chatMessage(c.store.sendChat(c.me, chat, c.field("content") ?: "", c.queryAll("media_ids[]")))
    }
    r.get("$base/{chat_id}/sync") { c ->
        val chat = c.chat()
        val since = c.query("since")?.toLongOrNull() ?: 0
        val from = if (since > 100_000_000_000L) Instant.ofEpochMilli(since) else Instant.ofEpochSecond(since)
        chat.removed.filter { it.second >= from }.map { it.first }
    }
    r.get("$base/{chat_id}/messages/{message_id}") { c -> c.chat().let { c.view.chatMessage(c.line(it)) } }
    r.delete("$base/{chat_id}/messages/{message_id}") { c ->
        val chat = c.chat()
        val line = c.line(chat)
        val out = c.view.chatMessage(line)
        // The other member's message goes for this member only; their own goes for both.
        if (line.author.id != c.me.id) return@delete out.also { chat.member(c.me)!!.hidden.add(line.id) }
        chat.lines.remove(line)
        chat.removed.add(line.id to c.store.now())
        c.store.emit(chat.other(c.me), "chat_message.deleted") { mapOf("chat_id" to chat.id, "deleted_message_id" to line.id) }
        out
    }
    r.post("$base/{chat_id}/messages/{message_id}/reactions") { c ->
        val chat = c.chat()
        val line = c.line(chat)
        val emoji = c.required("emoji").trim()
        if (emoji.isEmpty() || emoji.length > 16) throw invalid("UNPROCESSABLE_ENTITY", "Not an emoji", "emoji")
        line.reactions.getOrPut(emoji) { LinkedHashSet() }.add(c.me.id)
        c.store.emit(chat.other(c.me), "chat_message.reaction") { v -> v.chatMessage(line) }
        c.view.chatMessage(line)
    }
    r.get("$base/{chat_id}/messages/{message_id}/reactions/{emoji}") { c ->
        val line = c.line(c.chat())
        val ids = line.reactions[c.param("emoji")]?.takeIf { it.isNotEmpty() } ?: throw notFound()
        c.view.emojiReaction(c.param("emoji"), ids)
    }
    r.delete("$base/{chat_id}/messages/{message_id}/reactions/{emoji}") { c ->
        val chat = c.chat()
        val line = c.line(chat)
        val emoji = c.param("emoji")
        if (line.reactions[emoji]?.remove(c.me.id) != true) throw notFound()
        if (line.reactions[emoji]!!.isEmpty()) line.reactions.remove(emoji)
        c.store.emit(chat.other(c.me), "chat_message.reaction") { v -> v.chatMessage(line) }
        emoji
    }
}
