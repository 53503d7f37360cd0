package app.groups.profile

import androidx.compose.runtime.Composable
import app.runtime.ComposableLambda

// Composable lambdas hoisted from the group media tab.
object ComposableSingletonsGroupMediaTab {
  /**
   * Built once with the object, so every use shares this lambda.
   */
  internal val `mediaTab$lambda$1` = ComposableLambda(1354031056, { mediaTab() }, false)

  @Composable
  private fun mediaTab() {
  }
}
