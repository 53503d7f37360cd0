/*
 * Holds three composable bodies as ComposableLambda values on a singleton object, so callers read
 * one shared instance instead of building a new lambda each time. Each val wraps one private
 * composable under its own fixed integer key.
 */
package app.groups.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.runtime.ComposableLambda
import app.lazy.StandardGenericError
import app.ui.navigation.StringResources
import app.ui.res.StringAmendment
import app.ui.text.HeaderText

// Composable lambdas hoisted from the group about tab.
object ComposableSingletonsGroupAboutTab {
  internal val `aboutTab$lambda$1` = ComposableLambda(873627643, { aboutTab() }, false)

  internal val `emptyContent$lambda$1` = ComposableLambda(-1588957443, { emptyContent() }, false)

  internal val `membersHeader$lambda$1` = ComposableLambda(-987867776, { membersHeader() }, false)

  @Composable
  private fun aboutTab() {
    // onRetry is an empty lambda, so the retry action does nothing from this slot.
    StandardGenericError(
      Modifier.padding(horizontal = 24.dp),
      onRetry = {},
    )
  }

  @Composable
  private fun emptyContent() {
  }

  @Composable
  private fun membersHeader() {
    // The Box fills all available space, and the header fills its width with a 24dp inset on each
    // side.
    Box(Modifier.fillMaxSize(1f)) {
      HeaderText(
        StringAmendment.localized(StringResources.members),
        Modifier.fillMaxWidth(1f).padding(horizontal = 24.dp),
      )
    }
  }
}
