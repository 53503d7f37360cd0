package com.torletor.core.data.websocket

import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage

/**
 * A change to the user's chats pushed over the socket.
 */
sealed class ChatEvent : WebSocketEvent()

data class ChatCreated(val chat: Chat) : ChatEvent()

data class ChatRead(val chat: Chat) : ChatEvent()

data class ChatMessageReaction(val chatMessage: ChatMessage) : ChatEvent()

data class ChatMessageDeleted(val chatId: String, val deletedMessageId: String) : ChatEvent()
