// Stand-in of the app's own server (no real one can be had): the account settings of the signed-in
// user (profile fields and preferences, password, blocks and mutes lists, two-factor sign-in,
// deleting the account, changing the email behind a second check, and the signed-in sessions).
package stubs.server

import java.util.Base64
import java.util.WeakHashMap

/** What the settings screens change that the shared Account does not hold. */
class AccountSettings {
    /** Preference fields sent through update_credentials (unauth_visibility, notification switches, ...). */
    val values = LinkedHashMap<String, String>()
    /** A TOTP secret handed out by setup/totp, waiting for its first code. */
    var pendingMfaSecret: String? = null
    /** The current email was proven (by email code, SMS code or MFA code) for this email change. */
    var emailChangeVerified = false
    /** The email code last sent, and the new address it was sent to (null: the current address). */
    var emailCode: String? = null
    var emailCodeFor: String? = null
    var smsCode: String? = null
    var deleted = false
}

private val settingsByStore = WeakHashMap<Store, HashMap<String, AccountSettings>>()

/** TV devices waiting to be linked: the code each shows -> the account that linked it (null until then). */
val Store.tvDevices: HashMap<String, String?>
    get() = tvDevicesByStore.getOrPut(this) { HashMap() }

private val tvDevicesByStore = WeakHashMap<Store, HashMap<String, String?>>()

/** The settings state of [a] on this server. */
fun Store.settingsOf(a: Account): AccountSettings =
    settingsByStore.getOrPut(this) { HashMap() }.getOrPut(a.id) { AccountSettings() }

/** The codes and mail the stand-in "sent": the newest email code for an address. */
val Store.emailOutbox: HashMap<String, MutableList<String>>
    get() = emailOutboxes.getOrPut(this) { HashMap() }

private val emailOutboxes = WeakHashMap<Store, HashMap<String, MutableList<String>>>()

private fun Call.bearer(): String? = header("Authorization")?.removePrefix("Bearer ")?.trim()

/** The account as the app shows it to its owner, with the settings this file keeps (verify_credentials too). */
internal fun Call.self(a: Account): Any? {
    @Suppress("UNCHECKED_CAST")
    val m = (view.account(a, self = true) as Map<String, Any?>).toMutableMap()
    val s = store.settingsOf(a).values
    @Suppress("UNCHECKED_CAST")
    val source = (m["source"] as? Map<String, Any?>)?.toMutableMap()
    if (source != null) {
        s["unauth_visibility"]?.let { source["unauth_visibility"] = it == "true" || it == "1" }
        for (key in listOf("verified_account_notifications", "following_notifications", "everyone_notifications",
            "receive_only_follow_mentions", "receive_marketing_message_alerts")) {
            source[key] = s[key]?.let { it == "true" || it == "1" } ?: (key != "receive_only_follow_mentions" && key != "receive_marketing_message_alerts")
        }
        m["source"] = source
    }
    // Kept on the account itself, not in its source.
    m["receive_only_follow_mentions"] = s["receive_only_follow_mentions"].let { it == "true" || it == "1" }
    return m
}

private fun Call.checkPassword(a: Account, field: String = "password") {
    val given = field(field) ?: query(field)
    if (given.isNullOrEmpty()) throw invalid("BAD_REQUEST", "Password is required", "password")
    if (given != a.password) throw invalid("PASSWORD_INVALID", "Invalid password", "password")
}

