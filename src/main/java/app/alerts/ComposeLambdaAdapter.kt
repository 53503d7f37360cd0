/*
 * Packs up to three captured values and a case number into one two-argument function, so many
 * different callbacks can share a single class. invoke picks a branch by caseIndex, casts
 * firstArg, secondArg and thirdArg to the types that branch expects, and forwards them with its
 * own arguments p1 and p2. Most branches treat p1 as a Composer and p2 as an Int and return the
 * callee's result. Cases 10 and 16 forward p1 and p2 to a measure function instead, and cases 1,
 * 2, 9, 11 and 13 run their own logic on the captured objects, mutating what those objects hold.
 */
package app.alerts

import android.content.Context
import android.text.Spanned
import androidx.compose.runtime.Composer
import alertdescription.AlertCategoryState
import app.startup.minAppUpdatePrompt
import app.startup.navHostSurface
import app.startup.searchBarHost
import com.torletor.app.common.components.component.basic.LeftAlignedTopAppBar
import com.torletor.app.features.authenticator.AuthenticatorActivity
import com.torletor.app.features.groups.create.CreateGroupLayout
import com.torletor.app.features.groups.main.tabs.MyGroupsTabKt
import com.torletor.app.features.startup.AppUpdateState.MinAppUpgrade
import com.torletor.app.features.startup.TruthAppAuthStateManager
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.announcements.EmbeddedAnnouncement
import app.groups.main.P_2

class ComposeLambdaAdapter : (Any?, Any?) -> Any? {
    /**
     * Branch selector for invoke: 0 to 21 pick a numbered case, and any other value falls to the
     * final else branch, which treats the captured values as an EmbeddedAnnouncement, a callback
     * and an I0.t_2.
     */
    val caseIndex: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?

