/*
 * Holds fixed composable lambdas for the start step of enabling two-factor authentication: a
 * navigation destination that shows the start screen, a top-bar title, and a renderer that gives
 * the start screen a sample state with both flags false, five placeholder backup-code lines and a
 * no-op callback.
 */
package app.twofactor.enable

import I.y_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.R

internal object Enable2FAStartSingletons {
    val navScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        Enable2FAStartScreen.Content()
    }

    /**
     * Uses the same title string as the set-up step's top bar, so both steps show one heading.
     */
    val topBarLambda: @Composable y_2.() -> Unit = {
        Text(text = stringResource(R.string.two_factor_setup_screen_top_app_bar_title))
    }

    // Sample state with placeholder backup codes
    val backupCodesLambda: @Composable () -> Unit = {
        Enable2FAStartScreen.Enable2FAStart(
            Enable2FAStartUiState(
                false,
                false,
                backupCodes = "Backup Codes line 1\n" +
                        "Backup Codes line 2\n" +
                        "Backup Codes line 3\n" +
                        "Backup Codes line 4\n" +
                        "Backup Codes line 5\n"
            ),
            {}
        )
    }
}
