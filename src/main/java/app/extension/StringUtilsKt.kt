/*
 * Groups text helpers: checks that classify verification codes, pulling a word, code or styled
 * substring out of text, ISO date parsing, flag emoji from letter codes, SHA-256 hex digests and
 * QR code bitmaps. Each is a stateless function; extractWord takes the range that findWordRange
 * computes around an index. Patterns and regexes are compiled anew on every call.
 */
package app.extension

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.text.style.URLSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import org.joda.time.DateTime
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import org.joda.time.format.ISODateTimeFormat
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.regex.Pattern

private fun codePointToString(codePoint: Int): CharSequence {
    return String(Character.toChars(codePoint))
}

fun String.hasLettersAndDigits(): Boolean {
    val containsLetters: Pattern = Pattern.compile("[a-zA-Z]+")
    // True only when the string holds at least one ASCII letter and one ASCII digit anywhere:
    // "ab1" passes, "abc" fails.
    return if (containsLetters.matcher(this).find()) {
        val containsDigits: Pattern = Pattern.compile("[0-9]+")
        containsDigits.matcher(this).find()
    } else {
        false
    }
}

fun Spanned.isFullyLinked(): Boolean {
    for (i in 0 until length) {
        val linkSpans: Array<out URLSpan> = getSpans(i, i + 1, URLSpan::class.java)
        // Every character must lie under a URLSpan or be whitespace; an empty Spanned counts as
        // fully linked.
        val linked = linkSpans.isNotEmpty() || this[i].isWhitespace()
        if (!linked) {
            return false
        }
    }
    return true
}

fun String.isSixDigitNumber(): Boolean {
    return TextUtils.isDigitsOnly(this) && this.length == 6
}

fun String.isSixteenCharCode(): Boolean {
    // Requires exactly 16 ASCII letters or digits with at least one of each.
    return isAlphanumeric() && hasLettersAndDigits() && this.length == 16
}

fun String.digitsOnly(): String {
    val nonNumericPattern: Pattern = Pattern.compile("[^0-9]")
    // Strips every character other than ASCII 0-9, e.g. "+1 (23) 4" gives "1234".
    return nonNumericPattern.matcher(this).replaceAll("")
}

fun String.isVerificationCode(): Boolean {
    return isSixDigitNumber() || isSixteenCharCode()
}

fun String.isAlphanumeric(): Boolean {
    val setOfChars1: Pattern = Pattern.compile("[A-Za-z0-9]+")
    val filledOnlyWithLettersAndNumbers: Boolean = setOfChars1.matcher(this).matches()
    return filledOnlyWithLettersAndNumbers
}

fun String.parseDateTime(): DateTime {
    val dateTimePlusFormatter = ISODateTimeFormat.dateTimeParser()
    return dateTimePlusFormatter.parseDateTime(this)
}

/**
 * split("") yields empty strings at both ends, which filterNot drops, so "us" becomes two regional
 * indicator characters.
 */
fun String.toFlagEmoji(): String {
    // Shifts each letter to its regional indicator symbol.
    return this.uppercase()
        .split("")
        .filterNot(String::isBlank)
        .map { it.codePointAt(0) + 127397 }
        .joinToString(
            separator = "", transform = ::codePointToString
        )
}

fun String.extractWord(index: Int, pattern: Pattern = Pattern.compile("\\s")): String {
    val wordRangeAroundIndex: IntRange = findWordRange(index, pattern)
    return substring(wordRangeAroundIndex)
}

fun String.findSixDigitCode(): String? {
    // Returns the first six consecutive digits, even inside a longer run: "a1234567" gives
    // "123456"; none gives null.
    return Regex("[0-9]{6}").find(this)?.value
}

fun String.styleSubstring(subString: String, style: SpanStyle): AnnotatedString {
    // Only the first occurrence is styled; an absent subString leaves the text unstyled.
    val startIndex = this.indexOf(subString)
    val annotations = ArrayList<AnnotatedString.Range<SpanStyle>>()
    if (startIndex >= 0) {
        annotations.add(
            AnnotatedString.Range(
                style,
                start = startIndex, end = startIndex + subString.length
            )
        )
    }
    return AnnotatedString(text = this, spanStyles = annotations)
}

/** [text] with its first [part] drawn in [style] (the truth details' counts). */
fun highlightedText(text: String, part: String, style: SpanStyle): AnnotatedString = text.styleSubstring(part, style)

fun String.sha256Hex(): String {
    return MessageDigest.getInstance("SHA-256")
        .digest(toByteArray(charset = Charset.forName("UTF-8"))).toHexString()
}

fun String.findWordRange(index: Int, pattern: Pattern = Pattern.compile("\\s")): IntRange {
    // index must lie in 0..length or substring throws. Reversing the prefix makes its first split
    // piece the word part before index: "ab cd" at 4 gives 3..4, "cd".
    val prefix: String = substring(startIndex = 0, endIndex = index)
    val suffix: String = substring(startIndex = index, endIndex = length)
    val partialPrefix: String? = StringBuilder(prefix).reverse().toString().split(pattern).firstOrNull()
    val partialSuffix: String? = suffix.split(pattern).firstOrNull()
    return index - (partialPrefix?.length).orDefault(0)..
            index + (partialSuffix?.length).orDefault(0) - 1
}

fun String.generateQrCode(size: Int): Bitmap {
    val writer = QRCodeWriter()
    // The bitmap takes the matrix's width and height, and each module becomes one black or white
    // pixel.
    val matrix: BitMatrix = writer.encode(
        this,
        BarcodeFormat.QR_CODE, size, size)
    val width: Int = matrix.width
    val height: Int = matrix.height
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    for (x in 0 until width) {
        for (y in 0 until height) {
            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
    }
    return bitmap
}
