/*
 * Converts a Flow into a StateFlow that starts collecting at once in the given scope and holds
 * initialValue until the first emission.
 */
package app.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

public fun <T> Flow<T>.stateInScope(
    coroutineScope: CoroutineScope,
    initialValue: T
): StateFlow<T> {
    return stateIn(coroutineScope, SharingStarted.Eagerly, initialValue)
}
