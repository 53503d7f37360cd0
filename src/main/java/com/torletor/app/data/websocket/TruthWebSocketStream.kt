package com.torletor.app.data.websocket

/**
 * The server stream a socket subscribes to; value is the stream parameter of the streaming URL.
 */
enum class TruthWebSocketStream(val value: String) {
    User("user"),
}
