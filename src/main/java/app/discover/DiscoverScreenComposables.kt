/*
 * Holds four composable lambdas, each built once by D0.e_2 from its own integer key and a private
 * render function. The root lambda shows DiscoverRoute content, and the bottom-bar lambda shows
 * UiHelpers.BottomNav. The text lambda shows the resolved discover_title string through W2_2.b,
 * and the scaffold lambda makes no calls beyond r_2.f and r_2.h. Every render function except the
 * root one runs its body only when the composer's R call, fed from the changed bits, returns true,
 * and calls U otherwise.
 */
package app.discover

import app.ui.compose2.UiHelpers
import app.ui.prediction.W2_2
import resources.StringIds
import state.ScreenModel
import v0.r_2

// Keyed composable lambdas used by the discover screen.
object DiscoverScreenComposables {
    /**
     * Initialised once with the object, so every reader gets the same lambda instance.
     */
    val rootContent: Function4<x.j_2, a4.j_2, v0.m_2, Int, Unit> = D0.e_2(
        2019377523,
        { composableScope: x.j_2, navBackStackEntry: a4.j_2, composer: v0.m_2, changed: Int ->
            renderRootContent(composableScope, navBackStackEntry, composer, changed)
        },
        false
    )
    val bottomBarContent: Function2<v0.m_2, Int, Unit> = D0.e_2(
        -1490792692,
        { composer: v0.m_2, changed: Int -> renderBottomBarContent(composer, changed) },
        false
    )
    val scaffoldContent: Function3<I.y_2, v0.m_2, Int, Unit> = D0.e_2(
        -1595945024,
        { scaffoldScope: I.y_2, composer: v0.m_2, changed: Int ->
            renderScaffoldContent(scaffoldScope, composer, changed)
        },
        false
    )
    val textContent: Function2<v0.m_2, Int, Unit> = D0.e_2(
        -37163220,
        { composer: v0.m_2, changed: Int -> renderTextContent(composer, changed) },
        false
    )

    private fun renderRootContent(
        composableScope: x.j_2,
        navBackStackEntry: a4.j_2,
        composer: v0.m_2,
        changed: Int
    ) {
        // Checks both receivers and reports whether tracing is running.
        if (A.y_2.C(composableScope, "\$this\$composable", navBackStackEntry, "it")) {
            r_2.i("com.torletor.app.features.discover.ComposableSingletons\$DiscoverScreenKt.lambda\$2019377523.<anonymous> (DiscoverScreen.kt:105)")
        }
        // This body runs on every call, without the changed-bit check used by the other render
        // functions. ScreenModel.stability is shifted left three bits, so a stability of 1 is
        // passed as 8.
        DiscoverRoute.instance.Content(null, composer, ScreenModel.stability shl 3, 1)
        if (r_2.f()) {
            r_2.h()
        }
    }

    private fun renderBottomBarContent(composer: v0.m_2, changed: Int) {
        // With changed = 2, the mask gives 2, so shouldRun is false and U is called unless R still
        // returns true. With changed = 0 or 3, shouldRun is true.
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$DiscoverScreenKt.lambda\$-1490792692.<anonymous> (DiscoverScreen.kt:225)")
            }
            UiHelpers.BottomNav(null, composerImpl, 0)
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun renderScaffoldContent(
        scaffoldScope: I.y_2,
        composer: v0.m_2,
        changed: Int
    ) {
        // This receiver-taking lambda masks with 0x11 instead. changed = 16 gives 16, so shouldRun
        // is false, while 17 and 0 both give true.
        val shouldRun = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$DiscoverScreenKt.lambda\$-1595945024.<anonymous> (DiscoverScreen.kt:213)")
            }
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun renderTextContent(composer: v0.m_2, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$DiscoverScreenKt.lambda\$-37163220.<anonymous> (DiscoverScreen.kt:371)")
            }
            // Only the title text from k0.i_2.v and the composer carry values. The other arguments
            // are nulls, zeros and false, ending with 131070.
            W2_2.b(
                k0.i_2.v(composerImpl, StringIds.discover_title),
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                0,
                0,
                131070
            )
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }
}
