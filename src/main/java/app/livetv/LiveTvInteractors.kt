package app.livetv

import app.usecase.groups.UpdateGroupCache

/**
 * Interactors used by Live TV.
 */
data class LiveTVInteractors(
    val updateGroupCache: UpdateGroupCache
)
