package modifiers

import androidx.compose.ui.Modifier
import app.compose.singletons.clearFocusOnKeyboardDismiss

/** When [enabled], the field lets go of focus once the user dismisses the keyboard. */
fun Modifier.keyboardAware(enabled: Boolean): Modifier = clearFocusOnKeyboardDismiss(enabled)

/** Same as [keyboardAware]: the field lets go of focus when the keyboard is dismissed. */
fun Modifier.inputHandling(enabled: Boolean): Modifier = keyboardAware(enabled)
