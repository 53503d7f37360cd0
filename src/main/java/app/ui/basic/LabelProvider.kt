/*
 * Single-method interface that turns a Context into a display string.
 */
package app.ui.basic

import android.content.Context

fun interface LabelProvider {
    fun label(context: Context): String
}
