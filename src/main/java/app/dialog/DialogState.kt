package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Whether a screen's dialog is up. The screen calls [show] (or [setVisible]); the dialog's own
 * buttons call [dismiss].
 */
@Stable
class DialogState {
    private var shown by mutableStateOf(false)

    val isVisible: Boolean get() = shown

    fun show() {
        shown = true
    }

    fun dismiss() {
        shown = false
    }

    fun setVisible(visible: Boolean) {
        shown = visible
    }
}

/**
 * A dialog kept hidden until [DialogState.show]: [content] is composed, with the state as its
 * receiver, only while the dialog is visible.
 */
@Composable
fun rememberDialogState(content: @Composable DialogState.() -> Unit): DialogState {
    val state = remember { DialogState() }
    if (state.isVisible) {
        state.content()
    }
    return state
}
