/*
 * Exposes composable lambdas for a trial-offer modal: a close icon, the modal content wired to
 * callbacks, and a body that draws the bottom-sheet route.
 */
package app.tv2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.support2.ColorAlphaUtils

internal object TruthPlusModalComposables {
    val closeLambda: @Composable () -> Unit = { closeButton() }
    val sheetLambda: @Composable () -> Unit = { sheet() }
    val bodyLambda: @Composable () -> Unit = { body() }

    @Composable
    private fun closeButton() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            tint = ColorAlphaUtils.iconTint
        )
    }

    @Composable
    private fun sheet() {
        // Both callbacks are remembered empty lambdas, so the same instances are passed on each
        // recomposition and neither click runs any action from here.
        val onStartTrialClick = remember { {} }
        val onDismiss = remember { {} }
        TruthPlusModalContent(onStartTrialClick = onStartTrialClick, onDismiss = onDismiss)
    }

    @Composable
    private fun body() {
        TruthPlusModalBottomSheet.Route()
    }
}
