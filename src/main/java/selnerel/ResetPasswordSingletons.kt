/*
 * Keeps the composable lambdas for the reset-password destination. They are a body that renders
 * the screen route, an empty top bar, and two text slots for a message and a link label, both read
 * from string resources.
 */
package selnerel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.text.input.TextFieldValue as SearchValue
import app.R.string as StringResources

internal object ResetPasswordSingletons {
  /**
   * The navigation back stack entry parameter is unused, because the route composable takes no
   * arguments.
   */
  internal val bodyLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ResetPasswordScreen.Route()
  }

  /**
   * Empty block: this destination contributes nothing to the column-scoped top bar slot.
   */
  internal val topBarLambda: @Composable ColumnScope.() -> Unit = {}

  /**
   * Looked up with stringResource during composition, so the text follows locale changes.
   */
  internal val messageLambda: @Composable () -> Unit = {
    Text(
      text = stringResource(StringResources.ResourceId.FORGOT_PASSWORD_MESSAGE),
    )
  }

  /**
   * Same pattern as the message, but with a separate resource for the link's label.
   */
  internal val linkLabelLambda: @Composable () -> Unit = {
    Text(
      text = stringResource(StringResources.ResourceId.RECALL_CREDENTIALS_LABEL),
    )
  }

  // Screen with an empty state and no-op callbacks
  private val formLambda: @Composable () -> Unit = {
    ResetPasswordScreen.Screen(
      uiState = ResetPasswordUiState(false, SearchValue(), null, SearchValue(), null, false, false, false, false),
      onResetCredentials = {},
      onPhoneChange = { /* No-op */ },
      onUsernameChange = { /* No-op */ },

    )
  }
}
