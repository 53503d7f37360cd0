// Stand-in of the app's own server (no real one can be had): the in-memory state and the rules
// of the stand-in (who sees what, what a follow / reaction / reply / mention / reblog sets off).
package stubs.server

import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Account(val id: String, var username: String, var password: String, var email: String, var displayName: String, val createdAt: Instant) {
    var note = ""
    var verified = false
    var suspended = false
    var bot = false
    var website: String? = null
    var location: String? = null
    var phone: String? = null
    /** Pictures the account uploaded (names under /media/files); none: the drawn default. */
    var avatarFile: String? = null
    var headerFile: String? = null
    /** Base32 TOTP secret; an account with one must pass the MFA challenge to sign in. */
    var mfaSecret: String? = null
    val backupCodes = LinkedHashSet<String>()
    var acceptingMessages = true
    val following = LinkedHashSet<String>()
    /** Accounts whose new statuses this account asked to be alerted about (follow with notify). */
    val notifying = HashSet<String>()
    val blocking = HashSet<String>()
    val muting = HashSet<String>()
    val bookmarks = LinkedHashSet<String>()
    val mutedStatuses = HashSet<String>()
    /** Alerts up to this id have been read (alert ids grow, and a regrouped alert takes a new one). */
    var alertsReadId = 0L
    val alertCategories = mutableListOf("all", "mentions", "reactions", "reblogs", "follows")
    /** Feed id (or avatar carousel "@accountId") -> id of the newest status seen there. */
    val seen = HashMap<String, Long>()
}

class Status(val id: String, val account: Account, var text: String, val createdAt: Instant) {
    var title: String? = null
    var editedAt: Instant? = null
    var inReplyTo: Status? = null
    var quote: Status? = null
    var reblogOf: Status? = null
    var visibility = "public"
    var sensitive = false
    var spoilerText = ""
    var language: String? = "en"
    var groupId: String? = null
    var groupTimelineVisible = false
    var pinned = false
    var mentions: List<Account> = emptyList()
    var tags: List<String> = emptyList()
    var media: List<Media> = emptyList()
    var poll: Poll? = null
    /** account id -> "upvote" or "downvote", in the order given. */
    val reactions = LinkedHashMap<String, String>()
    val reactedAt = HashMap<String, Instant>()
    val history = ArrayList<Pair<Instant, String>>()
    val num: Long get() = id.toLong()
    fun upvoters() = reactions.filterValues { it == "upvote" }.keys
    fun downvoters() = reactions.filterValues { it == "downvote" }.keys
}

class Poll(val id: String, val options: List<String>, val multiple: Boolean, val expiresAt: Instant) {
    /** account id -> chosen option indexes. */
    val votes = LinkedHashMap<String, List<Int>>()
    var closeAlerted = false
}

class Media(val id: String, val owner: Account, var type: String = "image") {
    var url: String? = null
    var previewUrl: String? = null
    var description: String? = null
    var width = 0
    var height = 0
    /** "queued" until the file is uploaded, then "complete" (or "failed"). */
    var state = "queued"
    /** Why it failed ({error_code, error_message}): its placeholder lists them under media_errors. */
    var errors: List<Map<String, Any?>>? = null
    /** A "tv" attachment's programme (channel, name, start and end). */
    var tv: Map<String, Any?>? = null
}

class Alert(var id: String, val owner: Account, val type: String, val status: Status?, var at: Instant) {
    /** Newest first. */
    val accounts = ArrayList<Account>()
    /** The group of a group alert (join requests, promotion, demotion). */
    var group: Group? = null
}

class Token(val value: String, val account: Account, val scope: String, val createdAt: Instant)

class Feed(val id: String, var name: String, var description: String?, var visibility: String, val owner: Account?, val type: String) {
    var pinned = true
    var position = 0
    val members = LinkedHashSet<String>()
}

