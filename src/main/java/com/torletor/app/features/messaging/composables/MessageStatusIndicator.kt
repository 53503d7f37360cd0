package com.torletor.app.features.messaging.composables

/** The delivery mark a message row shows under one's own message. */
enum class MessageStatusIndicator {
    Sent,
    Sending,
    Failed,
    Read,
}
