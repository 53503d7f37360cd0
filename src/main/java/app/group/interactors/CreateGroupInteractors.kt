package app.group.interactors

import app.usecase.groups.SaveGroup

/**
 * Use cases of the create-group flow: the group details are kept in the repository's cache
 * through SaveGroup until the last step sends them.
 */
class CreateGroupInteractors(
    private val createGroupCache: SaveGroup,
) {
    fun saveGroup(): SaveGroup = createGroupCache
}