class Group(val id: String, var name: String, val createdAt: Instant) {
    val members = LinkedHashSet<String>()
    var note = ""
    var owner: Account? = null
    /** Member account id -> "owner", "admin" or "user" (see Groups.kt). */
    val roles = HashMap<String, String>()
    /** Accounts asking to join a locked group, oldest first. */
    val requests = LinkedHashSet<String>()
    val blocked = LinkedHashSet<String>()
    val muters = HashSet<String>()
    val notifying = HashSet<String>()
    /** "everyone" (anyone reads) or "members_only"; a locked group admits by request. */
    var visibility = "everyone"
    var locked = false
    var discoverable = true
    var tags: List<String> = emptyList()
    /** Tag name -> "pinned" or "hidden" (others are "normal"). */
    val tagTypes = HashMap<String, String>()
    val pinned = ArrayList<String>()
    var avatarFile: String? = null
    var headerFile: String? = null
    /** Discover category (given when seeding; the app's create form has none). */
    var category: String? = null
}

class Placeholder(val id: String, val owner: Account, var updatedAt: Instant) {
    var revision = 0L
    var draft: Map<String, Any?> = emptyMap()
    var published = false
    var drafted = false
    var scheduledAt: Instant? = null
    var status: Status? = null
    val media = ArrayList<Media>()
    var idempotency: String? = null
    // Published while its media were still uploading: the server publishes it with the last upload.
    var publishWhenUploaded = false
}

class Registration(val token: String, val createdAt: Instant) {
    var ageVerified = false
    var phone: String? = null
    var smsCode: String? = null
    var phoneVerified = false
    var account: Account? = null
}

/** Everything the stand-in knows. Handlers run one at a time (the router holds this object's lock). */
class Store {
    var clock: () -> Instant = { Instant.now() }
    private val random = SecureRandom()
    private var seq = 110_000_000_000_000_000L

    // Settings of the instance, changeable by tests and the start command.
    var title = "Stand-in server"
    var minAndroidVersion = 0
    var forcedUpdate = false
    var maxCharacters = 500
    var ageMinimum = 18
    // Sign-up asks for app integrity first, as the service does; the stand-in can give no verdict,
    // so that step refuses (AuthRoutes.kt) and account creation stops there.
    var signupChallenges = mutableListOf("realuser", "age", "sms")
    var smsCountries = mutableListOf("US", "CA", "GB")
    var features = mutableListOf("EDITS", "SCHEDULE", "SCHEDULE_LIST")
    // The accounts' "tv" feature (the Following feed's live content carousel); not a name of the features list.
    var tv = false
    // Features that only a Truth+ subscriber may use: a free account sees them but has them off (its
    // menu opens the premium roadblock). No purchase succeeds here, so every account is a free one.
    var premiumFeatures = mutableListOf<String>()

    val accounts = LinkedHashMap<String, Account>()
    val tokens = HashMap<String, Token>()
    val mfaTokens = HashMap<String, Account>()
    val statuses = LinkedHashMap<String, Status>()
    val alerts = ArrayList<Alert>()
    /** Each account's push subscription (device token and alert settings), by account id. */
    val pushSubscriptions = HashMap<String, PushSubscription>()
    val feeds = LinkedHashMap<String, Feed>()
    /** Suppressed recommendations, reports, announcements (FeedRoutes.kt). */
    val extras = FeedExtras()
    val groups = LinkedHashMap<String, Group>()
    val placeholders = LinkedHashMap<String, Placeholder>()
    val media = HashMap<String, Media>()
    val registrations = HashMap<String, Registration>()
    /** Direct chats, uploaded files (name -> type and bytes) and open tus uploads (Chats.kt, Uploads.kt). */
    val chats = LinkedHashMap<String, ChatRoom>()
    val files = HashMap<String, Pair<String, ByteArray>>()
    val uploads = HashMap<String, Upload>()
    /** The operator's holds on an account's next upload, by account id (Uploads.kt). */
    val uploadHolds = HashMap<String, UploadHold>()
    /** Texts sent by SMS, newest last: phone -> messages (the stand-in's outbox). */
    val smsOutbox = HashMap<String, MutableList<String>>()
    /** Mails sent, newest last: address -> messages; and open password-reset tokens (Recovery.kt). */
    val mailOutbox = HashMap<String, MutableList<String>>()
    val resetTokens = HashMap<String, Account>()
    /** Open streaming connections (see Streaming.kt). */
    val sockets = ArrayList<Socket>()

