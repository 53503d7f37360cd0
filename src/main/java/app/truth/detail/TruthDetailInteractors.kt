/*
 * Carries one dependency, the group cache updater, as a value holder.
 */
package app.truth.detail

import app.usecase.groups.UpdateGroupCache

data class TruthDetailInteractors(private val updateGroupCache: UpdateGroupCache)
