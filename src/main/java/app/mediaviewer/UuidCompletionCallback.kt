/*
 * Serves as a DisposableEffect result that, on disposal, removes the held request id from the
 * SystemBarsStateHolder. When the id is null, dispose does nothing.
 */
package app.mediaviewer

import androidx.compose.runtime.DisposableEffectResult
import app.ui.state.SystemBarsStateHolder
import java.util.UUID

class UuidCompletionCallback(private val uuid: UUID?, private val repo: SystemBarsStateHolder) : DisposableEffectResult {
  override fun dispose() {
    uuid?.let { repo.removeRequest(requestId = it) }
  }
}
