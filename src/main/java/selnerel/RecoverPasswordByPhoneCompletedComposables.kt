/*
 * Supplies the navigation lambdas for the completed phone password-recovery destination. The
 * screen lambda calls RecoverPasswordByPhoneCompletedScreen.route() and never reads its back-stack
 * entry. The top bar is empty. Two private preview contents pass screen() a fixed UI state and a
 * no-op callback: countdown 30 with resend allowed, and countdown 45 with resend blocked.
 */
package selnerel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object RecoverPasswordByPhoneCompletedComposables {
    val screenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecoverPasswordByPhoneCompletedScreen.route()
    }

    /**
     * An empty body, so this destination puts nothing into the top bar row.
     */
    val topBarLambda: @Composable RowScope.() -> Unit = {}

    // Preview content with the resend action available.
    private val resendPreviewContent: @Composable () -> Unit = {
        RecoverPasswordByPhoneCompletedScreen.screen(
            RecoverPasswordByPhoneCompletedUiState(false, 30, true),
            {},
        )
    }

    // Preview content while the resend countdown is running.
    private val countdownPreviewContent: @Composable () -> Unit = {
        RecoverPasswordByPhoneCompletedScreen.screen(
            RecoverPasswordByPhoneCompletedUiState(false, 45, false),
            {},
        )
    }
}
