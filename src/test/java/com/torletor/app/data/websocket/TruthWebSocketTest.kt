/*
 * Tests TruthWebSocket in two ways. The first test calls onMessage directly with a WebSocket that
 * never sends. It collects eventFlow and expects the six messages to become four events in order,
 * because an unknown event name and non-JSON text produce none. The second test holds the lock on
 * SettingsTestKit's server store so alice's stream cannot be answered. Under that lock it switches
 * the session to bob, then waits until bob owns the server's only socket. Both tests share one
 * scope, which is cancelled after each test.
 */
package com.torletor.app.data.websocket

import analytics.AnalyticsTracker
import android.accounts.Account
import app.session.SessionManager
import app.support2.CrashReporter
import app.usersettings.SettingsTestKit
import buildinfo.AppBuildInfo
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.websocket.ChatMessageDeleted
import com.torletor.core.data.websocket.FiltersChangedEvent
import com.torletor.core.data.websocket.StatusCreatedOrUpdatedEvent
import com.torletor.core.data.websocket.StatusDeletedEvent
import com.torletor.core.data.websocket.WebSocketEvent
import config.PendingRequestsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each server message becomes the matching event on the socket's flow; unknown ones are dropped. */
@RunWith(RobolectricTestRunner::class)
class TruthWebSocketTest {
    /**
     * Unconfined lets the collector launched in the test start on the test thread at once, so it
     * is subscribed before the first onMessage call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    /**
     * Every call is ignored, so SessionManager can be built without a real reporter.
     */
    private val crashReporter = object : CrashReporter {
        override fun setUserId(userId: String?) = Unit
        override fun recordException(throwable: Throwable) = Unit
        override fun setCustomKey(key: String, value: String) = Unit
        override fun log(message: String) = Unit
    }

    /**
     * The first test drives this socket only through its onMessage calls.
     */
    private val socket = TruthWebSocket(
        Moshi.Builder().build(),
        SessionManager(crashReporter, AnalyticsTracker(PendingRequestsState()), scope),
        scope,
        AppBuildInfo(baseUrl = "http://127.0.0.1:1/"),
    )

    /** The socket the server messages arrive on; these tests never send. */
    private val connection = object : WebSocket {
        // A fixed local request; both sends report false, close reports true, and the queue is
        // always empty.
        override fun request() = Request.Builder().url("http://127.0.0.1:1/").build()
        override fun queueSize() = 0L
        override fun send(text: String) = false
        override fun send(bytes: ByteString) = false
        override fun close(code: Int, reason: String?) = true
        override fun cancel() = Unit
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun messagesBecomeEvents() {
        val events = mutableListOf<WebSocketEvent>()
        scope.launch { socket.eventFlow.collect { events += it } }

        // "delete" carries a plain string payload, which becomes StatusDeletedEvent("42"). The
        // later events carry their payload as an escaped JSON string inside the message.
        socket.onMessage(connection, """{"event":"delete","payload":"42"}""")
        socket.onMessage(connection, """{"event":"filters_changed"}""")
        socket.onMessage(connection, """{"event":"status.updated","payload":"{\"placeholder_id\":\"p1\",\"url\":\"u\",\"status_id\":\"7\"}"}""")
        socket.onMessage(connection, """{"event":"chat_message.deleted","payload":"{\"chat_id\":\"c1\",\"deleted_message_id\":\"m9\"}"}""")
        // Neither this unknown event name nor the non-JSON line below adds an event, which is why
        // six messages give a count of 4.
        socket.onMessage(connection, """{"event":"status.unknown","payload":"{}"}""")
        socket.onMessage(connection, """not json""")

        assertEquals(4, events.size)
        assertEquals(StatusDeletedEvent("42"), events[0])
        assertEquals(FiltersChangedEvent, events[1])
        val created = events[2] as StatusCreatedOrUpdatedEvent
        assertEquals("7", created.payload.statusId)
        // A "status.updated" message yields a StatusCreatedOrUpdatedEvent with updated set to
        // true.
        assertEquals(true, created.updated)
        assertEquals(ChatMessageDeleted("c1", "m9"), events[3])
    }

    /**
     * Alice's stream is still opening (the server has not answered yet) when the device switches
     * to bob, as the account switch does (session cleared, bob logged in, his user loaded): alice's
     * stream is closed and bob's opens.
     */
    @Test
    fun accountSwitchWhileOpeningMovesTheStreamToTheNewAccount() {
        // The finally block closes the kit even when the wait below fails.
        val kit = SettingsTestKit()
        try {
            kit.server.seedAccount("bob", "password2")
            val bobToken = kit.server.tokenFor("bob")
            // bob's user is fetched before the store is locked, because the server answers nothing
            // while the lock is held and this call would hang.
            val bob = OkHttpClient().newCall(
                Request.Builder().url(kit.server.url + "api/v1/accounts/verify_credentials").header("Authorization", "Bearer $bobToken").build()
            ).execute().use { kit.moshi.adapter(TorleTorUser::class.java).fromJson(it.body!!.string())!! }
            val store = kit.server.store
            // The server answers no request while its store is held, so alice's stream stays opening.
            synchronized(store) {
                // The instance is not kept: building it starts alice's stream, and the session
                // changes below move it to bob.
                TruthWebSocket(kit.moshi, kit.sessionManager, scope, kit.buildInfo)
                // Clear, login, setUser: the same order an account switch follows.
                kit.sessionManager.clear()
                kit.sessionManager.login(Account("bob", "com.torletor.app"), bobToken, bob.id)
                kit.sessionManager.setUser(bob)
            }
            // Polls outside the held block so the server can answer. The list must equal exactly
            // ["bob"], so a leftover alice socket or a second bob socket keeps it waiting.
            kit.awaitUntil("only bob's stream open") { synchronized(store) { store.sockets.map { it.account.username } == listOf("bob") } }
        } finally {
            kit.close()
        }
    }
}
