package app.alerts

import androidx.compose.runtime.MutableState
import app.ui.coroutine.CoroutineAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CancelDeleteAction(
  private val scope: CoroutineScope,
  private val action: CoroutineAction,
  private val state: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    scope.launch { action.runAction() }
    // This resets at once and does not wait for the launched action to finish.
    state.value = false
  }
}
