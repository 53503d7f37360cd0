package transformations

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Marks the characters over [limit] in [overLimitColor]; within [warningThreshold] characters of the
 * limit the text keeps its colour (the counter warns in [warningColor]).
 */
class CharacterLimitTransformation(
    val limit: Int,
    val warningThreshold: Int,
    val overLimitColor: Color,
    val warningColor: Color,
    val isDarkTheme: Boolean,
    val background: Color?,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        if (text.length <= limit) return TransformedText(text, OffsetMapping.Identity)
        val marked = AnnotatedString.Builder(text).apply {
            addStyle(SpanStyle(color = overLimitColor, background = background ?: Color.Unspecified), limit.coerceAtLeast(0), text.length)
        }.toAnnotatedString()
        return TransformedText(marked, OffsetMapping.Identity)
    }

    /** True when [count] characters come within the warning distance of the limit. */
    fun isNearLimit(count: Int) = count >= limit - warningThreshold
}
