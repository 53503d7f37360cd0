/*
 * Small formatting helpers: millisecond durations become clock strings, numbers use the default
 * locale's plain or compact format, and nullable numbers fall back to a given default. The
 * IntRange compareTo places a value before, inside or past a range.
 */
package app.extension

import android.icu.text.CompactDecimalFormat
import java.text.NumberFormat
import java.util.Locale

operator fun IntRange.compareTo(value: Int): Int{
    return when {
        value > last -> 1
        value < first -> -1
        else -> 0
    }
}


@JvmName("formatDurationOf")
fun formatDuration(durationMs: Long): String = durationMs.formatDuration()

fun Long.formatDuration(): String {
    val durationBuilder = StringBuilder("")

    // Integer division by 1000 gives whole seconds: 3,725,000 ms is 1 h, 2 min, 5 s, shown
    // "1:02:05"; 65,000 ms shows "1:05"; 30,000 ms shows "00:30".
    val milliSeconds = this / 1000
    val hours = milliSeconds / 60 / 60
    val minutes = (milliSeconds - hours * 60 * 60) / 60
    val seconds = milliSeconds - hours * 60 * 60 - minutes * 60

    if(hours > 0){
        durationBuilder.append(hours)
        durationBuilder.append(":")
    }

    if( minutes > 0 && hours > 0){
        durationBuilder.append(String.format("%02d", minutes))
    }else if( minutes > 0){
        durationBuilder.append(minutes)
    }else {
        durationBuilder.append("00")
    }
    durationBuilder.append(":")
    durationBuilder.append(String.format("%02d", seconds))
    return durationBuilder.toString()
}

fun Number.formatNumber(): String {
    val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
    return formatter.format(this)
}

fun Int?.orDefault(other: Int): Int {
    return this ?: other
}
infix fun <T : Number> T?.coalesceNumber(other: T): T{
    return this ?: other
}

fun Number.formatCompact(): String {
    var formattedValue = ""
    // Any exception is printed and the function returns an empty string.
    runCatching {
        val formatter = CompactDecimalFormat.getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT)
        formattedValue = formatter.format(this)
    }.onFailure {
        it.printStackTrace()
    }.getOrNull()
    return formattedValue
}

// Divides a byte count by 1024 * 1024.
fun Long.divideByUnit(): Long {
    return this / (1024 * 1024)
}
