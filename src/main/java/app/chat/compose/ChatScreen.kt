package app.chat.compose

import androidx.compose.runtime.Composable

/** The chat destination's entry: the first commit's chat screen over its view model. */
@Composable
fun ChatScreen(messageId: String?) = com.torletor.app.features.messaging.chat.ChatScreen.Route(messageId = messageId)
