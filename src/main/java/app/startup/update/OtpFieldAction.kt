/*
 * Packs the captured values for one of three two-argument callbacks and picks the behaviour by
 * kind when invoke runs. Each constructor sets kind and spreads its arguments over owner, state,
 * value, extra and flag, and invoke casts them back with the same mapping, so a constructor and
 * its branch must change together. Kinds 0 and 2 pass the composer in p1 on to
 * UpdatePrompt.updateContent and BasicComponentsKt.textButton. Kind 1 folds p2 into a running
 * Ref.LongRef total and moves one end of a packed start/end range held in v3ChatMessagesState.
 */
package app.startup.update

import I.p0_2
import R.c0_2
import c0.N_2
import com.torletor.core.data.models.MinAppVersion
import com.torletor.core.ui.common.components.basic.BasicComponentsKt
import f0.E_2
import kotlin.jvm.internal.Ref
import q1.Q_2
import v0.m_2

/**
 * Two-argument lambda holder, dispatched by kind.
 */
class OtpFieldAction : Function2<Any?, Any?, Any?> {

    // 0
    constructor(
        perUserEnabled: p0_2,
        updateInProgress: Boolean,
        updateState: Function0<*>,
        target: MinAppVersion,
        onVersionUpdated: Function0<*>,
    ) {
        // Kind 0 maps perUserEnabled to owner, updateState to state, target to value and
        // onVersionUpdated to extra, which is the order branch 0 reads them back in.
        kind = 0
        owner = perUserEnabled
        flag = updateInProgress
        state = updateState
        value = target
        extra = onVersionUpdated
    }

    // 1
    constructor(
        userEnteredValue: Ref.LongRef,
        v3ChatMessagesState: N_2,
        src: c0_2,
        verifyUserPhoneNumberState: Ref.LongRef,
        perUserEnabled: Boolean,
    ) {
        kind = 1
        owner = userEnteredValue
        state = v3ChatMessagesState
        extra = src
        value = verifyUserPhoneNumberState
        flag = perUserEnabled
    }

    // 2
    constructor(
        content: String,
        v3ContentState: Function0<*>,
        v3ContentRow: I0.t_2,
        updateInProgress: Boolean,
        perUserEnabled: p0_2,
        winCounts: Int,
    ) {
        kind = 2
        extra = content
        state = v3ContentState
        value = v3ContentRow
        flag = updateInProgress
        owner = perUserEnabled
    }

    val kind: Int
    val flag: Boolean
    val owner: Any?
    val state: Any?
    val extra: Any?
    val value: Any?

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val perUserEnabled = owner as p0_2
                val updateState = state as Function0<*>
                val target = value as MinAppVersion
                val onVersionUpdated = extra as Function0<*>
                val composer = p1 as m_2
                val changed = p2 as Int
                UpdatePrompt.updateContent(perUserEnabled, flag, updateState, target, onVersionUpdated, composer, changed)
            }
            1 -> {
                val userEnteredValue = owner as Ref.LongRef
                val v3ChatMessagesState = state as N_2
                val src = extra as c0_2
                val verifyUserPhoneNumberState = value as Ref.LongRef
                val currentCursorOffset = p1 as Z0.s_2
                val otpBtnSpacer = p2 as O0.b_2
                // The running total in userEnteredValue is combined with the a field of each
                // incoming O0.b_2, so it carries over from one call to the next.
                userEnteredValue.element = O0.b_2.g(userEnteredValue.element, otpBtnSpacer.a)
                val userEnteredValue2 = v3ChatMessagesState.b
                val valueState = v3ChatMessagesState.a
                val textLayout = userEnteredValue2.b()
                if (textLayout != null) {
                    val textLayoutResult = textLayout.b
                    // y receives the start position held in verifyUserPhoneNumberState combined
                    // with the running total.
                    v3ChatMessagesState.y(src, O0.b_2.g(verifyUserPhoneNumberState.element, userEnteredValue.element))
                    // Packed range: start in the high 32 bits, end in the low 32 bits
                    val start = if (flag) {
                        textLayoutResult.g(v3ChatMessagesState.m())
                    } else {
                        (valueState.d().d shr 32).toInt()
                    }
                    val end = if (flag) {
                        (valueState.d().d and 0xffffffffL).toInt()
                    } else {
                        textLayoutResult.g(v3ChatMessagesState.m())
                    }
                    val oldOffsetPack = valueState.d().d
                    // z builds the new packed range from the current one, the chosen ends and
                    // E_2.h.
                    val newOffsetPack = v3ChatMessagesState.z(valueState.d(), start, end, flag, E_2.h, false, false)
                    // The new range is stored unless Q_2.d is false for the old pack and true for
                    // the new one.
                    if (Q_2.d(oldOffsetPack) || !Q_2.d(newOffsetPack)) {
                        valueState.j(newOffsetPack)
                    }
                }

                Unit
            }
            else -> {
                val content = extra as String
                val v3ContentState = state as Function0<*>
                val v3ContentRow = value as I0.t_2
                val perUserEnabled = owner as p0_2
                val composer = p1 as m_2
                p2 as Int
                // p2 must still be an Int for the cast above, but textButton receives v0.b_2.I(1)
                // as its flags.
                val changedFlags = v0.b_2.I(1)
                BasicComponentsKt.textButton(
                    content,
                    v3ContentState,
                    v3ContentRow,
                    flag,
                    perUserEnabled,
                    composer,
                    changedFlags
                )
                Unit
            }
        }
    }
}
