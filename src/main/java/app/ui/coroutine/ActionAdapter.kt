/*
 * Turns a no-argument callback into a one-argument function, with the integer kind choosing how
 * the argument and the callback are combined. Most kinds cast the argument to the type that kind
 * expects and pass both to a helper. Others call the callback directly, or write semantics
 * properties onto a receiver. An argument of the wrong type for its kind fails at the cast with a
 * ClassCastException.
 */
package app.ui.coroutine

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import callbacks.ActionWrapper
import checks.CheckActions
import com.torletor.app.features.messaging.composables.MessageRowKt
import com.torletor.core.data.models.MediaAttachment
import entries.EntryActions
import events.UiEvent
import fields.FieldActions
import forms.FormActions
import inputs.InputActions
import offsets.OffsetActions
import sms.SmsVerificationActions
import texts.TextActions
import toggles.ToggleActions
import app.report.UiEventActions

/**
 * kind is fixed for the adapter's life and picks the branch on every call; any value outside 0 to
 * 19, including negatives, falls to the SMS verification branch.
 */
class ActionAdapter(
    val kind: Int,
    val callback: () -> Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // Kinds 0, 9 and 13 discard the callback's result and return Unit, while kinds 4, 6, 7
            // and 8 return it unchanged.
            0 -> { callback(); Unit }
            1 -> OffsetActions.setBaseOffset(callback, value as Offset)
            2 -> ToggleActions.onToggle(callback, value as Boolean)
            3 -> MessageRowKt.onMediaTapped(callback, value as MediaAttachment)
            4 -> callback()
            // Writes three properties onto the semantics receiver: the second is the label
            // "InfoBar", and the third wraps callback in an ActionWrapper of kind 29.
            5 -> {
                val receiver = value as SemanticsPropertyReceiver
                n1.s_2.j.a(receiver, n1.e_2())
                n1.s_2.y.a(receiver, "InfoBar")
                n1.u_2.a(receiver, ActionWrapper(29, callback))
                Unit
            }
            6 -> callback()
            7 -> callback()
            8 -> callback()
            9 -> { callback(); Unit }
            10 -> CheckActions.invokeAction(callback, value as Boolean)
            11 -> TextActions.runOnClick(callback, value as String)
            // The callback must return a Number, which is converted to Float before it is passed
            // on.
            12 -> { (value as P0.O_2).a((callback() as Number).toFloat()); Unit }
            13 -> { callback(); Unit }
            14 -> {
                val receiver = value as SemanticsPropertyReceiver
                // For example, a callback result of 0.4f gives current 0.4 within the fixed range
                // 0 to 1, with 0 steps.
                val progress = callback()
                // A NaN progress is reported as 0.
                val current = (if ((progress as Number).toFloat().isNaN()) null else progress) as Float?
                receiver.progressBarRangeInfo = ProgressBarRangeInfo(current ?: 0.0f, 0.0f..1.0f, 0)
                Unit
            }
            15 -> FieldActions.onAction(callback, value as R.m0)
            16 -> UiEventActions.onEvent(callback, value as UiEvent)
            17 -> InputActions.onAction(callback, value as R.m0)
            18 -> FormActions.onAction(callback, value as R.m0)
            19 -> EntryActions.onAction(callback, value as R.m0)
            else -> SmsVerificationActions.onAction(callback, value as R.m0)
        }
}
