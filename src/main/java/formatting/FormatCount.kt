package formatting

import java.util.Locale

/** A count as shown on a profile: 999, then 1K, 1.2K, ... 3.4M (one decimal, dropped when zero). */
fun formatCount(count: Int): String {
    fun short(value: Double, unit: String): String {
        val text = String.format(Locale.US, "%.1f", value).removeSuffix(".0")
        return text + unit
    }
    return when {
        count >= 999_950 -> short(count / 1_000_000.0, "M")
        count >= 1_000 -> short(count / 1_000.0, "K")
        else -> count.toString()
    }
}
