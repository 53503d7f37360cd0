/*
 * Keeps one streaming WebSocket open while a user is signed in, turns each incoming JSON text
 * frame into a typed event, and publishes it on a shared flow. The init collector combines the
 * session's user flow with the connection state, so each state change made by the OkHttp listener
 * callbacks re-runs the decision to connect, disconnect or wait. connect builds the URL from the
 * build info and access token. onMessage picks an event type from the first dot-separated part of
 * the "event" field and parses "payload" with Moshi. The collector and the listener callbacks
 * share webSocket, currentUserId and state.
 */
package com.torletor.app.data.websocket

import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.DeletedChatMessageWebsocketPayload
import com.torletor.core.data.models.FeedUpdatedPayload
import com.torletor.core.data.models.MediaPlaceholderErrorPayload
import com.torletor.core.data.models.Notification
import com.torletor.core.data.models.StatusCreatedOrUpdatedPayload
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.network.NetworkStatusPlaceholder
import com.torletor.app.core.network.extension.nonNullJsonAdapter
import com.squareup.moshi.Moshi
import buildinfo.AppBuildInfo
import app.session.SessionManager
import com.torletor.core.data.websocket.ChatCreated
import com.torletor.core.data.websocket.ChatMessageDeleted
import com.torletor.core.data.websocket.ChatMessageReaction
import com.torletor.core.data.websocket.ChatRead
import com.torletor.core.data.websocket.Deleted
import com.torletor.core.data.websocket.FeedUpdatedEvent
import com.torletor.core.data.websocket.FiltersChangedEvent
import com.torletor.core.data.websocket.MediaError
import com.torletor.core.data.websocket.MediaUpdated
import com.torletor.core.data.websocket.NotificationEvent
import com.torletor.core.data.websocket.StatusCreatedOrUpdatedEvent
import com.torletor.core.data.websocket.StatusDeletedEvent
import com.torletor.core.data.websocket.UpdateEvent
import com.torletor.core.data.websocket.WebSocketEvent as TruthWebSocketEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class TruthWebSocket(
    private val moshi: Moshi,
    private val sessionManager: SessionManager,
    private val externalScope: CoroutineScope,
    private val appBuildInfo: AppBuildInfo
) : WebSocketListener() {

    /**
     * connect assigns this and onOpen assigns it again, and disconnect closes whichever socket was
     * assigned last.
     */
    private var webSocket: WebSocket? = null
    /**
     * Last user id seen by the collector. onMessage reads it for placeholder media events and
     * drops them when it is null.
     */
    private var currentUserId: String? = null
    /**
     * One extra buffer slot with DROP_OLDEST means emit never suspends: a slow subscriber loses
     * older buffered events instead of blocking. With no subscriber and no replay, emitted events
     * are simply lost.
     */
    private val mutableEvents = MutableSharedFlow<TruthWebSocketEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventsFlow: SharedFlow<TruthWebSocketEvent> = mutableEvents
    /**
     * Returns the same flow instance as eventsFlow.
     */
    val eventFlow: SharedFlow<TruthWebSocketEvent> get() = eventsFlow
    /**
     * Starts CLOSED, so the first emission that carries a signed-in user leads to connect.
     */
    private var state = MutableStateFlow(State.CLOSED)

    /**
     * Emits a pair once both flows have produced a value, and again whenever either one changes.
     */
    private val currentAccountAndWsState =
        combine(
            flow = sessionManager.userFlow(),
            flow2 = state,
            transform = { user, wsState -> user to wsState }
        )

    /**
     * Its value is sent as the stream query parameter in connect.
     */
    val stream: TruthWebSocketStream = TruthWebSocketStream.User

    init {
        //Disconnects or connects the web socket depending on the current state and account.
        externalScope.launch {
            currentAccountAndWsState.collect { (user, wsState) ->
                val userChanged = user?.id.let { it != currentUserId && it != null }
                currentUserId = user?.id
                val shouldConnect = user != null
                val shouldReconnect = wsState == State.CLOSED || wsState == State.FAILED
                val alreadyConnectingConnected = wsState == State.CONNECTING || wsState == State.CONNECTED
                val alreadyConnectingDisconnected = wsState == State.CLOSING || wsState == State.CLOSED

                // The first matching branch wins, so order matters. Switching users while
                // CONNECTED hits the disconnect branch and sets CLOSING. onClosed later sets
                // CLOSED, and by then currentUserId already holds the new id, so the next pass
                // falls to the reconnect branch and connects with the new token.
                when {
                    userChanged && shouldReconnect -> {
                        connect()
                    }
                    userChanged && alreadyConnectingConnected -> {
                        disconnect()
                    }
                    shouldConnect && shouldReconnect -> {
                        if (wsState == State.FAILED) {
                            // Suspends the collector itself, so no further user or state change is
                            // handled until the wait ends. This gives a five-second pause before
                            // retrying after a failure.
                            delay(5000)
                        }
                        connect()
                    }
                    shouldConnect -> {
                        //already connected at appropriate state
                    }
                    !shouldConnect && alreadyConnectingConnected -> {
                        //no user but connected, disconnect
                        disconnect()
                    }
                    alreadyConnectingDisconnected -> {
                        //not connected already
                    }
                }
            }
        }
    }

    private fun connect() {
        // Without a token, the method returns and leaves the state unchanged. No retry happens
        // until the user or state flow emits again.
        val token = sessionManager.accessToken() ?: return

        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build()
        // A base URL starting with "https" gives "wss"; anything else gives plain "ws".
        val scheme = if (appBuildInfo.baseUrl.startsWith("https")) "wss" else "ws"
        val url = "$scheme://${appBuildInfo.host()}/api/v1/streaming?access_token=$token&stream=${stream.value}"
        val request = Request.Builder().url(url).build()
        webSocket = okHttpClient.newWebSocket(request, this)

        // Set after the socket is requested; onOpen, onFailure or the close callbacks move the
        // state on from here.
        state.update { State.CONNECTING }

        // the client is only used for this socket, so no further calls are accepted
        okHttpClient.dispatcher.executorService.shutdown()
    }

    private fun disconnect() {
        // 1000 is the WebSocket normal-closure code. webSocket is the last socket connect made, so a
        // socket still opening is closed too.
        webSocket?.close(1000, null)
        state.update { State.CLOSING }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // Keeps the field pointing at the socket that actually opened.
        this.webSocket = webSocket
        state.update { State.CONNECTED }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        state.update { State.CLOSED }
    }

    /**
     * A server-initiated close is answered with a normal close so the handshake completes and
     * onClosed follows.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        state.update { State.CLOSING }
        webSocket.close(1000, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // FAILED makes the collector wait, then reconnect if a user is still signed in.
        state.update { State.FAILED }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        try {
            val input = JSONObject(text)
            // A frame without "event" throws JSONException here; the outer catch drops it.
            val event = input.getString("event")

            // Read lazily, so only branches that use it need a "payload" field; "filters_changed"
            // never touches it.
            val payload by lazy { input.getString("payload") }
            // feed_ids is optional. When it is missing or malformed, the result is empty or holds
            // only the ids read before the error.
            val feedIdsValue by lazy {
                val feedIds = mutableListOf<String>()
                try {
                    val feedIdsJson = input.getJSONArray("feed_ids")
                    if (feedIdsJson.length() > 0) {
                        for (i in 0 until feedIdsJson.length()) {
                            feedIds += feedIdsJson.getString(i)
                        }
                    }
                } catch (e: JSONException) {
                    //fail quietly, feed_ids is optional
                }
                feedIds
            }
            // "event.action[.detail...]"
            val eventAndActionValue = event.split(".")
            val eventValue by lazy { eventAndActionValue[0] }
            // Indexing throws when the event has no dot. That matters only for branches that read
            // the action; "update" never does, while a bare "status" is caught below and dropped.
            val actionValue by lazy { eventAndActionValue[1] }

            val truthSocketEvent = when (eventValue) {
                "update" -> {
                    val json = payload
                    val status = moshi.nonNullJsonAdapter<TruthStatus>().fromJson(json)
                    val feedIds = feedIdsValue
                    // A JSON null payload makes the adapter return null, so !! throws and the
                    // outer catch drops the frame.
                    UpdateEvent(status!!, feedIds)
                }
                "status" -> {
                    when {
                        actionValue == "created" || actionValue == "updated" -> {
                            val isEditing = actionValue == "updated"
                            val json = payload
                            val payload = moshi.nonNullJsonAdapter<StatusCreatedOrUpdatedPayload>().fromJson(json)
                            StatusCreatedOrUpdatedEvent(payload!!, isEditing)
                        }
                        // Matches "status.media.upload.error", which splits into four parts;
                        // getOrNull keeps shorter names from throwing.
                        actionValue == "media" && eventAndActionValue.getOrNull(2) == "upload" && eventAndActionValue.getOrNull(3) == "error" -> {
                            val json = payload
                            val payload = moshi.nonNullJsonAdapter<MediaPlaceholderErrorPayload>().fromJson(json)
                            MediaError(payload!!)
                        }
                        else -> {
                            // Unknown status actions are ignored without emitting anything.
                            return
                        }
                    }
                }
                "delete" -> {
                    val json = payload
                    // The raw payload string is passed on without parsing.
                    StatusDeletedEvent(json)
                }
                "filters_changed" -> FiltersChangedEvent
                "feed_updated" -> {
                    val json = payload
                    val payload = moshi.nonNullJsonAdapter<FeedUpdatedPayload>().fromJson(json)
                    val feedIds = feedIdsValue
                    FeedUpdatedEvent(payload!!, feedIds)
                }
                "placeholder_status_media" -> {
                    val userId = currentUserId
                    // Only "updated" is handled, and only while a user id is known, because the
                    // event carries that id.
                    if (actionValue != "updated" || userId == null) {
                        return
                    }
                    val json = payload
                    val placeholder = moshi.nonNullJsonAdapter<NetworkStatusPlaceholder>().fromJson(json)
                    MediaUpdated(placeholder!!, userId)
                }
                "placeholder_status" -> {
                    when (actionValue) {
                        "deleted" -> {
                            val json = payload
                            val placeholder = moshi.nonNullJsonAdapter<NetworkStatusPlaceholder>().fromJson(json)
                            Deleted(placeholder!!)
                        }
                        else -> {
                            return
                        }
                    }
                }
                "notification" -> {
                    val json = payload
                    val notification = moshi.nonNullJsonAdapter<Notification>().fromJson(json)
                    NotificationEvent(notification!!)
                }
                "chat_message" -> {
                    // Lazy so that only the model the action needs is parsed from the payload.
                    val chatValue by lazy { moshi.nonNullJsonAdapter<Chat>().fromJson(payload)!! }
                    val chatMessageValue by lazy { moshi.nonNullJsonAdapter<ChatMessage>().fromJson(payload)!! }
                    when (actionValue) {
                        "created" -> {
                            val chat = chatValue
                            ChatCreated(chat)
                        }
                        "read" -> {
                            val chat = chatValue
                            ChatRead(chat)
                        }
                        "reaction" -> {
                            val chatMessage = chatMessageValue
                            ChatMessageReaction(chatMessage)
                        }
                        "deleted" -> {
                            val json = payload
                            val payload = moshi.nonNullJsonAdapter<DeletedChatMessageWebsocketPayload>().fromJson(json)
                            // chatId and deletedMessageId both come from the same parsed payload.
                            ChatMessageDeleted(payload!!.chatId, payload.deletedMessageId)
                        }
                        else -> error("Unhandled WS event action.")
                    }
                }
                else -> {
                    return
                }
            }
            // Each event is emitted from its own coroutine in externalScope rather than on the
            // OkHttp listener thread.
            externalScope.launch {
                mutableEvents.emit(truthSocketEvent)
            }
        } catch (t: Throwable) {
            // Every parse failure, including missing fields and null payloads, is only printed;
            // the socket stays open and later frames are still handled.
            t.printStackTrace()
        }
    }

    /**
     * The collector in init reads these values to decide between connect, disconnect and waiting.
     */
    enum class State {
        CONNECTING,
        CONNECTED,
        CLOSING,
        CLOSED,
        FAILED
    }

}
