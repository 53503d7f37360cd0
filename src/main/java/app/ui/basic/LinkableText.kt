package app.ui.basic

import android.content.Context
import android.graphics.Typeface
import android.icu.text.BreakIterator
import android.text.ParcelableSpan
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.core.text.getSpans
import app.R
import app.extension.trimEnd

/** The current text style in the theme's primary color, used for links. */
val LinkStyle: TextStyle
    @Composable get() = LocalTextStyle.current.copy(color = MaterialTheme.colors.primary)

/**
 * Wrapper for [RichText] that dispatches clicks by the URL annotations of [text].
 *
 * @param text Text to display. Clicks resolve the URL annotation at the clicked offset.
 * @param clickWithFallback Invoked with the URL when the clicked position contains a URL annotation.
 * @param clickFallback Invoked when the clicked position contains no URL annotation.
 * @param linkClick Invoked with the URL when the clicked position contains a URL annotation.
 * @param linkFallback Invoked when the clicked position contains no URL annotation, or if [linkClick]
 * is not specified.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun LinkableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current.copy(color = LocalContentColor.current),
    clickWithFallback: (String) -> Unit = {},
    clickFallback: () -> Unit = {},
    linkClick: ((String) -> Unit)? = null,
    linkFallback: (() -> Unit)? = null,
    maxLines: Int = 2,
    maxCharCount: Int = Int.MAX_VALUE,
) {
    RichText(
        text = text,
        modifier = modifier,
        textStyle = textStyle,
        onClick = { offset ->
            text.getUrlAnnotations(offset, offset).firstOrNull()
                ?.let { annotation -> linkClick?.invoke(annotation.item.url) }
                ?: linkFallback?.invoke()
        },
        onClickFallback = { offset ->
            val annotation = text.getUrlAnnotations(offset, offset).firstOrNull()
            if (annotation != null) {
                clickWithFallback(annotation.item.url)
            } else {
                clickFallback()
            }
        },
        maxLines = maxLines,
        maxCharCount = maxCharCount,
    )
}

/**
 * Converts [text] with [rememberAnnotatedText] and displays it with [LinkableText].
 *
 * @param text Text to display. URL spans become clickable links, bold style spans stay bold.
 * @param truncateAt Truncate the text when the count of visible characters is reached;
 * appends "show more" at the truncated end. Values of `0` or less disable truncation.
 */
@Composable
fun LinkableHtmlText(
    text: Spanned,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current.copy(color = LocalContentColor.current),
    linkStyle: TextStyle = LinkStyle,
    clickWithFallback: (String) -> Unit = {},
    clickFallback: () -> Unit = {},
    linkClick: ((String) -> Unit)? = null,
    linkFallback: (() -> Unit)? = null,
    maxLines: Int = 2,
    maxCharCount: Int = Int.MAX_VALUE,
    truncateAt: Int = Int.MAX_VALUE,
) {
    // truncateAt limits the built string, while maxCharCount is passed on separately to RichText.
    val annotatedText = rememberAnnotatedText(
        html = text,
        maxCharCount = truncateAt,
        textSpanStyle = textStyle.toSpanStyle(),
        linkStyle = linkStyle.toSpanStyle(),
    )
    LinkableText(
        text = annotatedText,
        modifier = modifier,
        textStyle = textStyle,
        clickWithFallback = clickWithFallback,
        clickFallback = clickFallback,
        linkClick = linkClick,
        linkFallback = linkFallback,
        maxLines = maxLines,
        maxCharCount = maxCharCount,
    )
}

/**
 * Builds an annotated string with link styles and URL annotations from [html], remembered for
 * [html], [maxCharCount] and the context.
 *
 * @param maxCharCount Truncate the text when the count of visible characters is reached;
 * appends "show more" at the truncated end.
 */
