/*
 * Wraps one of several UI callbacks and its arguments in a single no-argument function object.
 * Each constructor puts its values into the generic slots handler, first, second and third, and
 * fixes kind. invoke switches on kind, casts the slots back and forwards them. A constructor and
 * its branch must agree on which slot holds which value, because only the casts check this.
 */
package app.manageaccounts.bottomsheet

import app.chat.model.DirectedMessage
import app.chat.model.TruthAccount
import app.chatdetails.ChatDetailsKt
import app.chat.model.ChatWithMessages
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.profile.ProfileMediaTabGridKt
import app.timeline.components.QuoteTruthKt
import app.timeline.components.TruthHeaders
import app.ui.singletons.DravaTiaMenuContentKt
import analytics.AnalyticsTracker
import com.torletor.app.features.messaging.composables.MessageRowKt
import com.torletor.core.ui.timeline.presentation.TimelineType
import kotlin.jvm.internal.Ref.FloatRef

// [DispatchingAction]: a no-argument action that runs one of several callbacks, picked by [kind].
class DispatchingAction : () -> Unit {
    /**
     * Holds the main callback or receiver for the chosen branch. It is typed Any? so that one
     * class can serve every kind.
     */
    val handler: Any?
    val first: Any?
    val second: Any?
    val third: Boolean
    /**
     * Every value from 0 to 7 has its own branch in invoke. Kind 8, and any other value, falls to
     * else.
     */
    val kind: Int

    /**
     * Kind 5. invoke builds a Reply from first, second and third, in that order, and hands it to
     * action.
     */
    constructor(action: (Reply) -> Unit, feedbackText: String, otherFeedbackText: String, reasonPresent: Boolean) {
        this.handler = action
        this.first = feedbackText
        this.second = otherFeedbackText
        this.third = reasonPresent
        this.kind = 5
    }

    /**
     * Kind 8 has no branch of its own and falls to else. onDismiss is stored in first and
     * onPositive in second. else passes second before first, so the order reaches dravaTiaAction as
     * positive, then dismiss.
     */
    constructor(
        adTracker: AnalyticsTracker,
        isEnabled: Boolean,
        onPositive: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        this.handler = adTracker
        this.first = onDismiss
        this.second = onPositive
        this.third = isEnabled
        this.kind = 8
    }

    /**
     * Generic form in which the caller picks the kind. Kinds 0, 1, 3, 6 and 7 have no typed
     * constructor, so they can only be built here or through the form below. The caller must fill
     * the slots that the kind's branch casts.
     */
    constructor(
        first: Any?,
        fourth: Boolean,
        second: Any?,
        third: Any?,
        kind: Int,
    ) {
        this.handler = first
        this.first = second
        this.second = third
        this.third = fourth
        this.kind = kind
    }

    /**
     * Kind 4. onServiceSession goes to first and onDismissed to second. invoke reads the same
     * slots back, so the arguments reach handleTap unchanged.
     */
    constructor(
        selected: DirectedMessage,
        onDismissed: () -> Unit,
        holdsTimerTapEnabled: Boolean,
        onServiceSession: () -> Unit,
    ) {
        this.handler = selected
        this.first = onServiceSession
        this.second = onDismissed
        this.third = holdsTimerTapEnabled
        this.kind = 4
    }

    /**
     * Uses the same slots as the constructor above, with the Boolean taken first. This parameter
     * order is all that keeps the two signatures apart.
     */
    constructor(
        fourth: Boolean,
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int,
    ) {
        this.third = fourth
        this.handler = first
        this.first = second
        this.second = third
        this.kind = kind
    }

    constructor(isEnabled: Boolean, adapter: AdResultItem, onAdaptiveColorsChange: (Any?) -> Unit, themeState: v0.Z_2<*>) {
        this.handler = onAdaptiveColorsChange
        this.first = adapter
        this.second = themeState
        this.third = isEnabled
        this.kind = 2
    }

    /**
     * If a slot holds the wrong type, the cast throws ClassCastException when invoke runs, not
     * when the object is built.
     */
    override fun invoke() {
        when (kind) {
            5 -> {
                val callback = handler as (Reply) -> Unit
                callback(Reply(first as String, second as String, third))
            }
            6 -> {
                val state = handler as p0.k_2
                val previousSlider = first as FloatRef
                val currentSlider = second as FloatRef
                val enableTimerChecked = third

                val coroutineScope = state.a
                val scaleAnim = state.h
                val isEnabled = enableTimerChecked

                // This block runs only when state.b() differs from third, so a repeated call with
                // the same flag skips it. For example, third false with b() true writes false to
                // d, passes 0.0f to f.l, and uses 0.0f as the target.
                if (state.b() != isEnabled) {
                    state.d.value = isEnabled
                    state.f.l(0.0f)

                    val targetAlpha = if (isEnabled) scaleAnim.j() else 0.0f
                    gg.C_2.C(coroutineScope, null, null, p0.j_2(state, targetAlpha, null), 3)
                }

                // Passed on every call, whether or not the flag changed.
                val displayValue = previousSlider.element
                state.g.l(displayValue)

                val targetScale = currentSlider.element
                // A new value is written only when it differs. The second p0.j_2 call also needs
                // state.b() to be true, so when that is false the value is stored and nothing more
                // is called.
                if (scaleAnim.j() != targetScale) {
                    scaleAnim.l(targetScale)

                    if (state.b()) {
                        gg.C_2.C(coroutineScope, null, null, p0.j_2(state, targetScale, null), 3)
                    }
                }
            }
            7 -> ProfileMediaTabGridKt.dispatchStatusClickEntry(
                handler as AdResultItem,
                third,
                first as (Any?, Any?) -> Unit,
                second as (Any?, Any?) -> Unit,
            )
            0 -> {
                ManageAccountsBottomSheetContentKt.selectAccountUnlessCurrent(
                    isCurrentAccount = third,
                    onAccountSelect = handler as (Any?) -> Unit,
                    account = first as TruthAccount,
                    onDismissWithFeedback = second as () -> Unit,
                )
            }
            1 -> ChatDetailsKt.confirmOrDismissAction(
                confirmBefore = third,
                onPositive = handler as (Any?) -> Unit,
                message = first as ChatWithMessages,
                currentUserId = second as ToggleState,
            )
            2 -> QuoteTruthKt.handleSensitiveClick(
                isEnabled = third,
                adapter = first as AdResultItem,
                onAdaptiveColorsChange = handler as (Any?) -> Unit,
                themeState = second as v0.Z_2<*>,
            )
            3 -> {
                TruthHeaders.onGroupClickEntry(
                    alwaysSelectWhenPinned = third,
                    status = handler as TruthStatusState,
                    callbacks = first as NavHandler,
                    isPreview = second as TimelineType,
                )
            }
            4 -> {
                MessageRowKt.handleTap(
                    selected = handler as DirectedMessage,
                    onDismissed = second as () -> Unit,
                    holdsTimerTapEnabled = third,
                    onServiceSession = first as () -> Unit,
                )
            }
            else -> DravaTiaMenuContentKt.dravaTiaAction(
                handler as AnalyticsTracker,
                third,
                second as () -> Unit,
                first as () -> Unit,
            )
        }
    }
}
