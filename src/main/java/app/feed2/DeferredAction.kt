/*
 * Wraps one captured value and an integer selector in a no-argument callback. invoke casts the
 * captured value to the type its branch expects, runs that branch's single action and returns its
 * result, or Unit where the branch yields nothing. The selector must match the captured value's
 * type, because every cast is unchecked and a mismatch throws ClassCastException.
 */
package app.feed2

import android.database.sqlite.SQLiteOpenHelper
import attribution.AdjustAttributionTracker
import com.torletor.core.data.models.TorleTorUser
import java.io.File
import java.io.IOException
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

/**
 * No-argument callback that runs one of several actions, chosen by [kind],
 * on the value it was created with.
 */
class DeferredAction(
    val captured: Any?,
    val kind: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Any kind not listed, including negative values and values above 16, reaches the else branch,
     * which expects a zg.n_2.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { (captured as FeedViewModel).showGenericError(); Unit }
        1 -> ka.i_2.O(captured as ka.r_2)
        2 -> (captured as W3.D_2).j(":memory:")
        3 -> (captured as g0.n1_2).d()
        4 -> { f1.f_2.m(captured as q0.a_2); Unit }
        5 -> {
            val ds = captured as r0.C_2
            // The value read from ds.c may be null; requireNotNull then throws
            // IllegalArgumentException with the message below.
            val density = ds.c.value as C1.c_2?
            requireNotNull(density) {
                "The density on DrawerState ($ds) was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
            }
            density.B0(r0.f0_2.a)
        }
        6 -> {
            val lifecycleOwner = captured as r4.f_2
            lifecycleOwner.lifecycle.a(r4.a_2(lifecycleOwner, 0))
            Unit
        }
        7 -> r6.c_2.d(captured as z5.m_2)
        8 -> {
            // Returns the current user's creation time in epoch milliseconds, or null when there
            // is no user or no createdAt; passing it through Date leaves the millisecond value
            // unchanged.
            val user = (captured as AdjustAttributionTracker).userRepository.currentUser.state.value as TorleTorUser?
            user?.createdAt?.let { Date(it.epochMillis).time }
        }
        9 -> u7.b_2.a(captured as u7.b_2)
        10 -> kotlin.jvm.internal.k_2.i(captured as Array<Any?>)
        11 -> (captured as Iterable<*>).iterator()
        12 -> {
            val recomposer = captured as v0.z0_2
            // Taking the continuation and checking the state under the same lock keeps them
            // consistent; at or below ShuttingDown the branch throws instead of returning the
            // awaiter.
            val awaiter = synchronized(recomposer.b) {
                val continuation = recomposer.w()
                if ((recomposer.t.value as v0.t0_2) <= v0.t0_2.ShuttingDown) {
                    throw gg.C_2.a("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d)
                }
                continuation
            }
            // Resumed outside the lock; a null awaiter means there is nothing to resume.
            awaiter?.resume(Unit)
            Unit
        }
        13 -> va.j_2.K(captured as ac.c_2)
        14 -> {
            val ic = captured as x4.h_2
            val name = ic.b
            // With a name and ic.d set, the database file goes under noBackupFilesDir as an
            // absolute path; otherwise ic.b is passed as it is, including null.
            val helper: SQLiteOpenHelper = if (name != null && ic.d) {
                x4.g_2(
                    ic.a,
                    File(ic.a.noBackupFilesDir, name).absolutePath,
                    qe.a_2(13),
                    ic.c,
                    ic.e,
                )
            } else {
                x4.g_2(ic.a, ic.b, qe.a_2(13), ic.c, ic.e)
            }
            // Write-ahead logging follows ic.g and is set before the helper is returned.
            helper.setWriteAheadLoggingEnabled(ic.g)
            helper
        }
        15 -> y.e_2.p((captured as CoroutineScope).coroutineContext)
        16 -> {
            val holder = captured as y.l0
            val f = holder.f
            // A null f resets holder.g to 0.
            holder.g = if (f != null) (f.l_2.value as Number).toLong() else 0L
            Unit
        }
        else -> {
            val connection = captured as zg.n_2
            try {
                // Only an IOException is caught; it closes the connection with PROTOCOL_ERROR as
                // both codes, and any other exception propagates.
                connection.O.n(2, 0, false)
            } catch (e: IOException) {
                connection.c(zg.b_2.PROTOCOL_ERROR, zg.b_2.PROTOCOL_ERROR, e)
            }
            Unit
        }
    }
}
