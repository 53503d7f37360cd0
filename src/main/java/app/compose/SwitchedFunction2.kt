/*
 * Dispatches two-argument callbacks by the kind code chosen at construction, with a captured
 * receiver cast to whatever that branch needs. The branches fall into groups: composable entry
 * points taking the Composer and change flags, and drag handlers that consume a pointer change and
 * record its amount in a Ref holder. Others do alignment math returning pixel offsets, serve as a
 * comparator and a delimiter search, accumulate applied sets without locking, and compute bottom
 * sheet anchors. Results come back as Any?, so each caller must know which kind it built.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.torletor.app.ts.TruthActivity
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.predictions.PredictionEvent
import kotlin.jvm.internal.Ref
import predictions.PredictionComposables
import reactions.EmojiReactionComposables

@Suppress("UNCHECKED_CAST")
class SwitchedFunction2(@JvmField val receiver: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The middle argument is discarded, so both constructors produce identical behaviour for the
     * same receiver and kind.
     */
    constructor(receiver: Any?, unused: Int, kind: Int) : this(receiver, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 28, negatives included, falls to the bottom sheet branch at the
        // end.
        return when (kind) {
            0 -> previewVectorNavigationItem(receiver as ImageVector, p1 as Composer, p2 as Int)
            1 -> ColorFactory.resolve(receiver as qd.a_2, p1 as Composer, p2 as Int)
            2 -> {
                val dragAmountRef = receiver as Ref.FloatRef
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Float
                // Consuming the change marks the event as handled. The ref then keeps only the
                // most recent drag amount, overwritten on every event rather than summed.
                change.consume()
                dragAmountRef.element = dragAmount
                Unit
            }
            3 -> {
                val node = receiver as E.N1_2
                val x = p1 as Float
                val y = p2 as Float
                gg.C_2.C(node.T0(), null, null, E.L1_2(node, x, y, null), 3)
                // Always reports true once the call is made; x and y are passed along unchanged.
                true
            }
            4 -> {
                val observer = receiver as F0.z_2
                val applied = p1 as Set<*>
                // pendingChanges is read and swapped with get and compareAndSet, so it behaves as
                // an atomic reference shared across callers.
                val pendingChanges = observer.b
                // Append the applied set to the pending changes, retrying until the swap succeeds
                while (true) {
                    // The stored shape grows with each notification: null becomes the set itself,
                    // one set becomes a list of two, and a list gets the new set appended. Three
                    // notifications s1, s2 and s3 leave the list [s1, s2, s3].
                    val old = pendingChanges.get()
                    val updated = when (old) {
                        null -> applied
                        is Set<*> -> listOf(old, applied)
                        is List<*> -> old + listOf(applied)
                        else -> v0.r_2.d("Unexpected notification")
                    }
                    // If another caller changed the value between get and compareAndSet, the swap
                    // fails and the loop recomputes from the fresh value, so no set is lost.
                    if (pendingChanges.compareAndSet(old, updated)) break
                }
                // When c() returns false, nothing is invoked and the appended sets simply remain
                // in pendingChanges.
                if (observer.c()) {
                    observer.a.invoke(A.P_2(observer, 9))
                }
                Unit
            }
            // Aligns a zero-size item within p1 pixels, so CenterVertically with 100 gives 50 and
            // Bottom gives 100.
            5 -> (receiver as Alignment.Vertical).align(0, p1 as Int)
            6 -> (receiver as Alignment.Horizontal).align(0, p1 as Int, p2 as LayoutDirection)
            7 -> {
                val alignment = receiver as Alignment.Horizontal
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                // Only x is aligned and y stays 0; with width 200 in Ltr, Start gives IntOffset(0,
                // 0) and End gives IntOffset(200, 0).
                IntOffset(alignment.align(0, size.width, layoutDirection), 0)
            }
            8 -> {
                val alignment = receiver as Alignment.Vertical
                val size = p1 as IntSize
                // This mirrors kind 7 on the vertical axis: CenterVertically with height 80 gives
                // IntOffset(0, 40).
                IntOffset(0, alignment.align(0, size.height))
            }
            9 -> {
                val alignment = receiver as Alignment
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                // Aligns a zero-size box inside the full size, so Center with 100 by 60 gives
                // IntOffset(50, 30).
                alignment.align(IntSize.Zero, size, layoutDirection)
            }
            10 -> {
                // These composable branches ignore p2 and pass flags built by v0.b_2.I from the
                // constant 1 instead.
                PredictionComposables.predictionEvent(receiver as PredictionEvent, p1 as Composer, v0.b_2.I(1))
                Unit
            }
            11 -> {
                PredictionComposables.predictionContent(receiver as bh.a_2, p1 as Composer, v0.b_2.I(1))
                Unit
            }
            12 -> {
                t2.a_2.f(receiver as Oc.d_2, p1 as Composer, v0.b_2.I(1))
                Unit
            }
            13 -> {
                val registrar = receiver as f0.s0_2
                val selectableId = p2 as Long
                // Returns the id only when the check accepts it and null otherwise; p1 is not
                // read.
                if (!f0.t0_2.a(registrar, selectableId)) null else selectableId
            }
            14 -> {
                R.k0_2.m(receiver as f0.K0_2, p1 as Composer, v0.b_2.I(1))
                Unit
            }
            15 -> {
                (receiver as R.C0_2).d(p2 as Offset)
                Unit
            }
            16 -> {
                (receiver as R.X0_2).a(p1 as Composer, v0.b_2.I(1))
                Unit
            }
            17 -> EmojiReactionComposables.emojiReaction(receiver as EmojiReaction, p1 as Composer, p2 as Int)
            18 -> V9.c_2.d(receiver as H9.w_2, p1 as V9.k_2, p2 as q1.e_2)
            19 -> V9.c_2.h(receiver as bh.i_2, p1 as V9.k_2, p2 as q1.e_2)
            20 -> V9.i_2.f(receiver as org.joda.time.format.b_2, p1 as V9.k_2, p2 as q1.e_2)
            21 -> {
                val node = receiver as b0.w0_2
                val clipEntry = p1 as g1.i0
                val clipMetadata = p2 as g1.j0
                // Text is taken from the clip entry first. If a receive configuration exists, the
                // entry is offered to it and the text is recomputed from what it hands back. A
                // null remainder means nothing is inserted. The branch reports true either way.
                node.k1()
                node.J.c()
                var text = Dg.g_2.y(clipEntry)
                val receiveConfiguration = C.c_2.b(node)
                if (receiveConfiguration != null) {
                    val transferable = B.e_2(clipEntry, clipMetadata, 1, null)
                    val remaining = receiveConfiguration.b.d(transferable)
                    text = remaining?.a?.let { Dg.g_2.y(it) }
                }
                if (text != null) {
                    b0.I0_2.h(node.H_3, text, null, false, 14)
                }
                true
            }
            22 -> {
                android.support.v4.media.session.a_2.f(receiver as b4.n_2, p1 as Composer, v0.b_2.I(1))
                Unit
            }
            23 -> c9.e_2.k(receiver as c9.g_2, p1 as Composer, p2 as Int)
            24 -> TruthActivity.activityContent(receiver as TruthActivity, p1 as Composer, p2 as Int)
            25 -> {
                // Next delimiter match as (index, length), or null when none is left
                val delimiters = receiver as CharArray
                val sequence = p1 as CharSequence
                val currentIndex = p2 as Int
                // Every delimiter is one character, so a match always has length 1: delimiters ','
                // and ';' on "a,b;c" from index 2 give Pair(3, 1), and from index 4 give null.
                val index = sequence.indexOfAny(delimiters, currentIndex, false)
                if (index < 0) null else Pair(index, 1)
            }
            26 -> {
                val dragAmountRef = receiver as Ref.LongRef
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                change.consume()
                // The Offset is kept in its packed Long form, so a LongRef can hold it; each event
                // overwrites the previous value.
                dragAmountRef.element = dragAmount.packedValue
                Unit
            }
            27 -> {
                val manager = receiver as f0.n0_2
                val scope = p1 as T.a_2
                val context = p2 as Context
                // With no selection, both the first and second values passed on are null.
                val selection = manager.e()
                f0.y_2.a(
                    scope, context, false,
                    if (selection != null) selection.first as q1.h_2 else null,
                    if (selection != null) selection.second as q1.Q_2 else null,
                    manager.w, Ma.a_2(28, manager, context)
                )
                Unit
            }
            28 -> {
                // Orders selectables by vertical position, then horizontal position
                val containerCoordinates = receiver as LayoutCoordinates
                val firstCoordinates = (p1 as f0.p_2).c()
                val secondCoordinates = (p2 as f0.p_2).c()
                // A selectable without coordinates is treated as sitting at the container origin,
                // so it sorts as if at (0, 0).
                val firstOffset = if (firstCoordinates != null) {
                    containerCoordinates.localPositionOf(firstCoordinates, Offset.Zero)
                } else {
                    Offset.Zero
                }
                val secondOffset = if (secondCoordinates != null) {
                    containerCoordinates.localPositionOf(secondCoordinates, Offset.Zero)
                } else {
                    Offset.Zero
                }
                // Rows are compared by exact float equality of y. For example, A at (10, 50) and B
                // at (5, 50) share y, so x decides and B orders first, while any different y
                // decides alone.
                if (firstOffset.y == secondOffset.y) {
                    compareValues(firstOffset.x, secondOffset.x)
                } else {
                    compareValues(firstOffset.y, secondOffset.y)
                }
            }
            else -> {
                val sheetState = receiver as g0.n1_2
                val sheetSize = p1 as IntSize
                // The sheet's full height is the largest height the constraints allow.
                val fullHeight = (p2 as Constraints).maxHeight.toFloat()
                val anchorsConfig = g0.u0_2()
                // anchorsConfig is empty until this call fills it; anchorPositions is read from it
                // only afterwards.
                E.y2_2(fullHeight, sheetState, sheetSize, 4).invoke(anchorsConfig)
                val anchorPositions = anchorsConfig.a
                val anchors = app.ui.prediction.T0_2(anchorPositions)
                val draggableState = sheetState.b
                val hasAnchors = draggableState.d().a.size > 0
                var newTarget = sheetState.b()
                // The target is recomputed when the draggable state already had anchors or when
                // the current target has no position in the new anchors; otherwise the current
                // target is kept.
                if (hasAnchors || !anchorPositions.containsKey(newTarget)) {
                    // Hidden stays Hidden, while HalfExpanded and Expanded fall back through
                    // HalfExpanded, then Expanded, then Hidden. A sheet at Expanded with new
                    // anchors Hidden and Expanded therefore targets Expanded.
                    newTarget = when ((draggableState.j as v0.D_2).value as g0.o1_2) {
                        g0.o1_2.Hidden -> g0.o1_2.Hidden
                        g0.o1_2.HalfExpanded, g0.o1_2.Expanded -> when {
                            anchorPositions.containsKey(g0.o1_2.HalfExpanded) -> g0.o1_2.HalfExpanded
                            anchorPositions.containsKey(g0.o1_2.Expanded) -> g0.o1_2.Expanded
                            else -> g0.o1_2.Hidden
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Pair(anchors, newTarget)
            }
        }
    }
}
