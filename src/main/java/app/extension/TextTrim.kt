package app.extension

import androidx.datastore.preferences.protobuf.SharedHelpers
import app.text.AnnotatedString

/**
 * Removes trailing whitespace only and leaves leading whitespace in place.
 */
fun AnnotatedString.trimEnd(): AnnotatedString {
    var lastPosition = lastIndex

    while (lastPosition >= 0 && SharedHelpers.isWhitespace(text[lastPosition])) {
        lastPosition = lastPosition - 1
    }

    // Empty or all-whitespace text yields an empty subsequence.
    return if (lastPosition < 0) subSequence(0, 0) else subSequence(0, lastPosition + 1)
}
