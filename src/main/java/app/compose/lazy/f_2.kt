/*
 * Adapts a one-argument block into a two-argument function whose behaviour is fixed by the integer
 * kind given at construction. Each call hands the block and the cast arguments to a different
 * handler. Kind 4 first maps a pair of dismiss values to a direction.
 */
package app.compose.lazy

import com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt
import com.torletor.app.features.groups.main.tabs.MyGroupsTabKt
import app.ui.prediction.g2_2
import app.ui.prediction.q0_2
import app.ui.prediction.s0_2
import app.groups.hashtag.GroupHashTagTruthsScreen
import app.profile.components2.UserProfileSubHeaderKt

class f_2(
    val block: Function1<Any?, Any?>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored
    constructor(unused: Int, kind: Int, block: Function1<Any?, Any?>) : this(block, kind)

    /**
     * The casts are not checked against kind, so arguments of the wrong type throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> block.invoke(p1)
            1 -> GroupHashTagTruthsScreen.backToTopButton2(block, p1 as v0.m_2, p2 as Int)
            2 -> ExploreGroupsTabKt.renderSearchResultsButton(block, p1 as v0.m_2, p2 as Int)
            3 -> MyGroupsTabKt.createGroupButtonWrapper(block, p1 as v0.m_2, p2 as Int)
            4 -> {
                g2_2.a
                // Direction of a swipe between the two dismiss values
                val dismissDirection = when {
                    // Equal dismissed values give that state's direction. A move between Default
                    // and a dismissed state takes the dismissed state's direction: Default to
                    // DismissedToStart gives EndToStart. Both Default, or one dismissed state to
                    // the other, gives null.
                    p1 as s0_2 == p2 as s0_2 && p1 == s0_2.Default -> null
                    p1 == p2 && p1 == s0_2.DismissedToEnd -> q0_2.StartToEnd
                    p1 == p2 && p1 == s0_2.DismissedToStart -> q0_2.EndToStart
                    p1 == s0_2.Default && p2 == s0_2.DismissedToEnd -> q0_2.StartToEnd
                    p1 == s0_2.Default && p2 == s0_2.DismissedToStart -> q0_2.EndToStart
                    p1 == s0_2.DismissedToEnd && p2 == s0_2.Default -> q0_2.StartToEnd
                    p1 == s0_2.DismissedToStart && p2 == s0_2.Default -> q0_2.EndToStart
                    else -> null
                }
                block.invoke(dismissDirection)
            }
            // Kinds 5 and 6 use only the first argument and return Unit rather than the handler's
            // result.
            5 -> {
                X0.c_2.e(
                    block,
                    p1 as v0.m_2,
                    v0.b_2.I(1),
                )
                Unit
            }
            6 -> {
                X0.c_2.d(
                    block,
                    p1 as v0.m_2,
                    v0.b_2.I(1),
                )
                Unit
            }

            else -> UserProfileSubHeaderKt.suspendedSubHeaderTerms(
                block,
                p1 as v0.m_2,
                p2 as Int,
            )
        }
    }
}
