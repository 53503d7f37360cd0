/*
 * Renders a truth's HTML body as one tappable column. TruthStatusTextBody feeds an AdResultItem's
 * HTML and spanned content to TruthTextBody, which picks the text, line limit and character limit
 * from expanded and clamped and hands them to LinkableHtmlText. TextBodyContainer wraps that text
 * and clears TruthTextBody's truncation flag whenever the HTML changes.
 */
package app.ui.singletons

import android.text.Spanned
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.core.text.HtmlCompat
import app.timeline.components.LocalLinkSource as LocalLinkOrigin
import locals.LocalNavHandler
import util.rememberInteractionSource
import app.timeline.components.spannedContent
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.links.openLink
import app.ui.basic.LinkableHtmlText

/**
 * The default maxLines follows clamped: 2 lines when clamped, otherwise no limit. The modifier
 * argument reaches LinkableHtmlText, not the outer Column.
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
    // Cleared through the callback passed to TextBodyContainer. The LinkableHtmlText of this build
    // cuts the text itself (maxCharCount) and reports no cut, so nothing sets it.
    var shouldTruncate by remember { mutableStateOf(false) }
    // Keyed on contentHtml, so the HTML is parsed again only when the markup changes, not on every
    // recomposition.
    val plainText = remember(contentHtml) { HtmlCompat.fromHtml(contentHtml, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
    // The whole body is one click target with no ripple (indication is null) that fires
    // onTextClicked.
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
            // clamped=true gives the summary with at most 2 lines and no character cap;
            // clamped=false, expanded=false gives the full text cut to 500 characters;
            // expanded=true, clamped=false gives all of it.
            val text = if (clamped) spannedTextSummary else spannedText
            // Uncollapsed previews are cut to 500 characters
            val maxCharacters = if (!expanded && !clamped) 500 else Int.MAX_VALUE
            // Link taps go to openLink with the context, nav handler and link origin read at the
            // top; taps elsewhere in the text fall back to onTextClicked.
            LinkableHtmlText(
                text,
                modifier,
                style,
                linkClick = { url -> openLink(context, navHandler, url, linkOrigin) },
                clickFallback = { onTextClicked() },
                maxLines = maxLines,
                maxCharCount = maxCharacters,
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
    // The cast throws ClassCastException for any TruthStatusState that is not an AdResultItem.
    val statusContent = status as AdResultItem
    // Both spanned arguments get the same content, so clamped changes only the line limit, not
    // which text is shown.
    TruthTextBody(
        contentHtml = statusContent.status.content,
        spannedText = statusContent.spannedContent.value,
        spannedTextSummary = statusContent.spannedContent.value,
        expanded = expanded,
        clamped = clamped,
        onTextClicked = onTextClicked,
        modifier = modifier,
    )
}

/**
 * The box of a truth's text ([content]): a new text ([contentHtml]) is laid out untruncated again
 * ([onResetTruncation] clears the flag [truncated]); [plainText] is the text without its markup.
 */
@Composable
private fun TextBodyContainer(
    contentHtml: String,
    plainText: String,
    truncated: Boolean,
    onResetTruncation: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Runs at first composition and again whenever contentHtml changes; truncated is read when the
    // effect starts.
    LaunchedEffect(contentHtml) { if (truncated) onResetTruncation() }
    content()
}
