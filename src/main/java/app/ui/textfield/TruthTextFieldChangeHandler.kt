/*
 * Turns each TextFieldState it receives into a coroutine launch. invoke starts one
 * TruthTextFieldChangeHandlerJob per call in coroutineScope. The job carries the new state along
 * with the clearOnSubmit and submitOnDone flags, onValueChange, keyboardActions and the shared
 * MutableState.
 */
package app.ui.textfield

import O.KeyboardActionHandler

import a0.TextFieldState

import gg.CoroutineUtils
import gg.CoroutineScope

import v0.MutableState

class TruthTextFieldChangeHandler (
    val coroutineScope: CoroutineScope,
    val clearOnSubmit: Boolean,
    val submitOnDone: Boolean,
    val onValueChange: (Any) -> Unit,
    val keyboardActions: KeyboardActionHandler,
    val state: MutableState<*>
) : Function1<TextFieldState, Unit> {
    override fun invoke(it: TextFieldState) {
        CoroutineUtils.launch(coroutineScope, null, null, TruthTextFieldChangeHandlerJob(
            clearOnSubmit = clearOnSubmit,
            submitOnDone = submitOnDone,
            it = it,
            onValueChange = onValueChange,
            keyboardActions = keyboardActions,
            state = state,
            continuation = null,
        ), 3)
    }
}
