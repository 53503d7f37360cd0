package app.contact

import android.content.res.Resources

/** A text given as it is (a message the server wrote). */
internal data class StringTextResource(private val text: String) : TextResource() {
    override fun getText(resources: Resources): String = text
}
