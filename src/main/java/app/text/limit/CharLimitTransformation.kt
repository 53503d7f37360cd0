/*
 * Styles input text for display. Before a cut-off index derived from splitIndexes and
 * mapCharCountToPostCharCount, hashtags and mentions get specialWordColor, and everything from the
 * cut-off on gets errorColor on a tinted background. filter walks the visible prefix one character
 * at a time. It opens a color style at each word-starting '#' or '@' and closes it at whitespace
 * or at the next start, popping first so at most one such style is open.
 */
package app.text.limit

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.extension.splitIndexes

/**
 * VisualTransformation that colors hashtags and mentions within [maxCharCount]
 * and highlights the characters beyond it as an error.
 */
internal class CharLimitTransformation(
    private val maxCharCount: Int,
    private val charactersReservedPerUrl: Int,
    private val specialWordColor: Color,
    private val errorColor: Color,
    private val systemInDarkTheme: Boolean,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        val builder = AnnotatedString.Builder()

        // Cut-off index into the text: characters before it are the visible prefix, and characters
        // from it onward are error-styled.
        val visibleTextIndex = text.splitIndexes(charactersReservedPerUrl)
            .mapCharCountToPostCharCount(maxCharCount)

        val substring = text.take(visibleTextIndex)

        // Prefix indexes equal text indexes, so nextChar reads the following character of the full
        // text, even past the cut-off. Being lazy, it is read only for '#' or '@'.
        substring.forEachIndexed { index, char ->
            val nextChar by lazy { charAt(builder, text, index) }

            when {
                char.isWhitespace() -> {
                    // Whitespace ends the current hashtag / mention style
                    tryFlush(builder)
                }

                // Example: in "#a" the '#' opens a style, in "##a" only the second '#' does, and
                // "# " opens none. A '#' at the very end has no next character, so it counts as a
                // start.
                char == '#' || char == '@' -> {
                    // Highlight hashtags / mentions
                    val isStart =
                        nextChar != '#' &&
                                nextChar != '@' &&
                                nextChar?.isWhitespace() != true

                    if (isStart) {
                        tryFlush(builder)
                        builder.pushStyle(
                            SpanStyle(
                                color = specialWordColor,
                            ),
                        )
                    }
                }
            }

            builder.append(char)
        }

        /* ---------------------------------------------------------------------
              Error highlighting (POST CHAR LIMIT EXCEEDED)
           --------------------------------------------------------------------- */
        builder.pushStyle(
            SpanStyle(
                background = errorColor.copy(
                    alpha = if (systemInDarkTheme) 0.2f else 0.12f,
                ),
                color = errorColor,
            ),
        )

        // Coercing keeps the range empty rather than invalid when the cut-off reaches or passes
        // the end of the text.
        builder.append(
            text.subSequence(
                startIndex = visibleTextIndex.coerceAtMost(originalText.length),
                endIndex = originalText.length,
            ),
        )

        // Identity mapping holds because the output carries the original characters in their
        // original order, only with styles added.
        return TransformedText(
            text = builder.toAnnotatedString(),
            offsetMapping = OffsetMapping.Identity,
        )
    }

    /* -------------------------------------------------------------------------
          Companion
       ------------------------------------------------------------------------- */

    companion object {

        /**
         * Returns the character after [index], or null when there is none.
         */
        fun charAt(
            builder: AnnotatedString.Builder,
            text: AnnotatedString,
            index: Int,
        ): Char? =
            charAtOrNull(builder, text, index)

        private fun charAtOrNull(
            builder: AnnotatedString.Builder,
            text: AnnotatedString,
            index: Int,
        ): Char? {
            // Reading past the end fails, and that failure becomes null. The builder argument is
            // not used.
            val result = runCatching { text[index + 1] }
            return if (result.isFailure) null else result.getOrThrow()
        }

        /**
         * Pops the current style, ignoring the failure when none is pushed.
         */
        private fun tryFlush(builder: AnnotatedString.Builder) {
            // pop throws when no style is open, such as at whitespace before any '#' or '@', and
            // that failure is dropped.
            runCatching {
                builder.pop()
            }
        }
    }
}