    /** Sends an event to each open stream of the account; the payload is rendered for that account. */
    fun emit(to: Account, event: String, feedIds: List<String>? = null, payload: (View) -> Any?) {
        sockets.filter { it.account.id == to.id }.forEach { s ->
            val body = payload(View(this, s.base, to))
            s.ws.send(Json.write(mapOf("event" to event, "payload" to (body as? String ?: Json.write(body)), "feed_ids" to feedIds)))
        }
    }

    init {
        feeds["following"] = Feed("following", "Following", "Truths from the people you follow", "public", null, "following").apply { position = 0 }
        feeds["for_you"] = Feed("for_you", "For You", "Popular truths", "public", null, "for_you").apply { position = 1 }
        feeds["groups"] = Feed("groups", "Groups", "Truths from your groups", "public", null, "groups").apply { position = 2 }
    }

    private var lastNow = Instant.EPOCH

    /**
     * The clock's time to the millisecond the views print, each call at least one millisecond after
     * the last: two acts in the same millisecond (a test posting twice) get different times, as on
     * the app's server, so a list the app pages by its oldest item's time has one oldest item.
     */
    @Synchronized
    fun now(): Instant = clock().truncatedTo(java.time.temporal.ChronoUnit.MILLIS)
        .let { t -> if (t > lastNow) t else lastNow.plusMillis(1) }.also { lastNow = it }
    fun nextId(): String = (++seq).toString()
    fun secret(bytes: Int = 24): String = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    fun digits(n: Int): String = (1..n).joinToString("") { random.nextInt(10).toString() }

    /** Runs before each request: publishes scheduled placeholders whose time has come. */
    fun tick() {
        // One that can no longer be published (its parent deleted, say) goes back to the drafts.
        placeholders.values.filter { it.scheduledAt != null && !it.published && it.scheduledAt!! <= now() }
            .forEach { p -> runCatching { publish(p) }.onFailure { p.scheduledAt = null; p.drafted = true } }
        // A poll that has closed tells its author and its voters once.
        statuses.values.filter { s -> s.poll?.let { !it.closeAlerted && it.expiresAt <= now() } == true }.forEach { s ->
            val poll = s.poll!!
            poll.closeAlerted = true
            (listOf(s.account) + poll.votes.keys.mapNotNull { accounts[it] }).forEach { owner ->
                alerts.add(Alert(nextId(), owner, "poll_close", s, now()).also { it.accounts.add(s.account) })
            }
        }
    }

    // ---- accounts ----

    fun account(idOrName: String): Account? = accounts[idOrName] ?: byName(idOrName.removePrefix("@"))
    fun byName(name: String): Account? = accounts.values.firstOrNull { it.username.equals(name, true) }
    fun byLogin(login: String): Account? = byName(login) ?: accounts.values.firstOrNull { it.email.equals(login, true) }

    fun checkUsername(username: String) {
        if (!Regex("[A-Za-z0-9_]{1,30}").matches(username))
            throw invalid("ACCOUNT_USERNAME_INVALID", "Usernames can only contain letters, numbers and underscores", "account_username")
        if (byName(username) != null) throw invalid("USERNAME_TAKEN", "This username is already taken", "account_username")
    }

    fun checkEmail(email: String) {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw invalid("INVALID_EMAIL", "That email address is not valid", "email")
        if (accounts.values.any { it.email.equals(email, true) }) throw invalid("EMAIL_TAKEN", "This email address is already in use", "email")
    }

    fun createAccount(username: String, password: String, email: String, displayName: String = username): Account {
        checkUsername(username)
        checkEmail(email)
        if (password.length < 8) throw invalid("PASSWORD_INVALID", "Password must be at least 8 characters", "password")
        return Account(nextId(), username, password, email, displayName, now()).also { accounts[it.id] = it }
    }

    fun issueToken(account: Account, scope: String = "read write follow push"): Token =
        Token(secret(), account, scope, now()).also { tokens[it.value] = it }

