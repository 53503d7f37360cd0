/*
 * Packs the captured values for one of several three-argument composable callbacks and picks the
 * body by kind when invoke runs. The three secondary constructors set kinds 0 to 2 by reordering
 * their arguments into arg0, arg1, arg2 and flag, while kinds 3 and above come only through the
 * primary constructor. Kinds 0, 1, 3 and the default forward to UpdatePrompt, ContentColumn,
 * ChatTopBar and LinkPreview. Kind 2 draws an entry field inline: a box holding the content
 * lambda, then a row of six digit cells, each with a digit, a divider line and a gap.
 */
package app.startup.update

import P0.s_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import app.chat.model.ChatWithMessages
import chatactions.ChatActions
import chatbar.ChatTopBar
import columns.ContentColumn
import com.torletor.core.data.models.Card
import com.torletor.core.data.models.MinAppVersion
import com.torletor.core.ui.common.components.basic.DividersKt
import app.ui.prediction.T_2
import app.ui.prediction.U_2
import app.ui.prediction.W2_2
import app.common.linkpreview.LinkPreview
import q1.A_2
import q1.S_2
import app.theme2.ComponentColors
import theme.Fonts
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import ui.ThemeUtils
import v0.m_2
import v0.q_2
import v0.r_2

/**
 * Three-argument composable lambda holder, dispatched by kind.
 */
class OtpFieldLambda : Function3<Any?, Any?, Any?, Any?> {

    // 0
    constructor(
        perUserEnabled: Boolean,
        updateState: Function0<*>,
        target: MinAppVersion,
        onVersionUpdated: Function0<*>,
    ) : this(updateState, perUserEnabled, onVersionUpdated, target, 0)

    // 1
    constructor(
        localTinyStatusBarPlaceholderVisible: Boolean,
        v3ContentState: A.a1_2,
        username: List<*>,
        onFixInfoLangEnSelected: Function1<*, *>,
    ) : this(v3ContentState, localTinyStatusBarPlaceholderVisible, username, onFixInfoLangEnSelected, 1)

    // 2
    constructor(
        v3ContentState: Function2<*, *, *>,
        updateState: String?,
        target: String?,
        updateInProgress: Boolean,
    ) : this(v3ContentState, updateInProgress, updateState, target, 2)

    /**
     * The secondary constructors reorder into these slots. Kind 0 stores updateState,
     * onVersionUpdated, target; kind 1 stores v3ContentState, username, the callback; kind 2
     * stores the content lambda, updateState, target. Each branch of invoke casts the slots in
     * that order.
     */
    constructor(arg0: Any?, flag: Boolean, arg1: Any?, arg2: Any?, kind: Int) {
        this.kind = kind
        this.arg0 = arg0
        this.arg1 = arg1
        this.flag = flag
        this.arg2 = arg2
    }

