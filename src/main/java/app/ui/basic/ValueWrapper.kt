/*
 * Lets any value act as a LabelProvider through its string form.
 */
package app.ui.basic

import android.content.Context

internal data class ValueWrapper<T>(val value: T) : LabelProvider {
    override fun label(context: Context): String {
        return "$value"
    }
}
