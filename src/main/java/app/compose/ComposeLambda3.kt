/*
 * Runs one of twenty-two behaviours from a three-argument invoke, picking the behaviour by
 * caseIndex and using one captured value. Most cases pass the capture and p1 to a function along
 * with the m_2 in p2 and the Int in p3. Other cases build a layout node inline, measure a layout,
 * update a text selection, or call into the captured callback, mutex or semaphore. Any caseIndex
 * outside 0 to 20 falls through to LiveTvStatusContent. Casts happen inside invoke, so a wrong
 * type throws only when a case runs.
 */
package app.compose

import I.X_2
import I.p0_2
import I.x0_2
import R.T0_2
import R.d0_2
import app.ads.DismissAdButton
import app.animation.AnimatedContentBody
import app.avatar.ProfileAvatar
import app.components.EventDetail
import app.hashtags.GroupHashTagContent
import app.groups.hashtag.GroupHashTagState
import app.livetv.LiveTvStatusContent
import app.media.VideoPreviewOverlay
import app.query.PendingMembers
import app.pending.PendingCountItem
import app.premium.PremiumGetStartedContent
import app.premium.getstarted.PremiumGetStartedUiState
import app.galtanex.ComposeState
import app.truthcomposerbar.GaltaNexTopAppBarActions
import app.user.UserNameRow
import b0.w0_2
import c0.V_2
import com.torletor.app.features.gems.GemsLeaderboardContent
import com.torletor.app.features.gems.GemsLeaderboardState
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.data.models.FeatureMetadata
import com.torletor.core.data.models.LiveTvStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.predictions.PredictionEvent
import d1.O_2
import app.ui.prediction.W2_2
import app.ui.prediction.Y2_2
import app.ui.prediction.Z1_2
import app.ui.prediction.Z2_2
import q1.U_2
import v0.Z0_2
import v0.Z_2
import v0.m_2

/**
 * The primary constructor is private. Both secondary constructors fill only caseIndex and
 * captured.
 */
