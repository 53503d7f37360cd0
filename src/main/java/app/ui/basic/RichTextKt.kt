/*
 * Renders annotated text and reports taps and long presses as character offsets, not screen
 * positions. The latest layout result from onTextLayout is kept in remembered state. The pointer
 * handler uses it to turn a touch position into an offset before calling onClick or onLongClick.
 * The caller's own onTextLayout still receives every result.
 */
package app.ui.basic

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RichText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLongClick: ((Int) -> Unit)? = null,
    onClick: (Int) -> Unit
) {
    // Null until the first layout pass, so taps that land before then are dropped.
    var layoutResult: TextLayoutResult? by remember { mutableStateOf(null) }

    Text(
        text = text,
        modifier = modifier.pointerInput(onClick) {
            // getOffsetForPosition gives the character nearest the touch, so a tap over the "b" in
            // "abc" reports 1.
            detectTapGestures(
                onTap = { position ->
                    layoutResult?.let { onClick(it.getOffsetForPosition(position)) }
                },
                onLongPress = if (onLongClick != null) {
                    { position ->
                        layoutResult?.let { onLongClick(it.getOffsetForPosition(position)) }
                    }
                } else {
                    // With no long-press handler, a touch that is held and then released is
                    // reported as a tap.
                    null
                }
            )
        },
        style = style,
        overflow = overflow,
        maxLines = maxLines,
        softWrap = softWrap,
        onTextLayout = {
            layoutResult = it
            onTextLayout(it)
        }
    )
}
