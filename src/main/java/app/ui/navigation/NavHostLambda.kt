/*
 * Implements a four-argument function whose body is picked by caseIndex, casting each untyped
 * field and parameter to the type that branch reads. Branch 0 settles which back stack entry to
 * pass on, possibly swapping in a matching entry from the entries list or passing none. The other
 * branch resolves one filter's label and selection from the list in stateHolder and hands them,
 * with a stored transition spec, to an animated content call. A field holding an unexpected type
 * makes its cast throw ClassCastException.
 */
package app.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.data.FollowersFilter
import app.matching.NavHostContent
import com.torletor.core.ui.common.components.basic.ContentTransitionSpec
import com.torletor.core.ui.common.components.basic.FilterChipsRowContent
import kotlinx.coroutines.CoroutineScope
import y.l0

/**
 * Two composable bodies chosen by [caseIndex]: 0 shows the current back stack entry of a nav host,
 * any other value shows one filter chip of a lazy list.
 */
class NavHostLambda(
    @JvmField val stateHolder: Any?,
    @JvmField val entry: Any?,
    @JvmField val callback: Any?,
    @JvmField val scope: Any?,
    @JvmField val entriesState: Any?,
    @JvmField val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (caseIndex) {
            0 -> {
                val animatedScope = p1 as x.j_2
                // This is a var because the lookup below may replace it or turn it into null.
                var backStackEntry = p2 as NavBackStackEntry?
                val composer = p3 as Composer
                if (v0.r_2.f()) {
                    v0.r_2.i("androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:688)")
                }
                // True when stateHolder's d value equals entry, which includes the case where both
                // are null.
                val isCurrentEntry = (stateHolder as l0).d.value == entry as NavBackStackEntry?
                if (!((scope as v0.Z_2).value as Boolean) && !isCurrentEntry) {
                    // Use the last visible entry equal to the animated one; null once it left the back stack
                    backStackEntry = ((entriesState as v0.Z0_2).value as List<NavBackStackEntry>).lastOrNull { backStackEntry == it }
                }
                val composerImpl = composer as v0.q_2
                // A null entry, whether passed in as p2 or left by the lookup, takes the branch
                // that only calls a0.
                if (backStackEntry == null) {
                    composerImpl.a0(105930796)
                } else {
                    composerImpl.a0(-1520603531)
                    // Gets the entry, the callback and a lambda built around NavHostContent(7,
                    // backStackEntry, animatedScope).
                    androidx.work.impl.t_2.d(
                        backStackEntry,
                        callback as E0.d_2,
                        D0.f_2.e(-1263531443, NavHostContent(7, backStackEntry, animatedScope), composerImpl),
                        composerImpl,
                        384,
                    )
                }
                // Runs after either a0 call, so both branches end the same way.
                composerImpl.p(false)
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
            }

            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = composer as v0.q_2
                var dirty = changed
                // Bits 1 and 2 of changed (mask 6) are filled in only when the caller set neither.
                // Bit 4 is used when f(itemScope) returns true, and bit 2 otherwise.
                if ((changed and 6) == 0) {
                    dirty = (if (composerImpl.f(itemScope)) 4 else 2) or changed
                }
                // The same is done for the index in bits 16 and 32 (mask 0x30). With changed 0, f
                // true and d false, dirty is 4 or 16 = 20.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
                }
                // 0x93 keeps the bits 1, 2, 16 and 128. The second argument is false only when
                // exactly 2, 16 and 128 of those are set (146). For dirty 20 the masked value is
                // 16, so it is true.
                if (composerImpl.R(dirty and 1, (dirty and 0x93) != 146)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
                    }
                    // index comes from p2, and an index outside the list throws
                    // IndexOutOfBoundsException.
                    val filter = (stateHolder as List<FollowersFilter>)[index]
                    composerImpl.a0(-698941204)
                    // The label is filter.label if it is present, and otherwise it comes from
                    // labelRes through k0.i_2.v. With both null, label stays null and name becomes
                    // the empty string.
                    var label = filter.label
                    if (label == null) {
                        composerImpl.a0(-698979149)
                        val labelRes = filter.labelRes
                        if (labelRes == null) {
                            composerImpl.a0(-698979150)
                            composerImpl.p(false)
                            label = null
                        } else {
                            composerImpl.a0(-698979149)
                            label = k0.i_2.v(composerImpl, labelRes.toInt())
                            composerImpl.p(false)
                        }
                    } else {
                        composerImpl.a0(1640019279)
                    }
                    composerImpl.p(false)
                    val name = label ?: ""
                    val current = entry as FollowersFilter?
                    val isSelected = filter.id == current?.id
                    // Pairs the shown name with the selection flag, so both travel together as the
                    // first argument.
                    val chipState = name to isSelected
                    var transitionSpec = composerImpl.O()
                    // ContentTransitionSpec is used and handed to l0 only when O() yields
                    // Composer.Empty. Otherwise whatever O() returned is used as the spec.
                    if (transitionSpec == Composer.Empty) {
                        transitionSpec = ContentTransitionSpec
                        composerImpl.l0(transitionSpec)
                    }
                    androidx.compose.animation.a_2.a(
                        chipState,
                        null,
                        transitionSpec as Function1<*, *>,
                        null,
                        null,
                        null,
                        D0.f_2.e(
                            1302705117,
                            FilterChipsRowContent(callback as Function1<Any?, Unit>, filter, scope as CoroutineScope, entriesState as K.E_2, index, current, name),
                            composerImpl,
                        ),
                        composerImpl,
                        1573248,
                        58,
                    )
                    composerImpl.p(false)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    // Taken when R returns false, and then none of the chip code above runs.
                    composerImpl.U()
                }
            }
        }
    }
}