class ComposeLambda3 private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?
) : He.o_2 {

    /**
     * Takes the capture first and the case number second, the reverse of the primary order.
     */
    constructor(
        captured: Any?,
        caseIndex: Int
    ) : this(caseIndex, captured)

    /**
     * Takes caseIndex first and discards the third argument.
     */
    constructor(
        caseIndex: Int,
        captured: Any?,
        ignored: Any?
    ) : this(caseIndex, captured)

    /**
     * Some cases ignore parameters: cases 1, 2 and 4 ignore p1, case 13 ignores p2 and p3, and
     * cases 15 and 16 ignore all three. Cases 5, 9 and 10 give every parameter a meaning other
     * than composer and changed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0 -> GemsBannerFlowContent(
            captured as FeatureMetadata,
            p1 as X_2,
            p2 as m_2,
            p3 as Int
        )

        1 -> {
            val state = captured as a0.m_2
            val composer = p2 as m_2
            val changed = p3 as Int
            val composerImpl = composer as v0.q_2
            // With mask 0x11, the second argument is false only when changed and 0x11 equals 16.
            // For example, changed = 16 or 18 gives false, while 0, 1 or 17 gives true. Cases 2
            // and 4 use the same test.
            if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<anonymous> (TruthTextView.kt:365)")
                }
                state.c().c.length
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
            } else {
                composerImpl.U()
            }
            te.v_2.a
        }

        2 -> {
            val event = captured as PredictionEvent
            val composer = p2 as m_2
            val changed = p3 as Int
            val composerImpl = composer as v0.q_2
            if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.features.predictions.components.PredictionEventHeader.<anonymous> (PredictionEventHeader.kt:49)")
                }
                // Emits a column node holding the title and the optional detail
                val measurePolicy = I.v_2.a(I.j_2.c, I0.c_2.B, composerImpl, 0)
                val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                val localMap = composerImpl.l()
                val modifierCompanion = I0.q_2.a
                val modifier = I0.a_2.c(modifierCompanion, composerImpl)
                val nodeConstructor = f1.j_2.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                val setCompositeKeyHash = f1.j_2.g
                if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                    s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                v0.b_2.E(f1.j_2.d, modifier, composerImpl)
                val title = event.title
                if (v0.r_2.f()) {
                    v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                }
                // Reads Z2_2.b through composerImpl.j, and the cast to Y2_2 throws if another type
                // is stored there.
                val typography = composerImpl.j(Z2_2.b) as Y2_2
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
                val textStyle = qd.n_2.e(typography)
                val color = Q2.d_2.S(qd.h_2.a, qd.h_2.i, composerImpl)
                W2_2.b(
                    title, androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 0.0f, 0.0f, 2f, 7), color, 0L, null,
                    null, 0L, null, null, 0L, 2, false, 1, 0, textStyle, composerImpl, 48, 3120, 55288
                )
                // A null detail emits nothing, yet a0 is still called with a key one lower than
                // the non-null branch. Both branches share the p(false) below, which must come
                // before the p(true) that ends the node opened by e0.
                val detail = event.detail
                if (detail == null) {
                    composerImpl.a0(172204588)
                } else {
                    composerImpl.a0(172204589)
                    EventDetail(detail, composerImpl, 0)
                }
                composerImpl.p(false)
                composerImpl.p(true)
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
            } else {
                composerImpl.U()
            }
            te.v_2.a
        }

        3 -> FullscreenVideoActivity.FullScreenVideoWithAd(
            captured as Z0_2,
            p1 as Z1_2,
            p2 as m_2,
            p3 as Int
        )

        4 -> {
            val content = captured as D0.e_2
            val composer = p2 as m_2
            val changed = p3 as Int
            val composerImpl = composer as v0.q_2
            if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.core.ui.common.components.bottomsheet.BottomSheetItemLayout.<anonymous> (BottomSheetItemLayout.kt:43)")
                }
                // Follows the same node sequence as case 2, with I.j_2.g(8f) and 6 in place of
                // I.j_2.c and 0. The content lambda is the only child.
                val measurePolicy = I.v_2.a(I.j_2.g(8f), I0.c_2.B, composerImpl, 6)
                val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                val localMap = composerImpl.l()
                val modifier = I0.a_2.c(I0.q_2.a, composerImpl)
                val nodeConstructor = f1.j_2.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                val setCompositeKeyHash = f1.j_2.g
                if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                    s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                v0.b_2.E(f1.j_2.d, modifier, composerImpl)
                // content is called after the modifier is set and before p(true), so anything it
                // emits lands inside this node.
                content.invoke(I.z_2.a, composerImpl, 6)
                composerImpl.p(true)
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
            } else {
                composerImpl.U()
            }
            te.v_2.a
        }

        // This case returns whatever measureScope.x0 returns, not te.v_2.a.
        5 -> {
            val sizeState = captured as T0_2
            val measureScope = p1 as d1.S_2
            val measurable = p2 as O_2
            val constraints = p3 as C1.a_2
            // Measures with the stored size clamped into the incoming constraints
            val size = sizeState.f
            // size packs two Ints into one Long. The high 32 bits are bounded by minWidth and
            // C1.a_2.h, and the low 32 bits by C1.a_2.i and C1.a_2.g. For example,
            // 0x0000006400000032 gives 100 and 50 before bounding.
            val constraintsValue = constraints.a
            val minWidth = C1.a_2.j(constraintsValue)
            val sameConstraintsValue = constraints.a
            val placeable = measurable.K(
                C1.a_2.a(
                    constraintsValue,
                    Q2.d_2.z((size shr 32).toInt(), minWidth, C1.a_2.h(sameConstraintsValue)),
                    0,
                    Q2.d_2.z((size and 0xffffffffL).toInt(), C1.a_2.i(sameConstraintsValue), C1.a_2.g(sameConstraintsValue)),
                    0,
                    10
                )
            )
            // The layout is sized from placeable.a and placeable.b, so it reflects the bounded
            // values rather than the raw stored size.
            val layoutWidth = placeable.a
            val layoutHeight = placeable.b
            val placementAction = I.k_2(placeable, 7)
            measureScope.x0(layoutWidth, layoutHeight, ue.u_2.a, placementAction)
        }

        6 -> ProfileAvatar(
            captured as androidx.compose.ui.graphics.vector.e_2,
            p1 as String,
            p2 as m_2,
            p3 as Int
        )

        7 -> UserNameRow(
            captured as TruthBasicUser,
            p1 as I.y_2,
            p2 as m_2,
            p3 as Int
        )

        8 -> GemsLeaderboardContent(
            captured as GemsLeaderboardState.Snapshot,
            p1 as androidx.compose.foundation.lazy.a_2,
            p2 as m_2,
            p3 as Int
        )

        // Returns true only when a new value was sent through manager.J.v. It returns false,
        // leaving the handles alone, when manager.K is false or when the request equals the
        // current selection.
        9 -> {
            val manager = captured as b0.s_2
            var start = p1 as Int
            var end = p2 as Int
            val relativeToOriginalText = p3 as Boolean
            var accepted = false
            // When offsets are not relative to the original text, both ends are first mapped
            // through manager.M.s. The comparison and bounds check then use the mapped values.
            if (!relativeToOriginalText) {
                start = manager.M.s(start)
            }
            if (!relativeToOriginalText) {
                end = manager.M.s(end)
            }
            if (manager.K) {
                val selection = manager.I.b
                // The selection packs start into the high 32 bits and end into the low 32 bits.
                // With 0x0000000300000007, a request for start 3 and end 7 matches, so nothing
                // happens.
                if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                    // Each end must lie between 0 and the length of manager.I.a.b, inclusive. A
                    // reversed range such as start 7, end 3 also passes.
                    if (minOf(start, end) >= 0 && maxOf(start, end) <= manager.I.a.b.length) {
                        // A non-empty mapped range calls N.h(true). A collapsed or relative range
                        // instead calls s(false) and sets d0_2.None.
                        if (!relativeToOriginalText && start != end) {
                            manager.N.h(true)
                        } else {
                            val handleState = manager.N
                            handleState.s(false)
                            handleState.p(d0_2.None)
                        }
                        manager.J.v.invoke(v1.w_2(manager.I.a, U_2.b(start, end), null))
                        accepted = true
                    } else {
                        // An out-of-range request also resets the handle state but leaves accepted
                        // false.
                        val handleState = manager.N
                        handleState.s(false)
                        handleState.p(d0_2.None)
                    }
                }
            }
            accepted
        }

        // Unlike case 9, this returns true whenever state.L holds and both ends are in range, even
        // when the request equals the current selection. In that case nothing is written.
        10 -> {
            val state = captured as w0_2
            val start = p1 as Int
            val end = p2 as Int
            val relativeToOriginalText = p3 as Boolean
            var accepted = false
            // The flag picks which text supplies both the current selection and the length limit.
            val text = if (relativeToOriginalText) {
                state.H_3.a.c()
            } else {
                state.H_3.d()
            }
            val selection = text.d
            if (state.L && minOf(start, end) >= 0 && maxOf(start, end) <= text.c.length) {
                if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                    val newSelection = U_2.b(start, end)
                    // V_2.Selection is used only for a non-empty range that is not relative to the
                    // original text. Every other case gets V_2.None, and a relative range is
                    // stored with H_3.k rather than H_3.j.
                    if (!relativeToOriginalText && start != end) {
                        state.J.v(V_2.Selection)
                    } else {
                        state.J.v(V_2.None)
                    }
                    if (relativeToOriginalText) {
                        state.H_3.k(newSelection)
                    } else {
                        state.H_3.j(newSelection)
                    }
                }
                accepted = true
            }
            accepted
        }

        11 -> GroupHashTagContent(
            captured as GroupHashTagState,
            p1 as I.y_2,
            p2 as m_2,
            p3 as Int
        )

        12 -> GaltaNexTopAppBarActions(
            captured as ComposeState,
            p1 as I.y_2,
            p2 as m_2,
            p3 as Int
        )

        // Only p1 is used. If p1 is null or not a Throwable, the cast throws before callback runs.
        13 -> {
            val callback = captured as Vc.c_2
            val error = p1 as Throwable

            callback.invoke(error)
            te.v_2.a
        }

        14 -> DismissAdButton(
            captured as Z_2,
            p1 as x0_2,
            p2 as m_2,
            p3 as Int
        )

        15 -> {
            val mutex = captured as qg.c_2

            // Sets qg.c_2.i for this instance to null first, and only then calls mutex.i(null).
            qg.c_2.i.set(mutex, null)
            mutex.i(null)
            te.v_2.a
        }

        16 -> {
            val semaphore = captured as qg.h_2

            semaphore.d()
            te.v_2.a
        }

        // The capture must be a He.n_2, the type ComposeLambda2 implements, so an instance of that
        // class fits here.
        17 -> AnimatedContentBody(
            captured as He.n_2,
            p1 as x.x_2,
            p2 as m_2,
            p3 as Int
        )

        // Because the cast is to Int?, a null capture passes through as null instead of throwing.
        18 -> VideoPreviewOverlay(
            captured as Int?,
            p1 as I.y_2,
            p2 as m_2,
            p3 as Int
        )

        19 -> PremiumGetStartedContent(
            captured as PremiumGetStartedUiState,
            p1 as p0_2,
            p2 as m_2,
            p3 as Int
        )

        20 -> PendingCountItem(
            captured as PendingMembers,
            p1 as I.y_2,
            p2 as m_2,
            p3 as Int
        )

        else -> LiveTvStatusContent(
            captured as LiveTvStatus,
            p1 as I.t_2,
            p2 as m_2,
            p3 as Int
        )
    }
}
