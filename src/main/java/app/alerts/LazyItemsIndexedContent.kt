/*
 * Draws one alert row of an indexed lazy list, together with its delete flow and a divider
 * underneath. The element at index is cast to Alert, and a coroutine scope, a dialog flag and the
 * cancel, delete and swipe callbacks are kept in the composer across passes, rebuilt only when
 * their inputs change. Swiping runs DeleteAlertCoroutine, which raises the flag; while the flag is
 * true a dialog is shown, and AlertDeleteAction lowers it and passes alert.id to onAlertSelected.
 * The swipeable row is built by AlertSwipeRowContent from the captured callbacks, and the divider
 * reuses the row's background.
 */
package app.alerts

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.torletor.core.data.models.alerts.Alert
import com.torletor.core.ui.common.components.basic.DividersKt

class LazyItemsIndexedContent(
    private val items: List<Any?>,
    private val splitIndex: Int,
    private val onAlertSelected: (String) -> Unit,
    private val alertCounts: Map<*, *>,
    private val modifierArg: I0.t_2,
    private val rowContent: (Any?, Any?, Any?) -> Any?,
    private val onAlertClick: (String) -> Unit,
    private val navHandler: gd.a_2,
    private val onItemAction: (Any?) -> Unit,
    private val context: Context,
    private val categoryLabel: String,
    private val onAction1: (Any?) -> Unit, private val onAction2: (Any?) -> Unit,
    private val onAction3: (Any?) -> Unit, private val onAction4: (Any?) -> Unit,
    private val onAction5: (Any?) -> Unit, private val onAction6: (Any?) -> Unit
) : (androidx.compose.foundation.lazy.a_2, Int, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // dirty merges changed with fresh checks: e.g. changed 0, f(scope) true and d(index) false
        // gives 4 | 16 = 20; 20 and 0x93 is 16, not 146, so shouldRun is true.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as v0.q_2).f(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as v0.q_2).d(index)) 32 else 16)
        }
        val shouldRun = (dirty and 0x93) != 146
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(dirty and 1, shouldRun)) {
            if (v0.r_2.f()) {
                v0.r_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            // items must hold an Alert at every index this is called with; any other element fails
            // the cast.
            val alert = items[index] as Alert
            composerImpl.a0(-313310694)
            val swipeState = androidx.datastore.preferences.protobuf.n0_2.I(composerImpl)
            // Rows before splitIndex use a different background than the rest
            val rowBackground: Long
            // E.g. with splitIndex 3, rows 0 to 2 take the first color pair and rows 3 onward the
            // second; the same rowBackground later paints behind the divider.
            if (index < splitIndex) {
                composerImpl.a0(-313402610)
                rowBackground = Q2.d_2.S(qd.h_2.i, qd.i_2.a, composerImpl)
                composerImpl.p(false)
            } else {
                composerImpl.a0(-313242867)
                rowBackground = Q2.d_2.S(qd.h_2.j, qd.h_2.a, composerImpl)
                composerImpl.p(false)
            }
            // Each cached object below follows one pattern: the value from O() is compared with
            // the sentinel v0.l.a, and only then is a new object built and given to l0; the casts
            // assume the reads come back in this same order.
            var scopeSlot = composerImpl.O()
            val empty = v0.l.a
            if (scopeSlot === empty) {
                scopeSlot = v0.b_2.o(composerImpl)
                composerImpl.l0(scopeSlot)
            }
            val coroutineScope = scopeSlot as gg.z_2
            var dialogSlot = composerImpl.O()
            if (dialogSlot === empty) {
                dialogSlot = v0.b_2.x(false)
                composerImpl.l0(dialogSlot)
            }
            val isDeleteConfirmOpen = dialogSlot as MutableState<Boolean>
            // or on Booleans does not short-circuit, so both h and f run on every pass; the cancel
            // action is rebuilt when either reports true or nothing is cached yet.
            val cancelChanged = composerImpl.h(coroutineScope) or composerImpl.f(swipeState)
            var cancelSlot = composerImpl.O()
            if (cancelChanged || cancelSlot === empty) {
                cancelSlot = AlertDeleteCancelAction(coroutineScope, swipeState, isDeleteConfirmOpen)
                composerImpl.l0(cancelSlot)
            }
            val cancelAction = cancelSlot as () -> Unit
            // The same rule applies here: a change reported for onAlertSelected or alert rebuilds
            // AlertDeleteAction with the current callback and id.
            val deleteChanged = composerImpl.f(onAlertSelected) or composerImpl.h(alert)
            var deleteSlot = composerImpl.O()
            if (deleteChanged || deleteSlot === empty) {
                deleteSlot = AlertDeleteAction(onAlertSelected, alert, isDeleteConfirmOpen)
                composerImpl.l0(deleteSlot)
            }
            val deleteAction = deleteSlot as () -> Unit
            // The dialog is drawn only while the flag is true, with cancelAction and deleteAction
            // as its two callbacks.
            if (isDeleteConfirmOpen.value) {
                composerImpl.a0(1791038756)
                Rc.n_2.a.i(cancelAction, deleteAction, composerImpl, 0)
            } else {
                composerImpl.a0(-330169239)
            }
            composerImpl.p(false)
            if (v0.r_2.f()) {
                v0.r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
            }
            val theme = composerImpl.j(app.ui.prediction.U_2.a) as app.ui.prediction.T_2
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
            val deleteBackground = theme.c()
            val iconColor = qd.h_2.j
            val deleteIcon = k0.d_2.k()
            // DeleteAlertCoroutine is cached with no change check; the flag it raises is itself
            // created only once in this sequence.
            var deleteTaskSlot = composerImpl.O()
            if (deleteTaskSlot === empty) {
                deleteTaskSlot = DeleteAlertCoroutine(isDeleteConfirmOpen)
                composerImpl.l0(deleteTaskSlot)
            }
            val deleteSwipeAction = androidx.datastore.preferences.protobuf.n0_2.H(
                deleteBackground, iconColor, deleteIcon, deleteTaskSlot as suspend () -> Unit, composerImpl
            )
            val modifier = I0.q_2.a
            val itemModifier = androidx.compose.foundation.lazy.a_2.a(scope, modifier, null, 7)
            val measurePolicy = I.v_2.a(I.j_2.c, I0.c_2.B, composerImpl, 0)
            val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = I0.a_2.c(itemModifier, composerImpl)
            val nodeFactory = f1.j_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.o0()
            }
            v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
            v0.b_2.E(f1.j_2.e, localMap, composerImpl)
            val setCompositeKeyHash = f1.j_2.g
            if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            v0.b_2.E(f1.j_2.d, materializedModifier, composerImpl)
            androidx.datastore.preferences.protobuf.n0_2.h(
                null, deleteSwipeAction, null, swipeState,
                D0.f_2.e(
                    423227631,
                    AlertSwipeRowContent(
                        scope, rowBackground, alert, alertCounts, modifierArg, rowContent, onAlertClick,
                        navHandler, onItemAction, context, categoryLabel, onAction1, onAction2, onAction3,
                        onAction4, onAction5, onAction6
                    ),
                    composerImpl
                ),
                composerImpl, 24640, 5
            )
            composerImpl.p(true)
            DividersKt.AlertLargeSubTopDivider(
                androidx.compose.foundation.a_2.b(modifier, rowBackground, P0.N_2.a),
                false, Q2.d_2.S(qd.h_2.g, qd.h_2.b, composerImpl), 0.0f, composerImpl, 0, 10
            )
            composerImpl.p(false)
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
            return
        }
        // Reached only when R returned false: nothing in the row is drawn on this pass.
        composerImpl.U()
    }
}
