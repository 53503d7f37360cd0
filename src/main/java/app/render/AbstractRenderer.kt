/*
 * Base for renderers that hold a fixed width and height and a mutable mode. Subclasses implement
 * render and valueAt, and may override createNode, which returns null by default.
 */
package app.render

import D0.k_2
import app.core.Size
import app.util.AppUtil
import v0.K0_2
import v0.a_2
import v0.c_2

abstract class AbstractRenderer(
    val width: Int = 0,
    val height: Int = 0,
    var mode: Int = 0
) {
    abstract fun render(
        fieldState: AppUtil,
        renderTarget: c_2,
        state: K0_2,
        args: k_2,
        y: GroupSearchState
    )

    abstract fun valueAt(index: Int): Any?

    open fun createNode(util: AppUtil): a_2? = null

    override fun toString(): String {
        // Only mode 0 reports the simple class name
        return when (mode) {
            // Anonymous classes have no simple name, so they fall back to an empty string.
            0 -> this::class.simpleName ?: ""
            else -> super.toString()
        }
    }

    companion object {
        /**
         * The first Size value is width plus height, so width 3 and height 4 give Size(7, 1, 1).
         */
        fun sizeOf(renderer: AbstractRenderer): Size = Size(renderer.width + renderer.height, 1, 1)

        fun emptySize(): Size = Size(0, 1, 1)
    }
}
