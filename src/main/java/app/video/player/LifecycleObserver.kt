/*
 * Routes each lifecycle event to one of three handlers picked by kind: forwarding to a listener,
 * pushing the event's value into a stack and its entries, or toggling a start/stop flag.
 */
package app.video.player

import androidx.lifecycle.z_2
import Ug.c_2

class LifecycleObserver(
    val target: Any,
    val kind: Int,
) : androidx.lifecycle.x_2 {

    override fun h(source: z_2, event: androidx.lifecycle.q_2) {
        // Any kind other than 0 or 1 takes the last branch, and a target whose type does not match
        // its kind throws ClassCastException at the cast.
        when (kind) {
            0 -> (target as v0.Z_2).onLifecycleChanged(
                source,
                event
            )
            1 -> {
                val stack = target as d4.e_2
                stack.r = event.a()
                // When stack.c is null, only r is updated and no entry is touched.
                if (stack.c != null) {
                    val contextAware123 = ue.o_2.Q0(stack.f) as ArrayList<a4.j_2>
                    val iterator = contextAware123.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val destination = entry.i
                        // Both fields get the same event.a() value before b() runs on each entry's
                        // destination.
                        destination.a_5.d = event.a()
                        destination.d = event.a()
                        destination.b()
                    }
                }
            }
            else -> {
                val observer = target as c_2
                // Events other than ON_START and ON_STOP leave c unchanged.
                if (event == androidx.lifecycle.q_2.ON_START) {
                    observer.c = true
                } else if (event == androidx.lifecycle.q_2.ON_STOP) {
                    observer.c = false
                }
            }
        }
    }
}
