/*
 * Runs a silence toggle for one chat. It calls the toggle callback with the chat, then resets the
 * row's swipe after the callback returns.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package messaging.inbox.screen

import swipe.resetSwipe
import com.torletor.app.features.messaging.inbox.domain.ChatAndInboxMetaData
import com.torletor.core.data.models.Chat as ChatSummary
import swipe.SwipeActionState

internal class ToggleSilenceCoroutine(
  private val onToggle: (ChatSummary) -> Unit,
  private val chatMetaData: ChatAndInboxMetaData,
  private val swipeState: SwipeActionState
) {
  internal suspend fun run() {
    onToggle(chatMetaData.chat)
    resetSwipe(swipeState)
  }
}