fun settingsRoutes(r: Router) {
    // ---- profile fields and preferences ----
    r.patch("/api/v1/accounts/update_credentials") { c ->
        val me = c.me
        c.field("display_name")?.let { if (it.isBlank()) throw invalid("BAD_REQUEST", "Display name can't be blank", null); me.displayName = it }
        c.field("note")?.let { me.note = it }
        c.field("website")?.let { me.website = it.ifEmpty { null } }
        c.field("location")?.let { me.location = it.ifEmpty { null } }
        c.fieldBool("accepting_messages")?.let { me.acceptingMessages = it }
        // Pictures come as base64 data URLs; one that does not decode as an image is refused.
        fun image(field: String): String? = c.field(field)?.let { v ->
            val bytes = runCatching { Base64.getMimeDecoder().decode(v.substringAfter("base64,")) }.getOrNull()
            val type = bytes?.let { sniff(it, null) }?.takeIf { it.startsWith("image/") }
                ?: throw invalid("UNPROCESSABLE_ENTITY", "The $field is not an image", field)
            c.store.saveFile(type, bytes)
        }
        image("avatar")?.let { me.avatarFile = it }
        image("header")?.let { me.headerFile = it }
        val s = c.store.settingsOf(me).values
        for (key in listOf("unauth_visibility", "verified_account_notifications", "following_notifications", "everyone_notifications",
            "receive_only_follow_mentions", "receive_marketing_message_alerts", "show_nonmember_group_statuses", "accepted_status_edit_prompt",
            "group_reactions_onboarded", "bookmarks_onboarded")) {
            c.field(key)?.let { s[key] = it }
        }
        c.self(me)
    }

    // ---- password ----
    r.post("/api/pleroma/change_password") { c ->
        val me = c.me
        c.checkPassword(me)
        val new = c.field("new_password") ?: throw invalid("BAD_REQUEST", "Enter a new password", "password")
        if (new != c.field("new_password_confirmation")) throw invalid("BAD_REQUEST", "Password confirmation does not match", "password")
        if (new.length < 8) throw invalid("BAD_REQUEST", "Password must be at least 8 characters", "password")
        me.password = new
        mapOf("status" to "success")
    }

    // ---- blocked and muted accounts, muted conversations ----
    r.get("/api/v1/blocks") { c ->
        val v = c.view
        page(c, c.me.blocking.mapNotNull { c.store.accounts[it] }.reversed(), { it.id }, byId = false, defaultLimit = 40) { v.account(it) }
    }
    r.get("/api/v1/mutes") { c ->
        val v = c.view
        page(c, c.me.muting.mapNotNull { c.store.accounts[it] }.reversed(), { it.id }, byId = false, defaultLimit = 40) { v.account(it) }
    }
    r.get("/api/v1/statuses/mutes") { c ->
        val v = c.view
        page(c, c.me.mutedStatuses.mapNotNull { c.store.statuses[it] }.sortedByDescending { it.num }, { it.id }) { v.status(it) }
    }

    // ---- two-factor sign-in (TOTP and backup codes) ----
    r.get("/api/pleroma/accounts/mfa") { c ->
        val on = c.me.mfaSecret != null
        mapOf("settings" to mapOf("enabled" to on, "totp" to on))
    }
    r.get("/api/pleroma/accounts/mfa/backup_codes") { c ->
        val me = c.me
        me.backupCodes.clear()
        repeat(8) { me.backupCodes.add(c.store.digits(8)) }
        mapOf("codes" to me.backupCodes.toList())
    }
    r.get("/api/pleroma/accounts/mfa/setup/totp") { c ->
        val me = c.me
        val secret = c.store.newMfaSecret()
        c.store.settingsOf(me).pendingMfaSecret = secret
        mapOf("key" to secret, "provisioning_uri" to "otpauth://totp/TorleTor:${me.username}?secret=$secret&issuer=TorleTor")
    }
    r.post("/api/pleroma/accounts/mfa/confirm/totp") { c ->
        val me = c.me
        c.checkPassword(me)
        val secret = c.store.settingsOf(me).pendingMfaSecret ?: throw invalid("BAD_REQUEST", "Set up two-factor authentication first", "code")
        val code = c.field("code")?.trim().orEmpty()
        val now = c.store.now()
        if ((-1..1).none { c.store.totp(secret, now.plusSeconds(30L * it)) == code }) throw invalid("BAD_REQUEST", "Invalid code", "code")
        me.mfaSecret = secret
        c.store.settingsOf(me).pendingMfaSecret = null
        "ok"
    }
    r.delete("/api/pleroma/accounts/mfa/totp") { c ->
        val me = c.me
        c.checkPassword(me)
        me.mfaSecret = null
        me.backupCodes.clear()
        "ok"
    }

    // ---- deleting the account: the password again, then every session ends and sign-in is refused ----
    r.post("/api/pleroma/delete_account") { c ->
        val me = c.me
        c.checkPassword(me)
        c.store.settingsOf(me).deleted = true
        me.suspended = true
        me.password = c.store.secret()
        c.store.tokens.values.removeIf { it.account.id == me.id }
        mapOf("status" to "success")
    }

    // ---- changing the email: prove the account (email code, SMS code or MFA code), then confirm the new address ----
    r.post("/api/v1/change_email/email/request") { c ->
        val me = c.me
        val s = c.store.settingsOf(me)
        verifyEmailRequest(c, me, s)?.let { return@post it }
        val newEmail = c.field("new_email")
        if (newEmail != null) {
            if (!s.emailChangeVerified) throw invalid("BAD_REQUEST", "Verify your account first", "email")
            if (!Regex(".+@.+\\..+").matches(newEmail)) throw invalid("BAD_REQUEST", "Enter a valid email address", "email")
            if (c.store.accounts.values.any { it.id != me.id && it.email.equals(newEmail, true) }) throw invalid("BAD_REQUEST", "This email is already in use", "email")
        }
        val code = c.store.digits(6)
        s.emailCode = code
        s.emailCodeFor = newEmail
        c.store.emailOutbox.getOrPut(newEmail ?: me.email) { ArrayList() }.add(code)
        mapOf("status" to "success")
    }
    r.post("/api/v1/change_email/email/confirm") { c ->
        val me = c.me
        val s = c.store.settingsOf(me)
        verifyEmailConfirm(c, me, s)?.let { return@post it }
        val code = c.field("code")?.trim()
        if (code.isNullOrEmpty() || code != s.emailCode) throw HttpError(422, mapOf("errors" to listOf(mapOf("error_code" to "BAD_REQUEST", "error_message" to "Invalid code", "error_field" to "code"))))
        val newEmail = c.field("new_email")
        if (newEmail == null) {
            s.emailChangeVerified = true
        } else {
            if (newEmail != s.emailCodeFor || !s.emailChangeVerified) throw invalid("BAD_REQUEST", "Request a code for this address first", "email")
            me.email = newEmail
            s.emailChangeVerified = false
        }
        s.emailCode = null
        mapOf("status" to "success")
    }
    r.post("/api/v1/change_email/sms/request") { c ->
        val me = c.me
        val phone = c.field("phone") ?: throw invalid("BAD_REQUEST", "Enter your phone number", "phone")
        val digits = phone.filter { it.isDigit() }
        if (me.phone == null || me.phone!!.filter { it.isDigit() }.takeLast(10) != digits.takeLast(10)) throw invalid("BAD_REQUEST", "This is not the phone number of your account", "phone")
        val code = c.store.digits(6)
        c.store.settingsOf(me).smsCode = code
        c.store.smsOutbox.getOrPut(me.phone!!) { ArrayList() }.add("Your verification code is $code")
        mapOf("status" to "success")
    }
    r.post("/api/v1/change_email/sms/confirm") { c ->
        val me = c.me
        val s = c.store.settingsOf(me)
        if (s.smsCode == null || c.field("code")?.trim() != s.smsCode) throw invalid("BAD_REQUEST", "Invalid code", "code")
        s.smsCode = null
        s.emailChangeVerified = true
        mapOf("status" to "success")
    }
    r.post("/api/v1/change_email/mfa/confirm") { c ->
        val me = c.me
        if (me.mfaSecret == null) throw invalid("BAD_REQUEST", "Two-factor authentication is not enabled", "code")
        if (!c.store.checkSecondFactor(me, c.field("code")?.trim().orEmpty())) throw invalid("BAD_REQUEST", "Invalid code", "code")
        c.store.settingsOf(me).emailChangeVerified = true
        mapOf("status" to "success")
    }

    // ---- linking a TV: the code the TV shows, entered in the app by its signed-in owner ----
    r.post("/api/v1/tv/client/devices/authorise") { c ->
        val me = c.me
        val code = c.query("authorisation_token")?.trim()?.uppercase() ?: throw invalid("BAD_REQUEST", "Enter the code shown on your TV", "code")
        if (!c.store.tvDevices.containsKey(code) || c.store.tvDevices[code] != null) throw invalid("BAD_REQUEST", "This code is not valid or has expired", "code")
        c.store.tvDevices[code] = me.id
        Unit
    }

    // ---- gems: one gem for each upvote an account's posts got (in the period), ranked high to low ----
    r.get("/api/v1/gems_profile") { c ->
        val me = c.me
        val board = gemsBoard(c.store, c.query("period") ?: "all")
        val mine = board.indexOfFirst { it.first.id == me.id }
        val yesterday = gemsBoard(c.store, c.query("period") ?: "all", c.store.now().minusSeconds(86_400)).firstOrNull { it.first.id == me.id }?.second ?: 0
        val amount = if (mine >= 0) board[mine].second else 0
        mapOf("rank" to if (mine >= 0) (mine + 1).toString() else "-", "change_24h" to amount - yesterday,
            "gem_amount" to amount, "daily_percentage" to if (yesterday == 0) 0 else (amount - yesterday) * 100 / yesterday)
    }
    r.get("/api/v1/gems_leaderboard") { c ->
        val v = c.view
        var board = gemsBoard(c.store, c.query("period") ?: "all")
        if (c.query("sort") == "asc") board = board.reversed()
        val offset = c.queryInt("offset") ?: 0
        val limit = c.queryInt("limit") ?: 20
        val page = board.drop(offset).take(limit)
        val rows = page.mapIndexed { i, (a, n) -> mapOf("rank" to (offset + i + 1).toString(), "account" to v.basicUser(a), "gem_amount" to n) }
        val next = if (offset + limit < board.size) "${c.base}api/v1/gems_leaderboard?period=${c.query("period") ?: "all"}&sort=${c.query("sort") ?: "desc"}&offset=${offset + limit}&limit=$limit" else null
        Reply(body = rows, headers = if (next != null) mapOf("Link" to "<$next>; rel=\"next\"") else emptyMap())
    }

    // ---- signed-in sessions (the account's tokens) ----
    r.get("/api/oauth_tokens") { c ->
        val me = c.me
        val current = c.bearer()
        c.store.tokens.values.filter { it.account.id == me.id }.sortedByDescending { it.createdAt }.map { t -> session(t, t.value == current) }
    }
    r.get("/api/oauth_tokens/current") { c ->
        val me = c.me
        val t = c.store.tokens[c.bearer() ?: ""] ?: throw notFound()
        if (t.account.id != me.id) throw notFound()
        session(t, true)
    }
    r.delete("/api/v1/truth/oauth_tokens/{token_id}") { c ->
        val me = c.me
        val t = c.store.tokens.values.firstOrNull { it.account.id == me.id && sessionId(it) == c.param("token_id") } ?: throw notFound()
        c.store.tokens.remove(t.value)
        Unit
    }
    // Ends every session but the one asking.
    r.delete("/api/oauth_tokens") { c ->
        val me = c.me
        val current = c.bearer()
        c.store.tokens.values.removeIf { it.account.id == me.id && it.value != current }
        Unit
    }
}

