/*
 * Supplies the navigation lambdas for the phone username-recovery destination. The screen lambda
 * renders RecoverUsernameByPhoneCompletedScreen.Content() without reading its back-stack entry,
 * and the top bar is empty. Three private preview contents call ScreenContent with fixed UI states
 * and two no-op callbacks. The states share one phone string and differ in their leading flag,
 * integer (45, 0, 15) and trailing flag.
 */
package selnerel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object RecoverUsernameByPhoneComposables {
    /**
     * Content() gets no arguments, so nothing from the back-stack entry reaches the screen.
     */
    val screenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecoverUsernameByPhoneCompletedScreen.Content()
    }

    /**
     * An empty body, so this destination adds nothing to the top bar row.
     */
    val topBarLambda: @Composable RowScope.() -> Unit = {}

    // Preview content while the resend countdown is running.
    private val countdownPreviewContent: @Composable () -> Unit = {
        RecoverUsernameByPhoneCompletedScreen.ScreenContent(
            RecoverUsernameByPhoneCompletedUiState(false, "+1 999-123-4567", 45, false),
            {},
            {},
        )
    }

    // Preview content with the resend action available.
    private val resendPreviewContent: @Composable () -> Unit = {
        RecoverUsernameByPhoneCompletedScreen.ScreenContent(
            RecoverUsernameByPhoneCompletedUiState(false, "+1 999-123-4567", 0, true),
            {},
            {},
        )
    }

    // Preview content while loading.
    private val loadingPreviewContent: @Composable () -> Unit = {
        RecoverUsernameByPhoneCompletedScreen.ScreenContent(
            RecoverUsernameByPhoneCompletedUiState(true, "+1 999-123-4567", 15, false),
            {},
            {},
        )
    }
}
