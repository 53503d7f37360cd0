// Stand-in of the app's own server (no real one can be had): the streaming websocket
// (/api/v1/streaming?access_token=...&stream=...), fed by Store.emit with the app's event names.
package stubs.server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

class Socket(val account: Account, val base: String, val stream: String, val ws: WebSocket)

fun streamingRoutes(r: Router) {
    r.get("/api/v1/streaming") { c ->
        val token = c.query("access_token") ?: c.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val account = c.store.tokens[token ?: ""]?.account ?: throw fail(401, "The access token is invalid")
        val stream = c.query("stream") ?: "user"
        val store = c.store
        MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            private var socket: Socket? = null
            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(store) { store.sockets.add(Socket(account, c.base, stream, webSocket).also { socket = it }) }
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                drop()
                webSocket.close(1000, null)
            }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop()
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop()
            private fun drop() { synchronized(store) { store.sockets.remove(socket) } }
        })
    }
}
