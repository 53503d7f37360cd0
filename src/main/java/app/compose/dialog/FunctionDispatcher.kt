/*
 * Adapts one stored callback to one of 25 numbered call shapes plus a fallback, picked by caseId
 * and fixed at construction. invoke casts the untyped input to the type its case expects. It then
 * either hands input and callback to a helper or calls the callback itself. The callback's result
 * is returned, a helper's result is returned, or Unit is returned. A null or mismatched input
 * makes the cast throw before the callback runs.
 */
package app.compose.dialog

import F0.h_2
import F0.l
import F0.n_2
import N0.u_2
import androidx.media3.ui.PlayerView
import com.torletor.app.features.messaging.composables.MessagingCallbacks
import com.torletor.core.data.models.MediaAttachment
import eg.j_2
import forms.FormCallbacks
import app.ui.prediction.r0_2
import app.ui.prediction.s0_2
import app.ui.prediction.y0_2
import app.ui.prediction.z0_2
import player.ControlCallbacks
import player.PlayerCallbacks
import player.ProgressCallbacks
import r0.C_2
import r0.D_2
import sliders.SliderCallbacks
import switches.SwitchCallbacks
import textedit.TextEditCallbacks
import textentry.TextEntryCallbacks
import textinput.TextInputCallbacks
import toggles.ToggleCallbacks
import v1.w_2

/** Single-argument function whose behaviour is selected by [caseId]. */
class FunctionDispatcher(
    val callback: (Any?) -> Any?,
    val caseId: Int
) : (Any?) -> Any? {
    /**
     * Any caseId outside 0 to 24, negative ones included, falls into the else branch, which treats
     * the input as a String.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> InputFields.onInputChanged(callback, input as String)
            1 -> {
                // The callback's result must be an h_2. Its g() value is folded into the shared
                // F0.n_2.d inside a lock on n_2.c, so concurrent case-1 calls that lock the same
                // object cannot interleave this read-modify-write. The unchanged result is then
                // returned.
                val result = callback.invoke(input as l) as h_2
                val globalSnapshot = n_2.c
                synchronized(globalSnapshot) {
                    F0.n_2.d = F0.n_2.d.e(result.g())
                }
                result
            }
            // Cases 2 and 5 to 9 drop whatever the callback returns and yield Unit.
            2 -> {
                callback.invoke(input as Boolean)
                Unit
            }
            3 -> FormCallbacks.onText(callback, input as String)
            4 -> FormCallbacks.onTextEntered(callback, input as String)
            5 -> {
                callback.invoke(j_2.P0(6, input as String))
                Unit
            }
            // Same call as case 5, but the string is taken from the w_2 input's a.b instead of the
            // input itself.
            6 -> {
                callback.invoke(j_2.P0(6, (input as w_2).a.b))
                Unit
            }
            7 -> {
                callback.invoke(input as String)
                Unit
            }
            8 -> {
                callback.invoke(input as w_2)
                Unit
            }
            9 -> {
                // The input must be both a u_2 and an N0.w_2, otherwise the second cast throws.
                val focusState = input as u_2
                callback.invoke((focusState as N0.w_2).b())
                Unit
            }
            10 -> SliderCallbacks.onValueChange(callback, input as Float)
            11 -> ProgressCallbacks.onProgressChange(callback, input as Float)
            12 -> ControlCallbacks.onValueChange(callback, input as Float)
            13 -> PlayerCallbacks.onPlayerView(callback, input as PlayerView)
            14 -> MessagingCallbacks.onAttachment(callback, input as MediaAttachment)
            15 -> r0_2(input as s0_2, callback)
            16 -> y0_2(input as z0_2, callback)
            17 -> C_2(input as D_2, callback)
            18 -> TextEntryCallbacks.onText(callback, input as String)
            19 -> ToggleCallbacks.onToggle(callback, input as Boolean)
            20 -> TextEditCallbacks.onText(callback, input as String)
            // Unlike cases 2 and 5 to 9, this case returns the callback's own result.
            21 -> callback.invoke(input as Long)
            22 -> SwitchCallbacks.onCheckedChange(callback, input as Boolean)
            23 -> SwitchCallbacks.onEnabledChange(callback, input as Boolean)
            24 -> SwitchCallbacks.onSelectedChange(callback, input as Boolean)
            else -> TextInputCallbacks.onText(callback, input as String)
        }
    }
}
