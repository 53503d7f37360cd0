package app.ui.basic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * [RichText] with two tap handlers, both given the tapped character offset, and a cap of
 * [maxCharCount] characters on the text shown.
 */
@Composable
fun RichText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    onClick: (Int) -> Unit,
    onClickFallback: (Int) -> Unit,
    maxLines: Int = Int.MAX_VALUE,
    maxCharCount: Int = Int.MAX_VALUE,
) {
    val shown = if (text.length > maxCharCount) text.subSequence(0, maxCharCount) else text
    RichText(
        text = shown,
        modifier = modifier,
        style = textStyle,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onClick = { offset ->
            onClick(offset)
            onClickFallback(offset)
        },
    )
}
