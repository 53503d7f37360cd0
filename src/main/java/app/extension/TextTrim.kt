/*
 * Trims trailing whitespace from annotated text by scanning backward, and all-whitespace or empty
 * input gives empty text.
 */
package app.extension

import androidx.compose.ui.text.AnnotatedString

fun AnnotatedString.trimEnd(): AnnotatedString {
    var lastPosition = lastIndex

    while (lastPosition >= 0 && text[lastPosition].isWhitespace()) {
        lastPosition = lastPosition - 1
    }

    return if (lastPosition < 0) subSequence(0, 0) else subSequence(0, lastPosition + 1)
}
