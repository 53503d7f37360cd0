package com.torletor.app.data.websocket

import analytics.AnalyticsTracker
import app.session.SessionManager
import app.support2.CrashReporter
import buildinfo.AppBuildInfo
import com.squareup.moshi.Moshi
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
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    private val crashReporter = object : CrashReporter {
        override fun setUserId(userId: String?) = Unit
        override fun recordException(throwable: Throwable) = Unit
        override fun setCustomKey(key: String, value: String) = Unit
        override fun log(message: String) = Unit
    }

    private val socket = TruthWebSocket(
        Moshi.Builder().build(),
        SessionManager(crashReporter, AnalyticsTracker(PendingRequestsState()), scope),
        scope,
        AppBuildInfo(baseUrl = "http://127.0.0.1:1/"),
    )

    /** The socket the server messages arrive on; these tests never send. */
    private val connection = object : WebSocket {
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

        socket.onMessage(connection, """{"event":"delete","payload":"42"}""")
        socket.onMessage(connection, """{"event":"filters_changed"}""")
        socket.onMessage(connection, """{"event":"status.updated","payload":"{\"placeholder_id\":\"p1\",\"url\":\"u\",\"status_id\":\"7\"}"}""")
        socket.onMessage(connection, """{"event":"chat_message.deleted","payload":"{\"chat_id\":\"c1\",\"deleted_message_id\":\"m9\"}"}""")
        socket.onMessage(connection, """{"event":"status.unknown","payload":"{}"}""")
        socket.onMessage(connection, """not json""")

        assertEquals(4, events.size)
        assertEquals(StatusDeletedEvent("42"), events[0])
        assertEquals(FiltersChangedEvent, events[1])
        val created = events[2] as StatusCreatedOrUpdatedEvent
        assertEquals("7", created.payload.statusId)
        assertEquals(true, created.updated)
        assertEquals(ChatMessageDeleted("c1", "m9"), events[3])
    }
}
