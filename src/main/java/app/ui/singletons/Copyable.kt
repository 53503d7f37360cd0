/*
 * Wraps any content with a copy dropdown whose visibility the caller controls through expanded and
 * onDismiss. Copyable draws the content in a full-width box, then adds an offset inner box that
 * anchors the DropdownMenu. The menu's single item calls copyToClipboard, which first dismisses
 * the menu and then puts both the HTML and plain-text forms on the system clipboard.
 */
package app.ui.singletons

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
fun Copyable(
    contentHtml: String,
    contentPlainText: String,
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.fillMaxWidth(1f)) {
        // Fetched from the composition's context and passed down, so the click handler needs no
        // context of its own.
        val manager = LocalContext.current.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Drawn before the menu box, so the menu's box sits above the content.
        content()
        // Holds the copy menu, shifted away from the content
        Box(modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(1f).offset(100.dp, (-50).dp)) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = onDismiss,
                modifier = Modifier.align(Alignment.TopCenter),
                content = {
                    DropdownMenuContent(onDismiss, manager, contentPlainText, contentHtml)
                }
            )
        }
    }
}

@Composable
private fun ColumnScope.DropdownMenuContent(
    onDismiss: () -> Unit,
    manager: ClipboardManager,
    contentPlainText: String,
    contentHtml: String
) {
    DropdownMenuItem(
        onClick = { copyToClipboard(onDismiss, manager, contentPlainText, contentHtml) },
        content = ComposableSingletonsDropdownMenuItem.lambda
    )
}

private fun copyToClipboard(
    onDismiss: () -> Unit,
    manager: ClipboardManager,
    contentPlainText: String,
    contentHtml: String
) {
    onDismiss()
    // newHtmlText keeps the plain text alongside the HTML for receivers that read only text, and
    // the null label leaves the clip without a label.
    manager.setPrimaryClip(ClipData.newHtmlText(null, contentPlainText, contentHtml))
}
