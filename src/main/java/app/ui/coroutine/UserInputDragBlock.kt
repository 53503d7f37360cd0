/*
 * Coroutine body that passes block to helper.scroll at MutatePriority.UserInput, ignoring the
 * launch scope it receives.
 */
package app.ui.coroutine

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

class UserInputDragBlock(
    val helper: InputHelper,
    val block: suspend (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.scroll(MutatePriority.UserInput, block)
    }
}
