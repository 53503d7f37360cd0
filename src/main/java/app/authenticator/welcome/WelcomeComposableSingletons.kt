package app.authenticator.welcome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.splash.SplashScreenHelper

/**
 * Shared composable lambdas of the welcome screen.
 */
object WelcomeComposableSingletons {
  /**
   * Navigation destination content showing the welcome [WelcomeScreen.Route].
   */
  val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    WelcomeScreen.Route()
  }

  /**
   * Welcome [WelcomeScreen.Screen] with an idle state and no-op callbacks.
   */
  private val lambda2: @Composable () -> Unit = {
    WelcomeScreen.Screen(
      WelcomeUiState(isLoadingCreateAccount = false, isVerifyingIntegrity = false),
      SplashScreenHelper(),
      remember { {} },
    )
  }
}