/** A session's public id: never the token itself. */
private fun sessionId(t: Token): String = Integer.toHexString(t.value.hashCode()) + t.createdAt.toEpochMilli().toString(36)

private fun session(t: Token, current: Boolean): Map<String, Any?> = mapOf(
    "id" to sessionId(t),
    "created_at" to iso(t.createdAt),
    "last_used_at" to iso(t.createdAt),
    "app_name" to "TorleTor",
    "current_token" to current,
    "device_name" to if (current) "This device" else "Android",
    "platform" to "android",
)

/** Accounts with at least one gem, most first: upvotes on their posts (this month: the last 30 days). */
private fun gemsBoard(store: Store, period: String, at: java.time.Instant = store.now()): List<Pair<Account, Int>> {
    val since = if (period == "month") at.minusSeconds(30L * 86_400) else java.time.Instant.EPOCH
    val counts = HashMap<String, Int>()
    for (s in store.statuses.values) {
        val n = s.reactions.count { (who, kind) -> kind == "upvote" && (s.reactedAt[who] ?: s.createdAt).let { !it.isBefore(since) && !it.isAfter(at) } }
        if (n > 0) counts[s.account.id] = (counts[s.account.id] ?: 0) + n
    }
    return counts.mapNotNull { (id, n) -> store.accounts[id]?.let { it to n } }.sortedWith(compareByDescending<Pair<Account, Int>> { it.second }.thenBy { it.first.username })
}
