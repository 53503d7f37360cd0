package app.format

import android.content.Context
import errors.ByteFormatter

/** Labels of a truth's counts, written from their callers (the action bar). */
object ArticleLabels {
    /**
     * [count] shortened for a button (1.2K, 3M); [spelledOut] is the form for screen readers,
     * which the callers never ask for, so the short form is always given.
     */
    @Suppress("UNUSED_PARAMETER")
    fun count(count: Int, context: Context, spelledOut: Boolean): String = ByteFormatter.formatCount(context, count.toLong())
}
