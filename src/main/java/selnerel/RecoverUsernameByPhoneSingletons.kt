/*
 * Holds the composable lambdas for the username-by-phone recovery destination. The body renders
 * the screen route, the top bar is empty, and the label shows a localized string.
 */
package selnerel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.R.string as StringResources

internal object RecoverUsernameByPhoneSingletons {
  /**
   * Built once with the object, so every caller shares one lambda instance rather than making a
   * new one per composition. The back stack entry argument is ignored.
   */
  internal val bodyLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RecoverUsernameByPhoneScreen.Route()
  }

  /**
   * Emits nothing, so this destination adds no top bar content.
   */
  internal val topBarLambda: @Composable ColumnScope.() -> Unit = {}

  /**
   * The label text is resolved from string resources during composition, so it follows the current
   * locale.
   */
  internal val labelLambda: @Composable () -> Unit = {
    Text(
      text = stringResource(StringResources.ResourceId.RECOVER_PASSWORD_BUTTON),
    )
  }
}
