/*
 * Shows a phone number in a Compose text field formatted as typed for the given region, while the
 * stored text stays raw. Each filter call starts a fresh libphonenumber AsYouTypeFormatter, feeds
 * it the text's non-separator characters, and keeps its last output. Two index lists built from
 * that output translate cursor offsets between raw and formatted text, and the OffsetMapping
 * clamps every lookup into them.
 */
package app.extension

import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberVisualTransformation(
    private val countryCode: String
) : VisualTransformation {

    /**
     * Recreated at the start of each buildTransformation, so digits never carry over between
     * filter calls.
     */
    private var formatter: AsYouTypeFormatter =
        PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode)

    override fun filter(text: AnnotatedString): TransformedText {
        val selectionEnd = Selection.getSelectionEnd(text) //cursor end on text
        val transformation = buildTransformation(text, selectionEnd)
        return TransformedText(
            AnnotatedString(transformation.formatted ?: ""),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // The offset is capped at the last index and the looked-up value is floored at
                    // 0.
                    return transformation.originalToTransformed[
                        offset.coerceAtMost(transformation.originalToTransformed.lastIndex)].coerceAtLeast(0)
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return transformation.transformedToOriginal[
                        offset.coerceAtMost(transformation.transformedToOriginal.lastIndex)].coerceAtLeast(0)
                }
            }
        )
    }

    private fun buildTransformation(
        text: CharSequence,
        cursorPosition: Int
    ): Transformation {
        formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode)

        var formatted: String? = null
        var lastNonSeparator = Character.MIN_VALUE
        var shouldRememberPosition = false

        // Each digit is fed to the formatter only once the next one is seen,
        // so the cursor flag applies to the right digit.
        text.forEachIndexed { index, c ->
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator != Character.MIN_VALUE) {
                    formatted = formatDigit(lastNonSeparator, shouldRememberPosition)
                    shouldRememberPosition = false
                }
                lastNonSeparator = c
            }

            // Marks the character just before the cursor: the flag is set after that character is
            // buffered, so its later flush uses inputDigitAndRememberPosition.
            if (index == cursorPosition - 1) {
                shouldRememberPosition = true
            }
        }

        // Flushes the last pending character; text with no non-separator characters leaves
        // formatted null, shown as empty.
        if (lastNonSeparator != Character.MIN_VALUE) {
            formatted = formatDigit(lastNonSeparator, shouldRememberPosition)
        }

        val originalToTransformed = mutableListOf<Int>()
        val transformedToOriginal = mutableListOf<Int>()

        val transformedString = formatted

        if (transformedString != null) {
            var separators = 0
            // Example: "(12) 34" gives originalToTransformed [1,2,5,6] and transformedToOriginal
            // [-1,0,1,1,1,2,3]; each separator maps back to the digit before it, and the -1 is
            // floored to 0 on lookup.
            transformedString.forEachIndexed { index, c ->
                if (PhoneNumberUtils.isNonSeparator(c)) {
                    originalToTransformed.add(index)
                    transformedToOriginal.add(index - separators)
                } else {
                    separators++
                    transformedToOriginal.add(index - separators)
                }
            }
        }


        // The extra entry maps the end-of-text cursor, e.g. 7 after [1,2,5,6]; with no output both
        // lists become [0].
        originalToTransformed.add(
            originalToTransformed.lastOrNull()?.plus(1) ?: 0
        )


        transformedToOriginal.add(
            transformedToOriginal.lastOrNull()?.plus(1) ?: 0
        )


        return Transformation(transformedString, originalToTransformed, transformedToOriginal)
    }

    private fun formatDigit(char: Char, rememberPosition: Boolean): String =
        if (rememberPosition)
            formatter.inputDigitAndRememberPosition(char)
        else
            formatter.inputDigit(char)


    data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>
    )
}
