/*
 * Implements one three-argument function object whose body is chosen by the integer id fixed at
 * construction, with the two captured values supplying context such as state, navigation or
 * callbacks. Most ids cast their inputs and forward them to a composable or helper, passing the
 * Composer and the changed-flags Int straight through. A few ids hold their logic inline: drag
 * start (4), button and bottom-sheet row content (7, 10), an autofill modifier that keeps its node
 * and callbacks in composer slots (12), a snap bound choice (8), and applying a typeface span
 * (else). No type is checked before casting, so an id paired with the wrong captured values or
 * arguments fails with ClassCastException only when invoked.
 */
package app.compose

import E.C0_2
import E.D0_2
import E.d1_2
import E.f0_2
import actionbar.ActionBarContent
import actionbar.ActionBarUiState
import actions.ContextRowContent
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.LayoutDirection
import bottomsheet.bottomSheetItemsAt
import buttons.TruthButtonContentLayout
import com.torletor.app.features.gems.LeaderboardEntryItem
import com.torletor.app.features.groups.main.tabs.GroupTabItem
import com.torletor.core.data.models.GemsLeaderboardEntry
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import destinations.DestinationContent
import destinations.ScreenDestination
import editstatus.EditStatusNotice
import app.telterio.TelteRioUiState
import events.EventDetailsItems
import events.EventDetailsTopBarActions
import app.predictions.eventdetails.EventDetailsUiState
import g1.p0_2
import groups.GroupsTabState
import kotlinx.coroutines.CoroutineScope
import leaderboard.LeaderboardItem
import leaderboard.TextInputSection
import media.openMedia
import menu.onMenuAction
import navigation.NavHandler
import preferenceitems.PreferenceItem
import app.preferences.PreferencesManager
import profile.UserDetailsFlowRow
import q1.S_2
import app.schedule.ScheduleTruthScreenUiState
import schedule.ScheduleTruthTopBarActions
import sections.TitledActionSection
import settings.PreferenceItemRow
import app.theme2.ThemeMode

