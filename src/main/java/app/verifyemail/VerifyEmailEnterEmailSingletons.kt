package app.verifyemail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.resources.R

// Shared composable lambdas used by the enter-email step of the verify-email flow.
object VerifyEmailEnterEmailSingletons {
  // Navigation destination content for the enter-email screen.
  val emailScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    VerifyEmailEnterEmailScreen.Content()
  }

  // Empty actions slot of the top app bar.
  val topAppBarLambda: @Composable RowScope.() -> Unit = {
  }

  /**
   * Shows the enter-email label from string resources; held in the object, so every caller gets
   * the same lambda instance instead of a new one each time.
   */
  val emailScaffoldLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.verify_email_enter_email_label))
  }
}
