/*
 * Holds composable lambdas as vals of a single object, so each call site gets the same lambda
 * instance on every recomposition. loadingContent shows fullScreenLoadingView in its visible
 * state, with a no-op cancel action and an empty full-size box as content. textButtonContent draws
 * the cancel label used by that view's button.
 */
package ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.R
import app.theme2.GrayPalette
import app.theme2.themedColor

/** Composable lambdas used by [fullScreenLoadingView]. */
internal object LoadingViewSingletons {

    /** A visible [fullScreenLoadingView] over a full-size placeholder. */
    val loadingContent: @Composable () -> Unit = { buildLoadingContent() }

    /**
     * Receives RowScope because TextButton calls its content in a row scope.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = { buildTextButtonContent(this) }

    val progressContent: @Composable () -> Unit = { buildProgressContent() }

}

@Composable
private fun buildLoadingContent() {
    // With visible = true, the content is hidden behind the overlay. remember keeps one no-op
    // cancel lambda across recompositions.
    fullScreenLoadingView(
        visible = true,
        onCancel = remember { {} },
        messageRes = R.string.loading,
        content = LoadingViewSingletons.progressContent
    )
}

@Composable
private fun buildProgressContent() {
    // An empty box that fills whatever space its parent gives it.
    Box(Modifier.fillMaxSize())
}

@Composable
private fun buildTextButtonContent(rowScope: RowScope) {
    // The label uses a lighter weight and a slightly smaller size than the bold 16 sp message
    // above it.
    Text(
        text = stringResource(id = R.string.cancel),
        color = themedColor(GrayPalette.gray200, GrayPalette.white),
        fontSize = 15.sp,
        fontWeight = FontWeight.Light
    )
}
