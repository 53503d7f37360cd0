/*
 * Handles dismissal of the leave-chat dialog. It starts resetting the row's swipe in the given
 * scope, then hides the dialog at once.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package messaging.inbox.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import swipe.SwipeActionState

internal class CancelLeaveChatAction(
  private val scope: CoroutineScope,
  private val swipeState: SwipeActionState,
  private val isResetting: MutableState<Boolean>,
  private val showDialog: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    scope.launch {
      CancelLeaveChatCoroutine(swipeState, isResetting).run()
    }

    // This runs before the launched reset finishes, because launch returns without waiting.
    showDialog.value = false
  }
}
