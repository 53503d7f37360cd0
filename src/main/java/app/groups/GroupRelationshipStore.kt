/*
 * Keeps the latest known relationship for each id in a StateFlow that observers collect. API
 * responses and single relationships all go through updateRelationships, which merges them into
 * the current map; clear empties it.
 */
package app.groups

import app.extension.getDataOrNull
import app.paging2.ApiResponse
import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class GroupRelationshipStore {
    private val _relationships = MutableStateFlow<Map<String, GroupRelationship>>(LinkedHashMap())
    val relationshipsFlow: StateFlow<Map<String, GroupRelationship>> = _relationships
    fun updateRelationships(relationships: List<GroupRelationship?>) {
        // Map plus replaces entries whose id already exists and adds new ones. Within one list the
        // last entry with a given id wins, and null entries are dropped. update retries this
        // lambda if another thread changed the value first.
        _relationships.update { current ->
            current + relationships.filterNotNull().associateBy { it.id }
        }
    }

    fun handleResponse(response: ApiResponse<GroupRelationship>) {
        response.getDataOrNull()?.let { newRelationship ->
            handleRelationship(newRelationship)
        }
    }

    fun handleRelationship(relationship: GroupRelationship) {
        updateRelationships(listOf(relationship))
    }

    /** Forgets every relationship, as when the signed-in account changes. */
    fun clear() {
        _relationships.value = LinkedHashMap()
    }
}
