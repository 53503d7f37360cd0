/*
 * Stores the captured values of one of three three-argument content lambdas and uses them on
 * invoke. Kind 0 draws a text field's supporting row itself, and kinds 1 and 2 forward the stored
 * values to a chat-message or list-entry function. The constructor that runs sets kind to 0, 1 or
 * 2. The shared fields first through fourth and the two flags hold different things for each kind,
 * so invoke must cast them the same way the matching constructor stored them.
 */
package app.ui.textfield

import I.u0_2
import I.w0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import com.torletor.core.data.models.MessageDirection
import com.torletor.core.ui.common.components.basic.CharacterCounter
import app.ui.prediction.W2_2
import app.ui.prediction.Y2_2
import app.ui.prediction.Z2_2
import listing.ListEntry
import q1.S_2
import style.MessageStyle
import theme.ErrorColor
import theme.SecondaryTextColor
import theme.supportingErrorStyle
import theme.supportingHelperStyle
import v0.a1_2
import v0.m0
import x.x_2

/**
 * Only the three constructors set kind, and every field is a val, so one instance always replays
 * the same branch.
 */
class TextFieldContentLambda2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * kind picks the invoke branch: 0 for the supporting row, 1 for the message and 2 for the list
     * entry.
     */
    val kind: Int
    /**
     * These fields are untyped. For kind 0, first is the text, second errorText, third helperText
     * and fourth maxLength; for kind 2, fourth holds thirdAction.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val firstFlag: Boolean
    /**
     * For kind 0, firstFlag is showCounter and secondFlag is isError; for kinds 1 and 2 they are
     * forwarded unchanged.
     */
    val secondFlag: Boolean
    val fourth: Any?

    constructor(
        modifier: I0.t_2,
        direction: MessageDirection,
        textStyle: S_2,
        firstFlag: Boolean,
        secondFlag: Boolean,
        messageStyle: MessageStyle
    ) {
        // Kind 1 stores its arguments in declaration order, and invoke passes them back to
        // chat.animatedMessageContent in that same order.
        this.kind = 1
        this.first = modifier
        this.second = direction
        this.third = textStyle
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.fourth = messageStyle
    }

    constructor(
        entry: ListEntry,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        firstFlag: Boolean,
        thirdAction: () -> Unit,
        secondFlag: Boolean
    ) {
        // thirdAction goes into fourth, not third, and invoke reads it back from fourth as the
        // fifth argument of listEntryItem.
        this.kind = 2
        this.first = entry
        this.second = firstAction
        this.third = secondAction
        this.firstFlag = firstFlag
        this.fourth = thirdAction
        this.secondFlag = secondFlag
    }

    /**
     * maxLength may be null. It is stored boxed in fourth and read back as Int?.
     */
    constructor(showCounter: Boolean, text: String, maxLength: Int?, isError: Boolean, errorText: String?, helperText: String?) {
        this.kind = 0
        this.firstFlag = showCounter
        this.first = text
        this.fourth = maxLength
        this.secondFlag = isError
        this.second = errorText
        this.third = helperText
    }

    /**
     * Kind 0 uses only p2, as the composer, and ignores p1 and p3. Kinds 1 and 2 append all three
     * arguments after the stored values. Any kind other than 0 or 1 reaches the list-entry branch,
     * though the constructors only ever produce 2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val text = first as String
                val maxLength = fourth as Int?
                val errorText = second as String?
                val helperText = third as String?
                val composer = p2 as v0.m_2
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<anonymous>.<anonymous> (TruthTextView.kt:631)")
                }
                // spacing 8f is both the second float of the row modifier and the value passed to
                // d_2.v for the weighted element below.
                val verticalAlignment = I0.c_2.p
                val spacing = 8f
                val modifier = androidx.compose.foundation.layout.a_2.q(I0.q_2.a, 0.0f, spacing, 0.0f, 0.0f, 13)
                val rowPolicy: w0_2 = u0_2.a(I.j_2.a, verticalAlignment, composer, 48)
                val keyHash = v0.b_2.t(composer).hashCode()
                val composerImpl = composer as v0.q_2
                val locals: m0 = composerImpl.l()
                val materialized = I0.a_2.c(modifier, composer)
                val factory = f1.j_2.b
                // e0 opens the row node and p(true) at the end of the branch closes it. k(factory)
                // is called when S is set, and o0() otherwise.
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.o0()
                }
                v0.b_2.E(f1.j_2.f, rowPolicy, composer)
                v0.b_2.E(f1.j_2.e, locals, composer)
                val setKeyHash = f1.j_2.g
                // s.i_2.q runs only when S is set or O() differs from keyHash.
                if (composerImpl.S || composerImpl.O() != keyHash) {
                    s.i_2.q(keyHash, composerImpl, keyHash, setKeyHash)
                }
                v0.b_2.E(f1.j_2.d, materialized, composer)
                val weight = 1.0f
                // The counter takes priority, so it shows even when errorText is set; error text
                // comes before helper text. For example, showCounter false, errorText "  " and
                // helperText "Hint" reach the helper branch.
                if (firstFlag) {
                    composerImpl.a0(532182496)
                    if (!(1.0f > 0.0)) {
                        J.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weighted element built from LayoutWeightElement(1.0f, true) comes first;
                    // with weight 1.0f the clamp leaves 1.0f. It is passed with spacing through
                    // d_2.v to I.d_2.d.
                    I.d_2.d(
                        androidx.compose.foundation.layout.d_2.v(
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                            spacing,
                            0.0f,
                            2
                        ),
                        composer
                    )
                    // The counter gets text.length and maxLength, so "hello" with maxLength 20
                    // gives 5 and 20. isError, held in secondFlag, goes in the eighth position.
                    CharacterCounter(
                        text.length, maxLength, null, null, null, false,
                        false, secondFlag, false, null, composer, 196608, 860
                    )
                    composerImpl.p(false)
                } else if (errorText != null && !errorText.isBlank()) {
                    composerImpl.a0(532813997)
                    val color = ErrorColor
                    if (v0.r_2.f()) {
                        v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                    }
                    val typographyLocal: a1_2 = Z2_2.b
                    val typography = composerImpl.j(typographyLocal) as Y2_2
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                    // The error color is the fixed ErrorColor, not a theme color; only the style
                    // comes from the typography read above.
                    W2_2.b(
                        errorText, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        supportingErrorStyle(typography), composer, 0, 0, 65530
                    )
                    composerImpl.p(false)
                } else {
                    // The helper branch emits the same weighted element as the counter branch
                    // before its text; the error branch emits none.
                    if (helperText != null && !helperText.isBlank()) {
                        composerImpl.a0(533160794)
                        if (!(1.0f > 0.0)) {
                            J.a_2.a("invalid weight; must be greater than zero")
                        }
                        I.d_2.d(
                            androidx.compose.foundation.layout.d_2.v(
                                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                                spacing,
                                0.0f,
                                2
                            ),
                            composer
                        )
                        val color = SecondaryTextColor
                        if (v0.r_2.f()) {
                            v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                        }
                        val typographyLocal: a1_2 = Z2_2.b
                        val typography = composerImpl.j(typographyLocal) as Y2_2
                        if (v0.r_2.f()) {
                            v0.r_2.h()
                        }
                        W2_2.b(
                            helperText, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            supportingHelperStyle(typography), composer, 0, 0, 65530
                        )
                    } else {
                        // With neither error nor helper text, only an a0 with its own integer
                        // runs. The p(false) below closes whichever a0 the inner branches opened.
                        composerImpl.a0(504003403)
                    }
                    composerImpl.p(false)
                }
                composerImpl.p(true)
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
                return Unit
            }

            // Kind 1 forwards p1 as an x_2, p2 as the composer and p3 as an Int after the six
            // stored values.
            1 -> return chat.animatedMessageContent(
                first as I0.t_2,
                second as MessageDirection,
                third as S_2,
                firstFlag,
                secondFlag,
                fourth as MessageStyle,
                p1 as x_2,
                p2 as v0.m_2,
                p3 as Int
            )

            else -> return listing.listEntryItem(
                first as ListEntry,
                second as () -> Unit,
                third as () -> Unit,
                firstFlag,
                fourth as () -> Unit,
                secondFlag,
                p1 as androidx.compose.foundation.lazy.a_2,
                p2 as v0.m_2,
                p3 as Int
            )
        }
    }
}
