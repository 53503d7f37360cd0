package util

import android.content.Context
import errors.ByteFormatter

/** [count] as a screen shows it: short (950, 1.2K, 3.4M) when [short], else in full. */
fun formatCount(count: Int, context: Context, short: Boolean): String =
    if (short) ByteFormatter.formatCount(context, count) else count.toString()