    fun relationship(me: Account, other: Account): Map<String, Any?> = mapOf(
        "id" to other.id,
        "following" to (other.id in me.following),
        "requested" to false,
        "endorsed" to false,
        "followed_by" to (me.id in other.following),
        "muting" to (other.id in me.muting),
        "muting_notifications" to (other.id in me.muting),
        "showing_reblogs" to true,
        "notifying" to (other.id in me.notifying),
        "blocking" to (other.id in me.blocking),
        "domain_blocking" to false,
        "blocked_by" to (me.id in other.blocking),
        "can_message" to (other.acceptingMessages && me.id !in other.blocking && other.id !in me.blocking && me.id != other.id),
        "note" to "",
    )

    fun follow(me: Account, other: Account, notify: Boolean?) {
        if (me.id == other.id) throw invalid("UNPROCESSABLE_ENTITY", "You cannot follow yourself")
        if (me.id in other.blocking || other.id in me.blocking) throw fail(403, "You cannot follow this account")
        if (me.following.add(other.id)) alert(other, "follows", me, null)
        when (notify) { true -> me.notifying.add(other.id); false -> me.notifying.remove(other.id); null -> {} }
    }

    fun unfollow(me: Account, other: Account) {
        me.following.remove(other.id)
        me.notifying.remove(other.id)
        retract(other, "follows", me, null)
    }

    fun block(me: Account, other: Account) {
        if (me.id == other.id) throw invalid("UNPROCESSABLE_ENTITY", "You cannot block yourself")
        me.blocking.add(other.id)
        unfollow(me, other)
        unfollow(other, me)
    }

    /** Whether the viewer may see the status at all (visibility, blocks). */
    fun canSee(viewer: Account?, s: Status): Boolean {
        val author = s.account
        if (viewer != null && (viewer.id in author.blocking || author.id in viewer.blocking)) return false
        if (viewer?.id == author.id) return true
        return when (s.visibility) {
            "private" -> viewer != null && author.id in viewer.following
            "direct" -> viewer != null && s.mentions.any { it.id == viewer.id }
            // A members-only group's truths are read by its members alone.
            "group" -> groups[s.groupId]?.let { it.visibility != "members_only" || (viewer != null && viewer.id in it.members) } ?: false
            else -> true
        } && (s.reblogOf?.let { canSee(viewer, it) } ?: true)
    }

    /** Whether the status belongs in the viewer's feeds: visible, and its authors not muted. */
    fun showsInFeeds(viewer: Account, s: Status): Boolean =
        canSee(viewer, s) && s.account.id !in viewer.muting && (s.reblogOf?.account?.id?.let { it !in viewer.muting && it !in viewer.blocking } ?: true)

    // ---- statuses ----

    /** Text of a new or edited status, from the placeholder draft; checks the instance's limits. */
    fun checkDraft(author: Account, text: String, mediaIds: List<String>) {
        if (text.isBlank() && mediaIds.isEmpty()) throw invalid("UNPROCESSABLE_ENTITY", "Validation failed: Text can't be blank", "status")
        if (text.length > maxCharacters) throw invalid("UNPROCESSABLE_ENTITY", "Validation failed: Text is too long (maximum is $maxCharacters characters)", "status")
        if (author.suspended) throw invalid("LOGIN_SUSPENDED", "Your account is suspended", status = 403)
    }

    /** Public and unlisted truths, and the truths of a group anyone reads, may be quoted. */
    fun quotable(s: Status): Boolean =
        s.visibility in setOf("public", "unlisted") || (s.visibility == "group" && groups[s.groupId]?.visibility == "everyone")

