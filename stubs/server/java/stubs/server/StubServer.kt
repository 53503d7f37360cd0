// Stand-in of the app's own server (no real one can be had): a small working server on loopback,
// in the same JVM as the Robolectric tests and the start command. MockWebServer is only the HTTP
// engine; every answer comes from the in-memory state in Store, through the routes in *Routes.kt.
package stubs.server

import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

/**
 * Use: `val server = StubServer.create()` (loopback, free port), point the app's base-URL setting at
 * [url], seed with [seedAccount] / [post] / [follow] / [like], sign in through the app (or take
 * [tokenFor]), and [stop] at the end. Later parts add their endpoint groups in a `*Routes.kt` file
 * registered in the router below, keeping their state in [Store].
 */
class StubServer {
    val store = Store()
    private val router = Router().also {
        authRoutes(it)
        recoveryRoutes(it)
        accountRoutes(it)
        statusRoutes(it)
        timelineRoutes(it)
        placeholderRoutes(it)
        alertRoutes(it)
        mediaRoutes(it)
        streamingRoutes(it)
        chatRoutes(it)
        groupRoutes(it)
        searchRoutes(it)
        uploadRoutes(it)
        feedRoutes(it)
        pushRoutes(it)
        settingsRoutes(it)
        aiRoutes(it)
        predictionRoutes(it)
        videoRoutes(it)
        newDeviceRoutes(it)
    }
    private val web = MockWebServer()
    private val log = ArrayDeque<String>()

    /** The last requests served (method, path, status), oldest first: for reading a failed test. */
    val recentRequests: List<String> get() = synchronized(log) { log.toList() }

    /** Starts on the loopback address, on a free port unless one is given. */
    fun start(port: Int = 0): StubServer {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // MockWebServer keeps every request in a queue; drop it there and keep only a short log.
                web.takeRequest(0, TimeUnit.MILLISECONDS)
                val response = router.dispatch(request, store)
                synchronized(log) {
                    log.addLast("${request.method} ${request.path} -> ${response.status.substringAfter(' ')}")
                    if (log.size > 200) log.removeFirst()
                }
                return response
            }

            // Answers "Expect: 100-continue" at once (the tus uploads send it) instead of letting the client wait.
            override fun peek(): MockResponse = MockResponse().setSocketPolicy(SocketPolicy.EXPECT_CONTINUE)
        }
        web.start(InetAddress.getLoopbackAddress(), port)
        return this
    }

    fun stop() = web.shutdown()

    /** Base URL ("http://127.0.0.1:port/") for the app's base-URL setting. */
    val url: String get() = web.url("/").toString()

    /** Lets later parts add their endpoint groups to the same router. */
    fun routes(add: (Router) -> Unit): StubServer = apply { add(router) }

    // ---- seeding (tests and the start command); the same rules apply as for requests ----

    fun seedAccount(username: String, password: String, displayName: String = username, email: String = "$username@example.test",
                    verified: Boolean = false, mfa: Boolean = false): Account = synchronized(store) {
        store.createAccount(username, password, email, displayName).also {
            it.verified = verified
            if (mfa) {
                it.mfaSecret = store.newMfaSecret()
                repeat(8) { _ -> it.backupCodes.add(store.digits(8)) }
            }
        }
    }

    /** [username] confirms sign-ins from devices it has not used before (a code by email or SMS). */
    fun checkNewDevices(username: String) = synchronized(store) { store.newDevices.checked.add(account(username).id) }

    /** [username]'s email address is not verified yet (the app then offers to verify it). */
    fun unverifiedEmail(username: String) = synchronized(store) { store.emailChecks.unverified.add(account(username).id) }

    fun account(username: String): Account = store.byName(username) ?: error("no account $username")

    /** A bearer token for the account, as signing in would give. */
    fun tokenFor(username: String): String = synchronized(store) { store.issueToken(account(username)).value }

    /** The current MFA code of the account, as its authenticator app would show it. */
    fun mfaCode(username: String): String = store.totp(account(username).mfaSecret ?: error("$username has no MFA"))

    /** The newest SMS sent to the phone number, if any. */
    fun lastSms(phone: String): String? = synchronized(store) { store.smsOutbox[phone]?.lastOrNull() }

    fun post(asUser: String, text: String, inReplyTo: String? = null, quote: String? = null, visibility: String = "public"): Status =
        synchronized(store) { store.createStatus(account(asUser), text, inReplyTo, quote, visibility) }

    /** An announcement shown at the top of the Following feed until [expiresAt]. */
    fun announce(title: String, text: String, cta: String = "Learn more", url: String = "https://example.test/",
                 expiresAt: java.time.Instant = store.now().plusSeconds(86_400)): Announcement = synchronized(store) {
        Announcement(store.nextId(), title, text, cta, url, expiresAt).also { store.extras.announcements.add(it) }
    }

    fun follow(asUser: String, target: String, notify: Boolean? = null) = synchronized(store) { store.follow(account(asUser), account(target), notify) }

    fun like(asUser: String, statusId: String) = synchronized(store) { store.react(account(asUser), store.statuses.getValue(statusId), "upvote") }

    fun downvote(asUser: String, statusId: String) = synchronized(store) { store.react(account(asUser), store.statuses.getValue(statusId), "downvote") }

    fun reblog(asUser: String, statusId: String): Status = synchronized(store) { store.reblog(account(asUser), store.statuses.getValue(statusId)) }

    fun group(owner: String, name: String, locked: Boolean = false, membersOnly: Boolean = false, note: String = "", category: String? = null): Group =
        synchronized(store) { store.createGroup(account(owner), name, note, locked, if (membersOnly) "members_only" else "everyone").also { it.category = category } }

    /** Joins the group (or asks to, when it is locked). */
    fun join(asUser: String, groupId: String) = synchronized(store) { store.joinGroup(account(asUser), store.groups.getValue(groupId)) }

    fun postInGroup(asUser: String, groupId: String, text: String): Status =
        synchronized(store) { store.createStatus(account(asUser), text, groupId = groupId) }

    /** A direct message, opening the chat if there is none yet (a request unless [to] follows [from]). */
    fun message(from: String, to: String, text: String): ChatLine = synchronized(store) {
        val a = account(from)
        store.sendChat(a, store.openChat(a, account(to)), text, emptyList())
    }

    companion object {
        /** Starts a server with nothing in it (the start command seeds it through the methods above). */
        @JvmStatic
        @JvmOverloads
        fun create(port: Int = 0): StubServer = StubServer().start(port)
    }
}
