/*
 * Produces one value from the held state each time it is invoked, with kind choosing how it is
 * read: a flag check, a filtered list, a cast, or a rewrapped value.
 */
package app.video.player

import app.compose.ui.easeOutQuint
import f0.h0
import v0.Z0_2

class ValueSupplier(
    val source: Z0_2,
    val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> isPlayerActiveFlag(source)
        1 -> {
            val list = source.value as List<a4.j_2>
            // Keeps only entries whose b.a_5 equals "composable", so an empty or unmatched list
            // gives an empty result.
            list.filter { entry -> entry.b.a_5 == "composable" }
        }
        2 -> {
            easeOutQuint
            source.value as te.j_2
        }
        3 -> {
            val pressed = source.value as Boolean
            pressed
        }
        4 -> {
            val dragging = source.value as Boolean
            dragging
        }
        5 -> O0.b_2((source.value as O0.b_2).a)
        else -> {
            h0.a
            O0.b_2((source.value as O0.b_2).a)
        }
    }
}
