/*
 * Waits 150 ms and then calls onDismiss, but only if showSuccessToast is true at the moment of the
 * call.
 */
package app.predictions2

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun autoDismissEffect(onDismiss: () -> Unit, showSuccessToast: State<Boolean>) {
	if (showSuccessToast.value) {
		delay(150)
		onDismiss()
	}
}
