/*
 * Reads group profile navigation arguments out of a SavedStateHandle into a data class.
 */
package app.groups.profile

import androidx.lifecycle.SavedStateHandle

internal data class GroupProfileArgs(val groupId: String?, val slug: String?, val isNew: Boolean?) {
    /**
     * This constructor never leaves isNew null: a missing key or any stored string other than
     * "true" in any letter case gives false.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
            groupId = savedStateHandle["groupId"],
            slug = savedStateHandle["slug"],
            isNew = savedStateHandle.contains("isNew") && savedStateHandle.get<String>("isNew")?.toBoolean() == true)
}
