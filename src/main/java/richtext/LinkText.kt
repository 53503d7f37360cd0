package richtext

import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

private const val URL_TAG = "URL"

/**
 * [text] with its links drawn in [linkStyle]. A tap on a link opens it with [onLinkClick]; a tap
 * elsewhere runs [onClick], a long press [onLongClick].
 */
@Composable
fun LinkText(
    text: Spanned,
    modifier: Modifier,
    style: TextStyle,
    linkStyle: TextStyle,
    onLinkClick: (String) -> Unit,
    onLongClick: (Int) -> Unit,
    onClick: (() -> Unit)? = null,
) {
    val annotated = remember(text, linkStyle) { text.toAnnotatedString(linkStyle) }
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnLongClick by rememberUpdatedState(onLongClick)
    val currentOnLinkClick by rememberUpdatedState(onLinkClick)
    Text(
        text = annotated,
        modifier = modifier.pointerInput(annotated) {
            detectTapGestures(
                onLongPress = { position -> currentOnLongClick(layout?.getOffsetForPosition(position) ?: 0) },
                onTap = { position ->
                    val offset = layout?.getOffsetForPosition(position)
                    val url = offset?.let { annotated.getStringAnnotations(URL_TAG, it, it).firstOrNull()?.item }
                    if (url != null) currentOnLinkClick(url) else currentOnClick?.invoke()
                },
            )
        },
        style = style,
        onTextLayout = { layout = it },
    )
}

private fun Spanned.toAnnotatedString(linkStyle: TextStyle): AnnotatedString = buildAnnotatedString {
    append(this@toAnnotatedString.toString())
    getSpans(0, length, URLSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        addStyle(linkStyle.toSpanStyle(), start, end)
        addStringAnnotation(URL_TAG, span.url, start, end)
    }
}
