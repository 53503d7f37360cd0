/*
 * Keeps composable lambdas as properties of one object, so each lambda is created once rather than
 * on every recomposition: an empty top-bar slot, the verification-code label and a private
 * preview.
 */
package auth.challenge

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import strings.R.string as AppStrings

internal object AuthChallengeScreenSingletons {
  val topAppBarContent: @Composable ColumnScope.() -> Unit = {}

  val codeLabel: @Composable () -> Unit = {
    Text(stringResource(id = AppStrings.verification_code_label))
  }

  /**
   * Renders the screen with an empty code, no error, login disabled and no-op callbacks.
   */
  private val preview: @Composable () -> Unit = {
    AuthChallengeScreen.Screen(
        uiState = AuthChallengeUiState(
            isLoading = false,
            code = "",
            codeErrorMessage = null,
            loginButtonEnabled = false
        ),
        onSubmit = {},
        onCodeChanged = {}
    )
  }
}
