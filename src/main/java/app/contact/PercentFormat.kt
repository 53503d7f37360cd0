/*
 * Shares one percent formatter for the default locale, created when the class loads, with at most
 * one fraction digit; in an English locale, 0.1234 formats as 12.3%.
 */
package app.contact

import java.text.NumberFormat

internal abstract class PercentFormat {
    companion object {
        val percentFormat = createPercentFormat()

        fun currentPercentFormat(): NumberFormat = percentFormat
        private fun createPercentFormat(): NumberFormat =
            NumberFormat.getPercentInstance().apply {
                maximumFractionDigits = 1
            }
    }
}
