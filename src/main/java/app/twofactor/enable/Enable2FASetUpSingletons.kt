/*
 * Holds fixed composable lambdas for the two-factor set-up step: a navigation destination that
 * shows the set-up screen, plus three lambdas that each render one Text from a string resource.
 */
package app.twofactor.enable

import I.y_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.R

/**
 * As vals on an object, each lambda is built once and the same instance is returned on every
 * access.
 */
internal object Enable2FASetUpSingletons {
    val navScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TwoFactorSetUpScreen.Content()
    }
    val topBarLambda: @Composable y_2.() -> Unit = {
        Text(text = stringResource(R.string.two_factor_setup_screen_top_app_bar_title))
    }
    val actionLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.confirmation_password_screen_action_button_text))
    }
    val footerLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.verification_code_screen_resend_timer_text))
    }
}