    fun createStatus(author: Account, text: String, inReplyToId: String? = null, quoteId: String? = null, visibility: String? = null,
                     title: String? = null, sensitive: Boolean = false, spoilerText: String = "", mediaIds: List<String> = emptyList(),
                     groupId: String? = null, groupTimelineVisible: Boolean = false, poll: Map<String, Any?>? = null): Status {
        checkDraft(author, text, mediaIds)
        val parent = inReplyToId?.let { id -> statuses[id]?.takeIf { canSee(author, it) } ?: throw notFound() }
        val quoted = quoteId?.let { id -> statuses[id]?.takeIf { canSee(author, it) && quotable(it) } ?: throw notFound() }
        val group = groupId?.let { id -> groups[id] ?: throw notFound() }
        if (group != null && author.id !in group.members) throw fail(403, "You are not a member of this group")
        val s = Status(nextId(), author, text, now())
        s.inReplyTo = parent
        s.quote = quoted
        s.visibility = if (group != null) "group" else visibility ?: "public"
        s.title = title
        s.sensitive = sensitive
        s.spoilerText = spoilerText
        s.groupId = group?.id
        s.groupTimelineVisible = groupTimelineVisible
        s.media = mediaIds.mapNotNull { media[it]?.takeIf { m -> m.owner.id == author.id } }
        s.poll = poll?.let { newPoll(it) }
        parse(s)
        s.history.add(s.createdAt to text)
        statuses[s.id] = s
        // Alerts: the parent's author gets a reply, the quoted author a quote, each other mentioned
        // account a mention, and those who follow the author with notify a subscribed_status.
        val told = HashSet<String>()
        parent?.account?.let { if (alert(it, "reply", author, s)) told.add(it.id) }
        quoted?.account?.let { if (it.id !in told && alert(it, "quote", author, s)) told.add(it.id) }
        s.mentions.filter { it.id !in told }.forEach { if (alert(it, "mention", author, s)) told.add(it.id) }
        if (s.visibility == "public" && parent == null)
            accounts.values.filter { author.id in it.notifying && it.id !in told }.forEach { alert(it, "subscribed_status", author, s) }
        streamToFollowing(s)
        return s
    }

    /** Streams: a new status (or reblog) goes to each account whose following feed now holds it. */
    private fun streamToFollowing(s: Status) =
        accounts.values.filter { a -> sockets.any { it.account.id == a.id } && (a.id == s.account.id || s.account.id in a.following) &&
            showsInFeeds(a, s) && (s.groupId == null || s.groupTimelineVisible) }
            .forEach { a -> emit(a, "update", listOf("following")) { v -> v.status(s) } }

    /** A poll from the app's NewPoll ({options, expires_in, multiple}), within the instance's limits. */
    private fun newPoll(p: Map<String, Any?>): Poll {
        val options = (p["options"] as? List<*>)?.map { it.toString().trim() } ?: emptyList()
        val expiresIn = (p["expires_in"] as? Number)?.toLong() ?: 0
        if (options.size !in 2..4 || options.any { it.isEmpty() || it.length > 25 })
            throw invalid("UNPROCESSABLE_ENTITY", "A poll needs 2 to 4 options of at most 25 characters", "poll")
        if (expiresIn !in 300..2_629_746) throw invalid("UNPROCESSABLE_ENTITY", "A poll must run from 5 minutes to a month", "poll")
        return Poll(nextId(), options, p["multiple"] == true, now().plusSeconds(expiresIn))
    }

    fun vote(me: Account, s: Status, choices: List<Int>) {
        val poll = s.poll ?: throw notFound()
        if (poll.expiresAt <= now()) throw invalid("UNPROCESSABLE_ENTITY", "The poll has ended")
        if (me.id in poll.votes) throw invalid("UNPROCESSABLE_ENTITY", "You have already voted on this poll")
        if (choices.isEmpty() || choices.any { it !in poll.options.indices } || (!poll.multiple && choices.distinct().size > 1))
            throw invalid("UNPROCESSABLE_ENTITY", "Those choices do not fit this poll", "choices")
        poll.votes[me.id] = choices.distinct()
        alert(s.account, "poll_votes", me, s)
    }

