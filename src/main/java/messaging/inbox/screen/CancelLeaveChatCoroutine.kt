/*
 * Wraps a swipe reset with the shared isResetting flag. It sets the flag true before resetSwipe
 * runs and false after it returns.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package messaging.inbox.screen

import androidx.compose.runtime.MutableState
import swipe.resetSwipe
import swipe.SwipeActionState

internal class CancelLeaveChatCoroutine(
  private val swipeState: SwipeActionState,
  private val isResetting: MutableState<Boolean>
) {
  internal suspend fun run() {
    isResetting.value = true
    resetSwipe(swipeState)

    isResetting.value = false
  }
}