    val kind: Int
    val flag: Boolean
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val updateState = arg0 as Function0<*>
                val onVersionUpdated = arg1 as Function0<*>
                val target = arg2 as MinAppVersion
                // p1 is the I.p0_2 padding, p2 the composer and p3 the changed flags, all
                // forwarded unchanged with flag between padding and updateState.
                val paddingValues = p1 as I.p0_2
                val composer = p2 as m_2
                val changed = p3 as Int
                UpdatePrompt.updateContentColumn(paddingValues, flag, updateState, target, onVersionUpdated, composer, changed)
            }
            1 -> {
                val updateState = arg0 as A.a1_2
                val target = arg1 as List<*>
                val onVersionUpdated = arg2 as Function1<*, *>
                val modifier = p1 as I.y_2
                val composer = p2 as m_2
                val changed = p3 as Int
                ContentColumn.contentColumn(flag, updateState, target, onVersionUpdated, modifier, composer, changed)
            }
            2 -> {
                // arg1 is an optional string that only decides the divider colour, while arg2
                // holds the entered digits, with null treated as an empty string.
                val content = arg0 as Function2<Any?, Any?, Any?>
                val updateState = arg1 as String?
                val target = (arg2 as String?) ?: ""
                val boxScope = p1 as I.u_2
                val composer = p2 as m_2
                var changed = p3 as Int
                // If neither bit of 6 is set in changed, one is filled in from f(boxScope): 4 when
                // it returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed =
                        changed or if ((composer as q_2).f(boxScope)) 4 else 2
                }
                // shouldCompose is false only when the bits under 0x13 equal 18. For example,
                // changed 22 gives 18, so false, while 20 gives 16, so true.
                val shouldCompose = (changed and 0x13) != 18
                val forceBit = changed and 1
                val composerImpl = composer as q_2
                // When R declines, the whole body is skipped and U is called in the else branch.
                if (composerImpl.R(forceBit, shouldCompose)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.basic.textfield.OtpTextField.<anonymous>.<anonymous>.<anonymous> (OtpTextField.kt:86)")
                    }
                    // Six cells of fixed width; the gap between them shares the remaining width, capped at 16
                    val btnSize = 36f
                    // Five gaps sit between six 36-wide cells. A width of 276 gives (276 − 216) /
                    // 5 = 12, passed to clamp with bounds 0 and 16.
                    val btnSpace = ThemeUtils.clamp(((boxScope as c_2).d() - 6 * btnSize) / 5, 0, 16)
                    val modifier = I0.q_2.a
                    val boxModifier = d_2.m(modifier, 0)
                    val boxPolicy = I.p_2.d(I0.c_2.a, false)
                    val boxHash = v0.b_2.t(composerImpl).hashCode()
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = I0.a_2.c(boxModifier, composerImpl)
                    val nodeFactory = f1.j_2.b
                    // Each node follows the same order. e0 comes first, then k with the node
                    // factory when S is set or o0 otherwise, then measure policy, locals, hash and
                    // modifier are applied through v0.b_2.E.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = f1.j_2.f
                    v0.b_2.E(setMeasurePolicy, boxPolicy, composerImpl)
                    val setLocals = f1.j_2.e
                    v0.b_2.E(setLocals, boxLocals, composerImpl)
                    val setHash = f1.j_2.g
                    // The hash is re-set through s.i_2.q only when S is set or O() differs from
                    // the current hash.
                    if (composerImpl.S || composerImpl.O() != boxHash) {
                        s.i_2.q(boxHash, composerImpl, boxHash, setHash)
                    }
                    val setModifier = f1.j_2.d
                    v0.b_2.E(setModifier, boxMaterialized, composerImpl)
                    // The caller's content lambda is composed inside this first box before the row
                    // of cells starts.
                    content.invoke(composerImpl, 0)
                    // p(true) closes the box, so the row that follows is a sibling of it and not a
                    // child.
                    composerImpl.p(true)

                    val rowPolicy = I.u0_2.a(I.j_2.e, I0.c_2.o, composerImpl, 6)
                    val rowHash = v0.b_2.t(composerImpl).hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = I0.a_2.c(modifier, composerImpl)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    v0.b_2.E(setMeasurePolicy, rowPolicy, composerImpl)
                    v0.b_2.E(setLocals, rowLocals, composerImpl)
                    if (composerImpl.S || composerImpl.O() != rowHash) {
                        s.i_2.q(rowHash, composerImpl, rowHash, setHash)
                    }
                    v0.b_2.E(setModifier, rowMaterialized, composerImpl)
                    composerImpl.a0(898109294)
                    // The count 6 is fixed and does not depend on target's length. Digits past the
                    // sixth are never drawn, and cells past the end of target show a placeholder.
                    for (index in 0 until 6) {
                        val centerHorizontally = I0.c_2.C
                        // Each cell is a column of width btnSize, holding a digit box over a
                        // spacer and a divider.
                        val columnModifier = d_2.u(modifier, btnSize)
                        val columnPolicy = I.v_2.a(I.j_2.c, centerHorizontally, composerImpl, 48)
                        val columnHash = v0.b_2.t(composerImpl).hashCode()
                        val columnLocals = composerImpl.l()
                        val columnMaterialized = I0.a_2.c(columnModifier, composerImpl)
                        val cellNodeFactory = f1.j_2.b
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.k(cellNodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        val cellSetMeasurePolicy = f1.j_2.f
                        v0.b_2.E(cellSetMeasurePolicy, columnPolicy, composerImpl)
                        val cellSetLocals = f1.j_2.e
                        v0.b_2.E(cellSetLocals, columnLocals, composerImpl)
                        val cellSetHash = f1.j_2.g
                        if (composerImpl.S || composerImpl.O() != columnHash) {
                            s.i_2.q(columnHash, composerImpl, columnHash, cellSetHash)
                        }
                        val cellSetModifier = f1.j_2.d
                        v0.b_2.E(cellSetModifier, columnMaterialized, composerImpl)
                        val center = I0.c_2.i
                        // The digit box is built from d_2.b with btnSize and centres its single
                        // child.
                        val digitBoxModifier = d_2.b(modifier, 0.0f, btnSize, 1)
                        val digitBoxPolicy = I.p_2.d(center, false)
                        val digitBoxHash = v0.b_2.t(composerImpl).hashCode()
                        val digitBoxLocals = composerImpl.l()
                        val digitBoxMaterialized = I0.a_2.c(digitBoxModifier, composerImpl)
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.k(cellNodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        v0.b_2.E(cellSetMeasurePolicy, digitBoxPolicy, composerImpl)
                        v0.b_2.E(cellSetLocals, digitBoxLocals, composerImpl)
                        if (composerImpl.S || composerImpl.O() != digitBoxHash) {
                            s.i_2.q(digitBoxHash, composerImpl, digitBoxHash, cellSetHash)
                        }
                        v0.b_2.E(cellSetModifier, digitBoxMaterialized, composerImpl)

                        // For target "42", cell 0 shows "4", cell 1 shows "2" and cells 2 to 5 get
                        // null.
                        val displayedValue = target.getOrNull(index)
                        val digitStr = if (displayedValue != null) {
                            displayedValue.toString()
                        } else {
                            null
                        }
                        val digitColor: Long
                        // Each colour branch opens an a0 group with its own key and closes it with
                        // p(false). New branches must keep that pairing.
                        if (digitStr == null) {
                            composerImpl.a0(2040332371)
                            composerImpl.p(false)
                            digitColor = s_2.g
                        } else if (flag) {
                            composerImpl.a0(2040334437)
                            digitColor = ThemeUtils.themedColor(GrayPalette.Inactive, GrayPalette.Brand, composerImpl)
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(2040337965)
                            digitColor = ThemeUtils.themedColor(
                                s_2.b(GrayPalette.Inactive, 0.3f),
                                s_2.b(GrayPalette.Brand, 0.3f),
                                composerImpl
                            )
                            composerImpl.p(false)
                        }

                        val digitStyle = S_2(0L, 0L, null, null, 0L, null, 0, 0, 0L, A_2(), 16252927)
                        val fontFamily = Fonts.primary
                        val fontWeight = u1.u_2.A
                        val fontSize = Dg.g_2.v(32)
                        val lineHeight = Dg.g_2.v(36)
                        // An empty cell still renders the text "0", but in the colour s_2.g, so
                        // every cell keeps the same text height.
                        W2_2.b(
                            if (digitStr == null) "0" else digitStr,
                            d_2.y(modifier, null, 3),
                            digitColor,
                            fontSize,
                            fontWeight,
                            fontFamily,
                            0L,
                            null,
                            B1.k_2(3),
                            lineHeight,
                            0,
                            false,
                            1,
                            0,
                            digitStyle,
                            composerImpl,
                            199728,
                            3078,
                            55696
                        )
                        // This closes the digit box. The spacer built from lineThickness and the
                        // divider below belong to the column.
                        composerImpl.p(true)
                        val lineThickness = 2f
                        I.d_2.d(d_2.h(modifier, lineThickness), composerImpl)

                        var dividerColor: Long
                        // Whenever updateState is non-null, the theme colour c() read through
                        // U_2.a is used for every cell, ahead of the cursor rule.
                        if (updateState != null) {
                            composerImpl.a0(1711496275)
                            if (r_2.f()) {
                                r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
                            }
                            val colors = composerImpl.j(U_2.a) as T_2
                            if (r_2.f()) {
                                r_2.h()
                            }
                            dividerColor = colors.c()
                            composerImpl.p(false)
                        } else if (index == target.length) {
                            composerImpl.a0(1711498443)
                            dividerColor = ThemeUtils.themedColor(StatusPalette.Active, StatusPalette.Passive, composerImpl)
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(1711502517)
                            dividerColor = ComponentColors.dividerColor(composerImpl)
                            composerImpl.p(false)
                        }

                        // Without flag, the divider colour chosen above is passed through s_2.b
                        // with 0.3f, as the digit colours are.
                        if (!flag) {
                            dividerColor = s_2.b(dividerColor, 0.3f)
                        }

                        // The divider is drawn with thickness lineThickness, and p(true) after it
                        // closes the column.
                        DividersKt.divider(null, false, dividerColor, lineThickness, composerImpl, 3072, 3)
                        composerImpl.p(true)
                        // Gaps of width btnSpace follow cells 0 to 4 only, which gives the five
                        // gaps that btnSpace was divided by.
                        if (index < 5) {
                            composerImpl.a0(-1752374418)
                            I.d_2.d(d_2.u(modifier, btnSpace), composerImpl)
                        } else {
                            composerImpl.a0(1503997790)
                        }

                        // This closes the a0 group opened in either branch above, keyed by whether
                        // a gap was added.
                        composerImpl.p(false)
                    }
                    // s.i_2.x closes the row and the outer group, and r_2.h runs only when it
                    // returns true.
                    if (s.i_2.x(composerImpl, false, true)) {
                        r_2.h()
                    }
                } else {
                    composerImpl.U()
                }

                Unit
            }
            // Kind 3 reads a ChatWithMessages, an optional string and ChatActions, and passes them
            // with flag to ChatTopBar.topAppBar.
            3 -> {
                val chatMessageSent = arg0 as ChatWithMessages
                val callback = arg1 as String?
                val answer = arg2 as ChatActions
                val columnScope = p1 as I.y_2
                val composer = p2 as m_2
                val changed = p3 as Int
                ChatTopBar.topAppBar(chatMessageSent, callback, flag, answer, columnScope, composer, changed)
            }
            else -> {
                val modifier = arg0 as I0.t_2
                val group = arg1 as Card
                val callback = arg2 as Function1<*, *>
                val scope = p1 as I.t_2
                val composer = p2 as m_2
                val changed = p3 as Int
                LinkPreview.updatePromptSurface(modifier, group, flag, callback, scope, composer, changed)
            }
        }
    }
}