    fun editStatus(s: Status, text: String, title: String?, sensitive: Boolean, spoilerText: String, mediaIds: List<String>) {
        checkDraft(s.account, text, mediaIds)
        val before = s.mentions.map { it.id }.toSet()
        s.text = text
        s.title = title
        s.sensitive = sensitive
        s.spoilerText = spoilerText
        s.media = mediaIds.mapNotNull { media[it]?.takeIf { m -> m.owner.id == s.account.id } }
        s.editedAt = now()
        s.history.add(s.editedAt!! to text)
        parse(s)
        s.mentions.filter { it.id !in before }.forEach { alert(it, "mention", s.account, s) }
        accounts.values.filter { a -> sockets.any { it.account.id == a.id } && canSee(a, s) }.forEach { a -> emit(a, "status.update") { v -> v.status(s) } }
    }

    /** Mentions (@name of a known account) and hashtags (#tag) in the text. */
    private fun parse(s: Status) {
        s.mentions = Regex("(?<![\\w@])@(\\w{1,30})").findAll(s.text).mapNotNull { byName(it.groupValues[1]) }.distinctBy { it.id }
            .filter { it.id != s.account.id }.toList()
        s.tags = Regex("(?<![\\w#])#(\\w{1,100})").findAll(s.text).map { it.groupValues[1].lowercase() }.distinct().toList()
    }

    fun deleteStatus(s: Status) {
        statuses.values.filter { it.reblogOf?.id == s.id }.forEach { statuses.remove(it.id) }
        statuses.remove(s.id)
        alerts.removeAll { it.status?.id == s.id || it.status?.reblogOf?.id == s.id }
        sockets.map { it.account }.distinctBy { it.id }.forEach { a -> emit(a, "delete") { s.id } }
    }

    fun react(me: Account, s: Status, reaction: String) {
        if (reaction != "upvote" && reaction != "downvote") throw invalid("UNPROCESSABLE_ENTITY", "Unknown reaction $reaction", "reaction")
        val before = s.reactions.remove(me.id)
        s.reactions[me.id] = reaction
        s.reactedAt[me.id] = now()
        if (reaction == "upvote" && before != "upvote") alert(s.account, "reactions", me, s)
        if (reaction == "downvote" && before == "upvote") retract(s.account, "reactions", me, s)
    }

    fun unreact(me: Account, s: Status) {
        s.reactedAt.remove(me.id)
        if (s.reactions.remove(me.id) == "upvote") retract(s.account, "reactions", me, s)
    }

    fun reblogOf(me: Account, s: Status): Status? = statuses.values.firstOrNull { it.reblogOf?.id == s.id && it.account.id == me.id }

    fun reblog(me: Account, s: Status): Status {
        val target = s.reblogOf ?: s
        if (target.visibility != "public" && target.visibility != "group") throw fail(403, "This truth cannot be reblogged")
        reblogOf(me, target)?.let { return it }
        val r = Status(nextId(), me, "", now()).apply { reblogOf = target; visibility = target.visibility }
        statuses[r.id] = r
        alert(target.account, "reblogs", me, target)
        streamToFollowing(r)
        return r
    }

    fun unreblog(me: Account, s: Status) {
        val target = s.reblogOf ?: s
        reblogOf(me, target)?.let { statuses.remove(it.id) }
        retract(target.account, "reblogs", me, target)
    }

    fun replies(s: Status): List<Status> = statuses.values.filter { it.inReplyTo?.id == s.id && it.reblogOf == null }

    // ---- alerts ----

    /**
     * Tells [owner] that [actor] did something. Reactions, reblogs and follows group into one alert
     * per status (or one per owner for follows) that moves to the top; the others stand alone.
     * No alert for one's own acts, from blocked or muted accounts, or on a status the owner muted.
     */
    fun alert(owner: Account, type: String, actor: Account, status: Status?): Boolean {
        if (owner.id == actor.id || actor.id in owner.blocking || actor.id in owner.muting) return false
        if (status != null && status.id in owner.mutedStatuses) return false
        val grouped = type in setOf("reactions", "reblogs", "follows", "poll_votes")
        val a = alerts.firstOrNull { grouped && it.owner.id == owner.id && it.type == type && it.status?.id == status?.id }
            ?: Alert(nextId(), owner, type, status, now()).also { alerts.add(it) }
        a.accounts.removeAll { it.id == actor.id }
        a.accounts.add(0, actor)
        a.id = nextId()
        a.at = now()
        emit(owner, "notification") { v -> v.notification(a) }
        return true
    }

