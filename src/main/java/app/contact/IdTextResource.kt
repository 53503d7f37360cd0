/*
 * Resolves a string resource id to text only when getText is called, so the text follows the given
 * Resources; equality and hash depend on the id alone.
 */
package app.contact

import android.content.res.Resources
import androidx.annotation.StringRes

internal class IdTextResource(
    @param:StringRes private val id: Int,
) : TextResource() {
    override fun getText(resources: Resources): String = resources.getString(id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IdTextResource) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id
    override fun toString(): String = "IdTextResource(id=$id)"
}
