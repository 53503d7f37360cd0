/*
 * Coroutine body that calls label with the press scope and the anchor change's position; the scope
 * passed to invoke is not used.
 */
package app.ui.coroutine

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope

class OffsetInvokeBlock(
    val label: suspend (PressScope, Offset) -> Any?,
    val controller: PressScope,
    val anchor: PointerInputChange,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        label(controller, anchor.position)
    }
}