    /** Takes back what [alert] did when the act is undone (unfollow, reaction removed, unreblog). */
    fun retract(owner: Account, type: String, actor: Account, status: Status?) {
        alerts.filter { it.owner.id == owner.id && it.type == type && it.status?.id == status?.id }.forEach { a ->
            a.accounts.removeAll { it.id == actor.id }
            if (a.accounts.isEmpty()) alerts.remove(a)
        }
    }

    /** Alert types in each category the app asks for. */
    fun alertTypes(category: String?): Set<String>? = when (category) {
        "mentions" -> setOf("mention", "reply", "quote")
        "reactions" -> setOf("reactions")
        "reblogs" -> setOf("reblogs")
        "follows" -> setOf("follows")
        "subscriptions" -> setOf("subscribed_status")
        "administration" -> setOf("marketing_message")
        else -> null
    }

    fun alertsOf(me: Account, category: String?, followMentions: Boolean): List<Alert> {
        val types = alertTypes(category)
        // Alerts from accounts blocked or muted since are not shown.
        return alerts.filter { a -> a.owner.id == me.id && (types == null || a.type in types) &&
            a.accounts.any { it.id !in me.blocking && it.id !in me.muting } &&
            (!followMentions || a.type !in setOf("mention", "reply", "quote") || a.accounts.any { it.id in me.following }) }
            .sortedByDescending { it.id.toLong() }
    }

    fun unread(me: Account, category: String? = null) = alertsOf(me, category, false).count { it.id.toLong() > me.alertsReadId }

    // ---- timelines ----

    private fun newest(list: Collection<Status>) = list.sortedByDescending { it.num }

    /** The statuses of a feed as the viewer sees it, newest first (for_you: by engagement). */
    fun timeline(me: Account, feedId: String): List<Status> {
        val all = statuses.values.filter { showsInFeeds(me, it) }
        return when (feedId) {
            "following", "home" -> newest(all.filter { s ->
                (s.account.id == me.id || s.account.id in me.following) && (s.groupId == null || s.groupTimelineVisible) })
            "for_you", "recommended" -> all.filter { it.reblogOf == null && it.inReplyTo == null && it.visibility == "public" && extras.recommendable(me, it) }
                .sortedWith(compareByDescending<Status> { score(it) }.thenByDescending { it.num })
            "groups" -> newest(all.filter { s -> s.groupId != null && groups[s.groupId]?.let { me.id in it.members && me.id !in it.muters } == true })
            else -> {
                val feed = feeds[feedId]?.takeIf { it.owner?.id == me.id || it.visibility == "public" } ?: throw notFound()
                newest(all.filter { it.account.id in feed.members && it.groupId == null })
            }
        }
    }

    /** Engagement that fades with age: reactions, reblogs and replies per hours since posting. */
    fun score(s: Status): Double {
        val hours = (now().epochSecond - s.createdAt.epochSecond).coerceAtLeast(0) / 3600.0
        val reblogs = statuses.values.count { it.reblogOf?.id == s.id }
        return (1 + s.upvoters().size - s.downvoters().size + 2.0 * reblogs + replies(s).size) / Math.pow(hours + 2, 1.5)
    }

    fun feedSeen(me: Account, feedId: String): Boolean {
        // One's own statuses never count as unseen.
        val newest = runCatching { timeline(me, feedId) }.getOrDefault(emptyList()).filter { it.account.id != me.id }.maxOfOrNull { it.num } ?: return true
        return (me.seen[feedId] ?: 0) >= newest
    }

    // ---- placeholders (how the app publishes) ----

