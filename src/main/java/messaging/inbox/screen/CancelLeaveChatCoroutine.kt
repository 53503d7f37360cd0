package messaging.inbox.screen

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.protobuf.n0_2
import swipe.SwipeActionState

internal class CancelLeaveChatCoroutine(
  private val swipeState: SwipeActionState,
  private val isResetting: MutableState<Boolean>
) {
  internal suspend fun run() {
    // isResetting stays true for the whole suspending call that follows.
    isResetting.value = true
    n0_2.J(swipeState)

    isResetting.value = false
  }
}
