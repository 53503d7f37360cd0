/*
 * Provides two keyed composable lambdas: a header placeholder whose body makes no calls beyond
 * r_2.f and r_2.h, and a loading layout. The loading body builds a column node by hand, setting
 * its measure policy, locals, key hash and modifier. It then emits an item sized with 0.33f,
 * followed by a LoadingView that shows the loading string. Only then does it close the node with
 * p(true).
 */
package app.discover

import app.ui.basic.LoadingViewKt
import resources.StringIds
import v0.r_2

// Keyed composable lambdas used by the discover timeline.
object DiscoverTimelineComposables {
    val timelineHeaderPlaceholder: Function2<v0.m_2, Int, Unit> = D0.e_2(
        -1141974078,
        { composer: v0.m_2, changed: Int -> renderTimelineHeaderPlaceholder(composer, changed) },
        false
    )
    val timelineContent: Function2<v0.m_2, Int, Unit> = D0.e_2(
        10380767,
        { composer: v0.m_2, changed: Int -> renderTimelineContent(composer, changed) },
        false
    )

    private fun renderTimelineHeaderPlaceholder(composer: v0.m_2, changed: Int) {
        // This uses the same gate as the other lambdas: changed = 2 yields shouldRun false, and U
        // runs whenever R returns false.
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$DiscoverTimelineContentKt.lambda\$-1141974078.<anonymous> (DiscoverTimelineContent.kt:125)")
            }
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun renderTimelineContent(composer: v0.m_2, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$DiscoverTimelineContentKt.lambda\$10380767.<anonymous> (DiscoverTimelineContent.kt:102)")
            }
            val itemModifier = I0.q_2.a
            val columnModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.d(itemModifier, 1.0f),
                24f,
                0.0f,
                2
            )
            val measurePolicy = I.v_2.a(I.j_2.c, I0.c_2.B, composerImpl, 6)
            val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = I0.a_2.c(columnModifier, composerImpl)
            val nodeFactory = f1.j_2.b
            // Emits the column node and applies its layout properties.
            composerImpl.e0()
            // S decides between k(nodeFactory) and o0(). The property writes below run in both
            // cases.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.o0()
            }
            v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
            v0.b_2.E(f1.j_2.e, localMap, composerImpl)
            val setCompositeKeyHash = f1.j_2.g
            // The hash reaches s.i_2.q only when S is set or O() returns something other than
            // compositeKeyHash. An unchanged hash therefore skips the call.
            if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            v0.b_2.E(f1.j_2.d, materializedModifier, composerImpl)
            // Both children are emitted between the column setup and p(true). First comes an item
            // sized from itemModifier with 0.33f, then a LoadingView sized with 1.0f.
            I.d_2.d(androidx.compose.foundation.layout.d_2.c(itemModifier, 0.33f), composerImpl)
            val loadingModifier = androidx.compose.foundation.layout.d_2.f(itemModifier, 1.0f)
            LoadingViewKt.LoadingView(
                k0.i_2.v(composerImpl, StringIds.loading),
                loadingModifier,
                composerImpl,
                48,
                0
            )
            composerImpl.p(true)
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }
}
