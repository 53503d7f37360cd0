/*
 * Suspend function object whose type fits a LaunchedEffect block; when run, it asks its requester
 * to bring the attached content into view and ignores the coroutine scope.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.timeline.actions

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

class ResetSelectionEffect(
    private val bringIntoViewRequester: BringIntoViewRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        bringIntoViewRequester.bringIntoView()
    }
}