    @Suppress("UNCHECKED_CAST")
    fun publish(p: Placeholder) {
        val d = p.draft
        val editing = (d["status_id"] as? String)?.takeIf { it.isNotEmpty() }
        // Publishing twice makes no second status.
        if (p.published && editing == null) return
        val text = d["status"] as? String ?: ""
        val mediaIds = (d["media"] as? List<Map<String, Any?>>)?.mapNotNull { it["id"]?.toString() } ?: emptyList()
        mediaIds.forEach { id -> (d["media"] as List<Map<String, Any?>>).firstOrNull { it["id"] == id }?.get("description")?.let { media[id]?.description = it.toString() } }
        if (mediaIds.any { media[it]?.state == "failed" || media[it] == null }) throw invalid("UNPROCESSABLE_ENTITY", "Media is not uploaded yet", "media")
        // Uploads still running: the truth goes out when the last one is done (completeMedia).
        if (mediaIds.any { media[it]?.state != "complete" }) { p.publishWhenUploaded = true; p.drafted = false; p.updatedAt = now(); return }
        p.publishWhenUploaded = false
        if (editing != null) {
            val s = statuses[editing]?.takeIf { it.account.id == p.owner.id } ?: throw notFound()
            editStatus(s, text, (d["title"] as? String)?.takeIf { it.isNotEmpty() }, d["sensitive"] == true, d["spoiler_text"] as? String ?: "", mediaIds)
            p.status = s
        } else {
            p.status = createStatus(p.owner, text, (d["in_reply_to_id"] as? String)?.takeIf { it.isNotEmpty() },
                (d["quote_id"] as? String)?.takeIf { it.isNotEmpty() }, d["visibility"] as? String, (d["title"] as? String)?.takeIf { it.isNotEmpty() },
                d["sensitive"] == true, d["spoiler_text"] as? String ?: "", mediaIds,
                (d["group_id"] as? String)?.takeIf { it.isNotEmpty() }, d["group_timeline_visible"] == true, d["poll"] as? Map<String, Any?>)
        }
        p.published = true
        p.drafted = false
        p.updatedAt = now()
        val s = p.status!!
        emit(p.owner, if (editing != null) "status.updated" else "status.created") { v ->
            mapOf("placeholder_id" to p.id, "url" to v.statusUrl(s), "status_id" to s.id) }
    }

    // ---- sign-in second factor ----

    /** RFC 6238 code (30 s steps, 6 digits, HMAC-SHA1) of a base32 secret at the given time. */
    fun totp(secret: String, at: Instant = now()): String {
        val key = base32(secret)
        val counter = at.epochSecond / 30
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
        val h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(counter).array())
        val o = h[h.size - 1].toInt() and 0xf
        val bin = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
        return "%06d".format(bin % 1_000_000)
    }

    /** Accepts the code of this step or the one before or after (clock drift), or an unused backup code. */
    fun checkSecondFactor(a: Account, code: String): Boolean {
        val secret = a.mfaSecret ?: return false
        val t = now()
        if ((-1..1).any { totp(secret, t.plusSeconds(30L * it)) == code }) return true
        return a.backupCodes.remove(code)
    }

    fun newMfaSecret(): String {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        return (1..32).map { alphabet[random.nextInt(32)] }.joinToString("")
    }

    private fun base32(s: String): ByteArray {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        var buffer = 0
        var bits = 0
        val out = java.io.ByteArrayOutputStream()
        for (c in s.uppercase().filter { it != '=' && it != ' ' }) {
            buffer = (buffer shl 5) or alphabet.indexOf(c)
            bits += 5
            if (bits >= 8) { out.write((buffer shr (bits - 8)) and 0xff); bits -= 8 }
        }
        return out.toByteArray()
    }

    fun age(birthday: LocalDate): Int = java.time.Period.between(birthday, LocalDate.ofInstant(now(), java.time.ZoneOffset.UTC)).years

    /** Truth AI conversations (AiRoutes). */
    val ai = AiConversations()
    /** Live TV streams, pings, reminders (VideoRoutes.kt). */
    val video = VideoState()
    /** Sign-ins from new devices (NewDevices.kt). */
    val newDevices = NewDeviceChecks()
    /** Accounts whose email address is not verified (VerifyEmail.kt). */
    val emailChecks = EmailChecks()
    /** The base URL the app addresses (an https front on loopback, see tools/start); null: the server's own. */
    var publicBase: String? = null
}
