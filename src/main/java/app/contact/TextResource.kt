/*
 * Lets code hold either a string resource id or literal text, and resolve either one to a String
 * later through getText with Resources.
 */
package app.contact

import android.content.res.Resources
import androidx.annotation.StringRes

sealed class TextResource {
    companion object {
        fun fromResId(
            @StringRes
            resId: Int,
        ): TextResource = IdTextResource(resId)

        fun fromString(text: String): TextResource = StringTextResource(text)
    }

    abstract fun getText(resources: Resources): String
}
