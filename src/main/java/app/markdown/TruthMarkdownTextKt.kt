/*
 * Renders markdown as a composable, first swapping each single-digit marker such as [3] for its
 * keycap emoji. The result is shown under a MaterialTheme whose primary color comes from d_2.S
 * applied to two StatusPalette colors.
 */
package app.markdown

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import f0.p0_2
import app.theme2.StatusPalette
import Y5.f_2
import V5.l
import Q2.d_2

@Composable
fun TruthMarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
) {
    val aboveBackgroundColor = d_2.S(
        StatusPalette.primaryLight,
        StatusPalette.primaryDark,
    )

    // Turns "[n]" digit markers into keycap emoji before rendering
    val emojiMarkdown = markdown
        .replace(Regex("\\[(\\d)\\]")) { match ->
            replaceEmojiMatch(match)
        }

    // copy keeps every other color of the current theme and replaces only primary.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(primary = aboveBackgroundColor),
    ) {
        p0_2.c(null) {
            f_2.a(modifier) {
                l.a(this, emojiMarkdown, null)
            }
        }
    }
}

/**
 * The regex captures exactly one digit, so toIntOrNull succeeds here; the fallback returns the
 * matched text unchanged.
 */
private fun replaceEmojiMatch(match: MatchResult): CharSequence {
    val digit = match.groupValues[1].toIntOrNull()
    if (digit != null) {
        return emojiForDigit(digit)
    }
    return match.value
}

/**
 * Values outside 0 to 9 fall back to the bracketed form, e.g. 12 gives [12].
 */
private fun emojiForDigit(digit: Int): String = when (digit) {
    0 -> "0️⃣"
    1 -> "1️⃣"
    2 -> "2️⃣"
    3 -> "3️⃣"
    4 -> "4️⃣"
    5 -> "5️⃣"
    6 -> "6️⃣"
    7 -> "7️⃣"
    8 -> "8️⃣"
    9 -> "9️⃣"
    else -> "[$digit]"
}
