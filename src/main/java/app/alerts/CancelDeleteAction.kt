/*
 * Callable that cancels a swipe: it launches resetSwipe on the action and clears the shared flag.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.alerts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import swipe.SwipeActionState
import swipe.resetSwipe

internal class CancelDeleteAction(
  private val scope: CoroutineScope,
  private val action: SwipeActionState,
  private val state: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    scope.launch { resetSwipe(action) }
    // Set at once, not after the reset, because launch returns without waiting.
    state.value = false
  }
}
