package app.compose.singletons

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Consumes every pointer change in the initial pass, forever.
 */
suspend fun AwaitPointerEventScope.consumeAllPointerEvents() {
    // Never returns on its own; only cancelling the pointer-input coroutine ends the loop.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        event.changes.forEach { it.consume() }
    }
}