@Composable
fun rememberAnnotatedText(
    html: Spanned,
    maxCharCount: Int,
    textSpanStyle: SpanStyle = SpanStyle(),
    linkStyle: SpanStyle,
    showMoreStyle: SpanStyle = SpanStyle(
        color = MaterialTheme.colors.primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    ),
): AnnotatedString {
    val context = LocalContext.current

    // Styles are not keys: a changed style alone does not rebuild the string.
    return remember(html, maxCharCount, context) {
        buildLinkedText(
            text = html,
            maxCharCount = maxCharCount,
            linkStyle = linkStyle,
            textStyle = textSpanStyle,
            showMoreStyle = showMoreStyle,
            context = context,
        )
    }
}

/** Consumes linked text HTML and returns annotated string containing style and url information. */
@OptIn(ExperimentalTextApi::class)
private fun buildLinkedText(
    text: Spanned,
    maxCharCount: Int,
    linkStyle: SpanStyle,
    textStyle: SpanStyle,
    showMoreStyle: SpanStyle,
    context: Context,
): AnnotatedString = buildAnnotatedString {
    withStyle(textStyle) {
        // Appended at offset 0 of an empty builder, so the span offsets from text are reused
        // unchanged below.
        append(text)
    }
    // Only URL spans and bold StyleSpans are carried over; all other spans are dropped.
    text.getSpans<ParcelableSpan>().forEach { span ->
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        when (span) {
            is URLSpan -> {
                addStyle(linkStyle, start, end)
                addUrlAnnotation(UrlAnnotation(span.url), start, end)
            }
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            }
        }
    }
}
    .trimEnd()
    .truncateWithShowMore(maxCharCount, textStyle, showMoreStyle, context)

/**
 * Receives text that has already been trimmed at the end, so trailing whitespace does not count
 * toward the limit.
 */
@OptIn(ExperimentalTextApi::class)
private fun AnnotatedString.truncateWithShowMore(
    maxCharCount: Int,
    textSpanStyle: SpanStyle,
    showMoreStyle: SpanStyle,
    context: Context
): AnnotatedString {
    // Int.MAX_VALUE is the default for "no limit", so it skips the grapheme scan just like
    // non-positive values.
    if (maxCharCount <= 0 || maxCharCount >= Int.MAX_VALUE) {
        return this
    }

    val breakIterator = BreakIterator.getCharacterInstance()
    breakIterator.setText(text)
    var characterCount = 0
    // Counts grapheme clusters, not UTF-16 units, and stops one past the limit. For "abcde" with
    // maxCharCount 3 the count reaches 4 at the boundary after "d".
    while (characterCount <= maxCharCount && breakIterator.next() != BreakIterator.DONE) {
        characterCount++
    }

    if (characterCount > maxCharCount) {
        // Steps back one boundary so endIndex is the offset just after the maxCharCount-th
        // character, 3 in the example above. endIndex is at least 1 here, so endIndex - 1 is a
        // valid offset.
        breakIterator.previous() // Go back to count of maxCharCount.
        val endIndex = breakIterator.current()

        // Do not cut a link in half: extend the cut to the end of a link covering it.
        val nextValidIndex = getUrlAnnotations(start = endIndex - 1, end = endIndex)
            .maxOfOrNull { annotation -> annotation.end }
            ?: endIndex.coerceIn(0, text.length)
        // If the kept part (including any extended link) already reaches the end, nothing is
        // hidden, so the full text is returned without "show more".
        if (nextValidIndex != text.length) {
            // Trailing whitespace is dropped so the ellipsis sits right after the last visible
            // character.
            val subText = subSequence(0, nextValidIndex).trimEnd()
            val showMoreText = buildAnnotatedString {
                withStyle(textSpanStyle) {
                    // Append ellipsis if not present.
                    val lastChar = subText.text.lastOrNull()
                    if (lastChar == null || lastChar != '\u2026') {
                        append('\u2026')
                    }
                    // Nested inside textSpanStyle, so attributes that showMoreStyle leaves unset
                    // come from the text style.
                    withStyle(showMoreStyle) {
                        append(context.getString(R.string.showMore))
                    }
                }
            }
            // Building from subText keeps its styles and URL annotations; the suffix is appended
            // after them.
            return AnnotatedString.Builder(subText).apply {
                append(showMoreText)
            }.toAnnotatedString()
        }
    }
    return this
}
