package app.verifyemail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Shared composable lambdas used by the enter-code step of the verify-email flow.
object VerifyEmailEnterOtpSingletons {
  // Navigation destination content for the enter-code screen.
  val otpScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    VerifyEmailEnterOtpScreen.Content()
  }

  // Empty actions slot of the top app bar.
  val otpTopAppBarLambda: @Composable RowScope.() -> Unit = {
  }
}
