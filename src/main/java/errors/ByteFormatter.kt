package errors

import android.content.Context
import app.extension.formatCompact

/**
 * Short counts for the screen (followers, replies, members): 950, 1.2K, 3.4M, in the user's
 * locale.
 */
object ByteFormatter {
    fun formatCount(context: Context, count: Long): String = count.formatCompact()

    fun formatCount(context: Context, count: Int): String = formatCount(context, count.toLong())

    fun format(context: Context, count: Long): String = formatCount(context, count)

    fun format(count: Number, context: Context, withUnit: Boolean): String = count.formatCompact()
}
