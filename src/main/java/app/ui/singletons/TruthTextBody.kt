package app.ui.singletons

import android.text.Spanned
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.work.impl.t_2
import app.compose.LocalLinkOrigin
import app.compose.LocalNavHandler
import app.compose.rememberInteractionSource
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.links.openLink
import app.ui.basic.LinkableHtmlText

/**
 * Clamped mode shows the summary text, limited to two lines by default. Otherwise the full text is
 * shown, capped at 500 characters unless expanded.
 */
@Composable
fun TruthTextBody(
    contentHtml: String,
    spannedText: Spanned,
    spannedTextSummary: Spanned,
    expanded: Boolean,
    clamped: Boolean,
    style: TextStyle = LocalTextStyle.current.copy(color = LocalContentColor.current),
    onTextClicked: () -> Unit,
    maxLines: Int = if (clamped) 2 else Int.MAX_VALUE,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val navHandler = LocalNavHandler.current
    val linkOrigin = LocalLinkOrigin.current
    // Set when LinkableHtmlText reports that it cut the text, and cleared through the callback
    // passed to TextBodyContainer.
    var shouldTruncate by remember { mutableStateOf(false) }
    // Recomputed only when contentHtml changes, not on every recomposition.
    val plainText = remember(contentHtml) { t_2.w(contentHtml, false, false).toString() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = rememberInteractionSource(),
                indication = null,
                onClick = onTextClicked,
            )
    ) {
        TextBodyContainer(contentHtml, plainText, shouldTruncate, { shouldTruncate = false }) {
            val text = if (clamped) spannedTextSummary else spannedText
            // Uncollapsed previews are cut to 500 characters
            val maxCharacters = if (!expanded && !clamped) 500 else Int.MAX_VALUE
            // Link taps go to openLink with the current link origin. Any other tap calls the same
            // handler as the surrounding column.
            LinkableHtmlText(
                text,
                modifier,
                style,
                onLinkClicked = { url -> openLink(context, navHandler, url, linkOrigin) },
                onClick = { onTextClicked() },
                onTextTruncated = { shouldTruncate = true },
                maxLines = maxLines,
                maxCharacters = maxCharacters,
            )
        }
    }
}

@Composable
fun TruthStatusTextBody(
    status: TruthStatusState,
    expanded: Boolean,
    clamped: Boolean,
    onTextClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Callers must pass an AdResultItem. Any other TruthStatusState throws ClassCastException
    // here.
    val statusContent = status as AdResultItem
    TruthTextBody(
        contentHtml = statusContent.status.content,
        spannedText = statusContent.spannedContent,
        spannedTextSummary = statusContent.spannedSummary,
        expanded = expanded,
        clamped = clamped,
        onTextClicked = onTextClicked,
        modifier = modifier,
    )
}
