package app.timeline.feeds

import kotlinx.coroutines.CoroutineScope

// Runs the given block with the scope as its receiver.
internal suspend fun TimelineTabContentEffect(
    scope: CoroutineScope,
    content: suspend CoroutineScope.() -> Unit,
) {
    // Suspends until the block returns, and its exceptions reach the caller.
    scope.content()
}
