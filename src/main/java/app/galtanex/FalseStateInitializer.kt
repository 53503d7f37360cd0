package app.galtanex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Initial value of a media item's saved "removed" flag. */
internal object FalseStateInitializer : () -> MutableState<Boolean> {
  /**
   * Each new media key starts as not removed; saved values override this.
   */
  override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