    constructor(firstArg: Any?, caseIndex: Int, secondArg: Any?, thirdArg: Any?) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, flags: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Fixes caseIndex at 18; thirdArg comes second in this parameter list, and case 18 passes
     * firstArg, thirdArg, secondArg in that order to k0.b_2.c to match.
     */
    constructor(firstArg: md.l, thirdArg: I0.t_2, secondArg: () -> Unit, flags: Int) {
        this.caseIndex = 18
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    /**
     * A caseIndex that does not fit the actual captured values or arguments fails with
     * ClassCastException at the first cast to a concrete type such as Composer or Float.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> return screenWithFilter(firstArg as AlertCategoryState, secondArg as () -> Unit, thirdArg as () -> Unit, p1 as Composer, p2 as Int)
            1 -> {
                val node = firstArg as E.D0_2
                val lastPosition = secondArg as kotlin.jvm.internal.x_2
                val velocityTracker = thirdArg as a1.e_2
                val change = p1 as Z0.s_2
                val delta = p2 as O0.b_2
                val position = f1.f_2.w(node).J(0L)
                // lastPosition.a holds the position seen on the previous call; only when O0.b_2.c
                // reports the two unequal is node.O adjusted by what O0.b_2.f derives from the
                // pair, and lastPosition is then overwritten so the next call compares against
                // this one.
                if (!O0.b_2.c(position, lastPosition.a)) {
                    val shift = O0.b_2.f(position, lastPosition.a)
                    node.O = O0.b_2.g(node.O, shift)
                }
                lastPosition.a = position
                M5.c_2.e(velocityTracker, change, node.O)
                node.L?.b(E.e0_2(delta.a))
                return Unit
            }
            2 -> {
                val consumedTotal = firstArg as kotlin.jvm.internal.v_2
                val scrollLogic = secondArg as E.U1_2
                val dragScope = thirdArg as E.R1_2
                val value = p1 as Float
                // p1 is treated as a running total: subtracting consumedTotal.a leaves only the
                // part not yet handled, e.g. value 10 with 4 already consumed passes 6 through d
                // and h, and whatever the drag logic reports back is added to consumedTotal.a so
                // later calls do not resend it.
                val delta = scrollLogic.h(scrollLogic.d(value - consumedTotal.a))
                val logic = dragScope.a
                val consumed = scrollLogic.d(scrollLogic.g(logic.c(logic.k, delta, 1)))
                consumedTotal.a += consumed
                return Unit
            }
            3 -> {
                // Cases 3, 5, 18 and the else branch ignore p2, pass a fixed v0.b_2.I(...) value
                // in its place and return Unit.
                a.a_2.c(firstArg, secondArg as androidx.lifecycle.z_2, thirdArg as (Any?) -> Unit, p1 as Composer, v0.b_2.I(1))
                return Unit
            }
            4 -> return AuthenticatorActivity.composeAuthScreen(firstArg as a4.C_2, secondArg as (Any?) -> Unit, thirdArg as String, p1 as Composer, p2 as Int)
            5 -> {
                R.k0_2.j(firstArg as I0.t_2, secondArg as f0.K0_2, thirdArg as D0.e_2, p1 as Composer, v0.b_2.I(385))
                return Unit
            }
            6 -> return searchBarHost(firstArg as a4.C_2, secondArg as String, thirdArg as gd.a_2, p1 as Composer, p2 as Int)
            7 -> return minAppUpdatePrompt(firstArg as a4.C_2, secondArg as MinAppUpgrade, thirdArg as TruthAppAuthStateManager, p1 as Composer, p2 as Int)
            8 -> return navHostSurface(firstArg as o0.h_2, secondArg as a4.C_2, thirdArg as (Any?) -> Unit, p1 as Composer, p2 as Int)
            9 -> {
                val scope = firstArg as gg.z_2
                val state = secondArg as y.l0
                val entry = thirdArg as a4.j_2
                val velocity = p1 as Float
                gg.C_2.C(scope, null, null, b4.u_2(velocity, state, entry, null), 3)
                return Unit
            }
            10 -> return CreateGroupLayout.measureContent(firstArg as (Any?, Any?) -> Any?, secondArg as (Any?, Any?, Any?) -> Any?, thirdArg as I.p0_2, p1 as d1.p0_2, p2 as C1.a_2)
            11 -> {
                val dragTotal = firstArg as kotlin.jvm.internal.x_2
                val manager = secondArg as c0.N_2
                val startPosition = thirdArg as kotlin.jvm.internal.x_2
                val change = p1 as Z0.s_2
                val delta = p2 as O0.b_2
                // dragTotal.a accumulates every delta, and the cursor target is computed from the
                // fixed startPosition combined with that total through O0.b_2.g, not from the last
                // step alone.
                dragTotal.a = O0.b_2.g(dragTotal.a, delta.a)
                val total = dragTotal.a
                manager.y(R.c0_2.Cursor, O0.b_2.g(startPosition.a, total))
                // Only when manager.t(manager.m()) is true is change.a() called and manager.j
                // given 9; a null j skips that call.
                if (manager.t(manager.m())) {
                    change.a()
                    manager.j?.a(9)
                }
                return Unit
            }
            12 -> return MyGroupsTabKt.groupsTabContent(firstArg as P_2.a_2, secondArg as I.p0_2, thirdArg as gd.a_2, p1 as Composer, p2 as Int)
            13 -> {
                val thresholds = secondArg as (Any?, Any?) -> Any?
                val density = thirdArg as C1.c_2
                val from = p1 as Float
                val to = p2 as Float
                // Both endpoints are looked up in the same map through k0.b_2.i, thresholds picks
                // an app.ui.prediction.X2_2 from the two results, and that object computes the
                // return value from density and the original from and to.
                return (thresholds(
                    k0.b_2.i(from, firstArg as Map<*, *>),
                    k0.b_2.i(to, firstArg as Map<*, *>)
                ) as app.ui.prediction.X2_2).a(density, from, to)
            }
            14 -> return gb.b_2.f(firstArg as fb.e_2, secondArg as I.p0_2, thirdArg as Context, p1 as Composer, p2 as Int)
            15 -> return ka.i_2.v(firstArg as gd.a_2, secondArg as String, thirdArg as ka.q_2, p1 as Composer, p2 as Int)
            16 -> return LeftAlignedTopAppBar.measureSlots(firstArg as D0.e_2, secondArg as D0.e_2, thirdArg as D0.e_2, p1 as d1.p0_2, p2 as C1.a_2)
            17 -> return app.ui.basic.T_2.e(firstArg as y.E0_2, secondArg as K.E_2, thirdArg as (Any?) -> Unit, p1 as Composer, p2 as Int)
            18 -> {
                k0.b_2.c(firstArg as md.l, thirdArg as I0.t_2, secondArg as () -> Unit, p1 as Composer, v0.b_2.I(1))
                return Unit
            }
            19 -> return app.common.media.E_2.b(firstArg as String, secondArg as String, thirdArg as I0.t_2, p1 as Composer, p2 as Int)
            20 -> return va.j_2.J(firstArg as C1.f_2, secondArg as Spanned, thirdArg as (Any?) -> Unit, p1 as Composer, p2 as Int)
            21 -> return va.j_2.B(firstArg as TorleTorUser, secondArg as gd.a_2, thirdArg as List<*>, p1 as Composer, p2 as Int)
            else -> {
                yd.d_2.e(firstArg as EmbeddedAnnouncement, secondArg as (Any?) -> Unit, thirdArg as I0.t_2, p1 as Composer, v0.b_2.I(385))
                return Unit
            }
        }
    }
}
