/*
 * Supplies stored composable lambdas that draw variants of the minimum-version update prompt with
 * no-op callbacks. One variant is built from MinAppVersion(0, true) and the other from
 * MinAppVersion(0, false). The theme-wrapping renderers hand those private content lambdas to
 * AppTheme.themedContent with dark colors. As a result, renderSkipDialog shows the
 * MinAppVersion(0, false) prompt and renderFooter shows the MinAppVersion(0, true) one.
 */
package app.startup.update

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme2.AppTheme
import app.theme2.ColorDefaults
import app.theme2.ProgressDefaults
import com.torletor.core.data.models.MinAppVersion
import app.ui.prediction.D1_2

internal object UpdatePromptComposables {

    /**
     * Public entry meant as AnimatedVisibility content. It forwards its receiver scope to
     * renderAnimatedVisibility.
     */
    val visibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = { renderAnimatedVisibility(this) }

    /**
     * Each content lambda is created once with the object, so every render reuses the same
     * instance.
     */
    private val footerContent: @Composable () -> Unit = { renderUpdateAvailable() }

    private val updateRequiredContent: @Composable () -> Unit = { renderUpdateRequired() }

    private val skipDialogContent: @Composable () -> Unit = { renderSkipDialog() }

    private val fallbackContent: @Composable () -> Unit = { renderFooter() }

    @Composable
    private fun renderUpdateAvailable() {
        val version2 = MinAppVersion(0, true)
        val message: () -> Unit = {}
        val label: () -> Unit = {}
        showMinAppUpdatePrompt(version2, onSkipClicked = false, message, label)
    }

    @Composable
    private fun renderUpdateRequired() {
        // Differs from renderUpdateAvailable only in the second MinAppVersion argument.
        val version2 = MinAppVersion(0, false)
        val message: () -> Unit = {}
        val label: () -> Unit = {}
        showMinAppUpdatePrompt(version2, onSkipClicked = false, message, label)
    }

    @Composable private fun renderAnimatedVisibility(scope: AnimatedVisibilityScope) {
        D1_2.b(0.0f, 0, 0, 29, ProgressDefaults.indicator, 0L, null, currentComposer)
    }

    @Composable

    private fun renderSkipDialog() {
        // Draws the update-required prompt inside the dark theme.
        AppTheme.themedContent(ColorDefaults.darkColors, updateRequiredContent)
    }

    @Composable

    private fun renderFooter() {
        // Draws the update-available prompt inside the dark theme.
        AppTheme.themedContent(ColorDefaults.darkColors, footerContent)
    }
}
