/*
 * Reads the required group id from saved state; a missing id throws.
 */
package dralerio

import androidx.lifecycle.SavedStateHandle

internal class DraleRioArgs(val groupId: String) {
    constructor(savedStateHandle: SavedStateHandle) : this(checkNotNull(savedStateHandle.get<String>("groupId")))
}