/** Three-argument lambda whose behaviour is selected by [id], using the two captured values. */
class LambdaDispatcher(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Casts to generic function types such as (Composer, Int) -> Unit cannot be checked at runtime
     * because of erasure, so a lambda of the wrong shape fails later, when it is called, not at
     * the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch's value becomes the call's result: forwarding branches return whatever the
        // callee returns, branch 8 returns a Float bound, branch 12 returns the value built over
        // the modifier, and the remaining inline branches return Unit.
        return when (id) {
            // For ids 0 to 3 the captured pair comes first and the scope, Composer and changed
            // flags follow, so the order here must match the order the creator captured them in.
            0 -> TruthTopAppBarWrapper(first as CoroutineScope, second as r0.C_2, p1 as RowScope, p2 as Composer, p3 as Int)
            1 -> TruthTopAppBarWrapper2(first as NavHandler, second as ThemeMode, p1 as RowScope, p2 as Composer, p3 as Int)
            2 -> UserStatsFlowRowWrapper(first as TorleTorUser, second as (Composer, Int) -> Unit, p1 as I.X_2, p2 as Composer, p3 as Int)
            3 -> bottomSheetItemsAt(first as PreferencesManager, second as State<Float>, p1 as ColumnScope, p2 as Composer, p3 as Int)
            4 -> {
                // Starts drag handling on the first accepted event and forwards the drag delta.
                val node = first as D0_2
                val velocityTracker = second as a1.e_2
                val down = p1 as Z0.s_2
                val change = p2 as Z0.s_2
                val delta = p3 as O0.b_2
                node.O = 0L
                // The predicate held in node.I decides whether this event counts; when it returns
                // false nothing else runs and the branch just returns Unit.
                if (node.I.invoke(down) as Boolean) {
                    // While node.N is true, later accepted events skip this one-time setup and
                    // only record and forward their delta.
                    if (!node.N) {
                        // node.L is created only when it is still null, so an existing one is
                        // reused rather than replaced.
                        if (node.L == null) {
                            node.L = android.support.v4.media.session.a_2.a(Int.MAX_VALUE, 6, null)
                        }
                        // The flag is set before the launch below, so an event arriving while that
                        // launch is in progress does not run the setup a second time.
                        node.N = true
                        gg.C_2.C(node.T0(), null, null, C0_2(node, null), 3)
                    }
                    // The down event goes to the velocity tracker on every accepted event, before
                    // the offset is forwarded.
                    M5.c_2.e(velocityTracker, down, 0L)
                    val offset = O0.b_2.f(change.c, delta.a)
                    // The safe call means no offset is sent if node.L is null at this point.
                    node.L?.b(f0_2(offset))
                }
                Unit
            }
            5 -> openMedia(first as Context, second as NavHandler, p1 as String, p2 as List<String>, p3 as Int)
            6 -> onMenuAction(first as MutableState<String>, second as MutableState<String>, p1 as String, p2 as String, p3 as String)
            7 -> {
                val text = first as String
                val icon = second as ImageVector
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only bits 0 and 4 of the changed flags matter here: changed = 16 gives 16 and
                // 0x11 = 16, so shouldCompose is false, while changed = 17 gives 17, so
                // shouldCompose is true and forceFlag is 1.
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(forceFlag, shouldCompose)) {
                    // Trace begin and end are both guarded by the same check, so the h() call
                    // below runs only when this i() call ran.
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.button.SmallButton.<anonymous> (TruthButton.kt:116)")
                    }
                    // Font size 13 and line height 20 are the only values that vary here; the
                    // other style fields are passed as fixed defaults.
                    val fontSize = Dg.g_2.v(13)
                    val lineHeight = Dg.g_2.v(20)
                    val fontWeight = u1.u_2.A
                    TruthButtonContentLayout(text, S_2(0L, fontSize, fontWeight, null, 0L, null, 3, 0, lineHeight, null, 16613369), icon, null, null, composerImpl,
                        0, 8)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
                Unit
            }
            8 -> {
                // Chooses the snap target bound from the fling velocity and the current page offset.
                val pagerState = first as N.G_2
                val layoutDirection = second as LayoutDirection
                val velocity = p1 as Float
                var lowerBound = p2 as Float
                val upperBound = p3 as Float
                // isForward starts from the fling velocity and is then adjusted for layout
                // direction.
                var isForward = a.a_2.M(pagerState, velocity)
                val orientation = pagerState.l().e
                var direction = 0
                // For horizontal layouts that are not left-to-right the sense of forward is
                // inverted, so a right-to-left pager snaps the opposite way.
                if (orientation != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                    isForward = !isForward
                }
                val pageSize = pagerState.l().b
                // A page size of 0 yields fraction 0 instead of dividing by zero.
                val offsetFraction: Float = if (pageSize == 0) {
                    0.0f
                } else {
                    a.a_2.t(pagerState) / pageSize
                }
                // The integer part is dropped with its sign kept: 2.7 gives 0.7 and -1.3 gives
                // -0.3.
                val fractionalPart = offsetFraction - offsetFraction.toInt()
                val density = pagerState.q
                // direction is 1 for a positive velocity and 2 for a negative one, but only when
                // the speed reaches the density-converted threshold; slower flings leave it at 0.
                if (!(Math.abs(velocity) < density.B0(F.l.a))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }
                if (direction == 0) {
                    // With no fling, more than half a page uses isForward, an offset past the
                    // threshold uses the opposite, and otherwise the nearer bound wins: lower -30
                    // and upper 70 give |-30| < |70|, so lowerBound is kept.
                    if (if (Math.abs(fractionalPart) > 0.5f) isForward
                        else if (Math.abs(offsetFraction) >= Math.abs(Math.min(pagerState.q.B0(N.K_2.a), pagerState.n() / 2.0f) / pagerState.n())) !isForward
                        else !(Math.abs(lowerBound) < Math.abs(upperBound))
                    ) {
                        lowerBound = upperBound
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    // A positive fling always picks upperBound, while a negative one keeps
                    // lowerBound unchanged.
                    lowerBound = upperBound
                }
                lowerBound
            }
            9 -> ContextRowContent(first as Context, second as () -> Unit, p1 as RowScope, p2 as Composer, p3 as Int)
            10 -> {
                val leadingIcon = first as ((Composer, Int) -> Unit)?
                val content = second as ((Composer, Int) -> Unit)?
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The same skip test as branch 7; when it fails, U() is called and the whole row
                // is left untouched.
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(forceFlag, shouldCompose)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.bottomsheet.BottomSheetItemLayout.<anonymous> (BottomSheetItem.kt:213)")
                    }
                    val modifier = Modifier
                    // The row, and the box later, are emitted with the same sequence: measure
                    // policy, key hash, locals and materialized modifier are computed first, then
                    // a node is started and its four setters run in a fixed order.
                    val rowModifier = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                    val verticalAlignment = I0.c_2.p
                    val rowMeasurePolicy = I.u0_2.a(I.j_2.a, verticalAlignment, composerImpl, 48)
                    val rowKeyHash = java.lang.Long.hashCode(v0.b_2.t(composerImpl))
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = I0.a_2.c(rowModifier, composerImpl)
                    val nodeFactory = f1.j_2.b
                    composerImpl.e0()
                    // When S is true the node factory is passed to k to create a node; otherwise
                    // o0() is called instead, and the setters below run in both cases.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = f1.j_2.f
                    v0.b_2.E(setMeasurePolicy, rowMeasurePolicy, composerImpl)
                    val setLocals = f1.j_2.e
                    v0.b_2.E(setLocals, rowLocals, composerImpl)
                    val setKeyHash = f1.j_2.g
                    // The key hash is written only on the S path or when the stored value differs
                    // from the current hash, so an unchanged hash causes no write.
                    if (composerImpl.S || composerImpl.O() != rowKeyHash) {
                        s.i_2.q(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = f1.j_2.d
                    v0.b_2.E(setModifier, rowMaterialized, composerImpl)
                    // Present and absent slots open groups with different keys, so compositions
                    // with and without a leading icon do not share slot data; p(false) closes each
                    // group.
                    if (leadingIcon != null) {
                        composerImpl.a0(1896006892)
                        leadingIcon.invoke(composerImpl, 0)
                        // The 16 spacer follows only a leading icon, so a row without one starts
                        // directly with the content.
                        I.d_2.d(androidx.compose.foundation.layout.d_2.u(modifier, 16), composerImpl)
                    } else {
                        composerImpl.a0(1889100402)
                    }
                    composerImpl.p(false)
                    if (content == null) {
                        composerImpl.a0(1896125125)
                    } else {
                        composerImpl.a0(1896125126)
                        content.invoke(composerImpl, 0)
                    }
                    composerImpl.p(false)
                    // A 12 gap separates the content from a trailing box whose modifier is built
                    // with 20 and which holds only an empty group.
                    I.d_2.d(androidx.compose.foundation.layout.d_2.u(modifier, 12), composerImpl)
                    val boxModifier = androidx.compose.foundation.layout.d_2.q(modifier, 20)
                    val boxMeasurePolicy = I.p_2.d(I0.c_2.a, false)
                    val boxKeyHash = java.lang.Long.hashCode(v0.b_2.t(composerImpl))
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = I0.a_2.c(boxModifier, composerImpl)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    v0.b_2.E(setMeasurePolicy, boxMeasurePolicy, composerImpl)
                    v0.b_2.E(setLocals, boxLocals, composerImpl)
                    if (composerImpl.S || composerImpl.O() != boxKeyHash) {
                        s.i_2.q(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    v0.b_2.E(setModifier, boxMaterialized, composerImpl)
                    composerImpl.a0(-751575176)
                    composerImpl.p(false)
                    // Trace end runs only when this call returns true, which closes the row opened
                    // above.
                    if (s.i_2.x(composerImpl, true, true)) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
                Unit
            }
            11 -> DestinationContent(first as ScreenDestination, second as (a4.j_2, Composer, Int) -> Unit, p1 as a4.j_2, p2 as Composer, p3 as Int)
            12 -> {
                val onFill = first as (String) -> Unit
                val autofillTypes = second as List<*>
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as v0.q_2
                // This group is closed by p(false) at the end of the branch; every O() read in
                // between takes the next slot, so the reads must happen in the same order on every
                // composition.
                composerImpl.a0(-472489735)
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.core.ui.common.components.modifier.autofill.<anonymous> (Autofill.kt:21)")
                }
                val autofill = composerImpl.j(p0_2.b) as J0.h_2
                val latestOnFill = v0.b_2.D(onFill, composerImpl)
                val typesChanged = composerImpl.f(autofillTypes)
                var nodeSlot = composerImpl.O()
                val empty = v0.l.a
                // The autofill node is rebuilt only when the type list changes or the slot is
                // still empty. Its callback reads the latest onFill value on every call.
                if (typesChanged || nodeSlot === empty) {
                    val currentOnFill: (String) -> Unit = { value -> (latestOnFill.value as (String) -> Unit).invoke(value) }
                    nodeSlot = J0.k_2(autofillTypes, currentOnFill)
                    composerImpl.l0(nodeSlot)
                }
                val autofillNode = nodeSlot as J0.k_2
                val autofillTree = composerImpl.j(p0_2.c) as J0.l
                // Both MutableState slots start as false and are created only once, then shared by
                // the positioned callback and the focus callback.
                var focusedSlot = composerImpl.O()
                if (focusedSlot === empty) {
                    focusedSlot = v0.b_2.x(false)
                    composerImpl.l0(focusedSlot)
                }
                val isFocused = focusedSlot as MutableState<*>
                var filledSlot = composerImpl.O()
                if (filledSlot === empty) {
                    filledSlot = v0.b_2.x(false)
                    composerImpl.l0(filledSlot)
                }
                val wasFilled = filledSlot as MutableState<*>
                // The non-short-circuit `or` makes both h() calls run on every composition, so
                // each one consumes its slot even when the first already reports a change.
                val positionedInputsChanged = composerImpl.h(autofillNode) or composerImpl.h(autofill)
                var positionedCallback = composerImpl.O()
                if (positionedInputsChanged || positionedCallback === empty) {
                    // The positioned callback receives the node, the autofill value and both
                    // states, and is rebuilt only when the node or autofill changes.
                    val callback = QuadLambdaDispatcher(autofillNode, autofill, isFocused, wasFilled, 8)
                    composerImpl.l0(callback)
                    positionedCallback = callback
                }
                val positionedModifier = androidx.compose.ui.layout.a_2.d(modifier, positionedCallback as (Any?) -> Unit)
                val focusInputsChanged = composerImpl.h(autofill) or composerImpl.h(autofillTree) or composerImpl.h(autofillNode)
                var focusCallback = composerImpl.O()
                if (focusInputsChanged || focusCallback === empty) {
                    // The focus callback is rebuilt when any of autofill, the tree or the node
                    // changes, and it shares the same two states.
                    focusCallback = d1_2(autofill, autofillTree, autofillNode, isFocused, wasFilled, 5)
                    composerImpl.l0(focusCallback)
                }
                // The focus wrapper is applied over the positioned modifier, so the result carries
                // both callbacks on top of the caller's modifier.
                val result = androidx.compose.ui.focus.a_2.b(positionedModifier, focusCallback as (Any?) -> Unit)
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
                composerImpl.p(false)
                result
            }
            13 -> TextInputSection(first as String, second as (String) -> Unit, p1 as ColumnScope, p2 as Composer, p3 as Int)
            14 -> LeaderboardItem(first as String, second as TruthBasicUser, p1 as RowScope, p2 as Composer, p3 as Int)
            15 -> LeaderboardEntryItem(first as GemsLeaderboardEntry, second as NavHandler, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            16 -> ActionBarContent(first as ActionBarUiState, second as () -> Unit, p1 as RowScope, p2 as Composer, p3 as Int)
            17 -> GroupTabItem(first as GroupsTabState.Item, second as NavHandler, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            18 -> EditStatusNotice(first as TelteRioUiState, second as (Any?) -> Unit, p1 as ColumnScope, p2 as Composer, p3 as Int)
            19 -> EventDetailsTopBarActions(first as NavHandler, second as EventDetailsUiState, p1 as RowScope, p2 as Composer, p3 as Int)
            20 -> EventDetailsItems(first as EventDetailsUiState, second as (String) -> Unit, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            21 -> ScheduleTruthTopBarActions(first as ScheduleTruthScreenUiState, second as () -> Unit, p1 as RowScope, p2 as Composer, p3 as Int)
            22 -> PreferenceItemRow(first as PreferenceItem, second as (Any?) -> Unit, p1 as RowScope, p2 as Composer, p3 as Int)
            23 -> UserDetailsFlowRow(first as TorleTorUser, second as (Any?) -> Unit, p1 as I.X_2, p2 as Composer, p3 as Int)
            24 -> TitledActionSection(first as String, second as () -> Unit, p1 as ColumnScope, p2 as Composer, p3 as Int)
            else -> {
                // Resolves the typeface for the span style and applies it to the given range.
                val spannable = first as Spannable
                val resolver = second as Ja.h_2
                val spanStyle = p1 as q1.I_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.f
                val styleWeight = spanStyle.c
                // Missing weight, style and synthesis each fall back to a fixed default, so a span
                // style with none of them set still resolves a typeface.
                val fontWeight = styleWeight ?: u1.u_2.j
                val fontStyle = spanStyle.d
                val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                val fontSynthesis = spanStyle.e
                val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                val intrinsics = resolver.b as y1.c_2
                val result = (intrinsics.e as u1.k_2).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                val typeface: Typeface
                // When the result is not a u1.F_2, it is combined with the previous intrinsics.o
                // value, the combination is stored back into intrinsics.o, and the typeface is
                // read from it; otherwise the typeface comes straight from the result.
                if (result !is u1.F_2) {
                    val previous = intrinsics.o
                    val tracked = qf.d_2(result, previous)
                    intrinsics.o = tracked
                    typeface = tracked.c as Typeface
                } else {
                    typeface = result.a as Typeface
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // start..end does not take on this typeface.
                spannable.setSpan(t1.b_2(typeface, 1), start, end, 33)
                Unit
            }
        }
    }
}
