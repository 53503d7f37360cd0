package relationships

import app.paging2.ApiResponse
import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The app-wide store of the signed-in user's relationships to other accounts, by account id.
 * Every screen reads the same flow, so a follow, mute or block made anywhere shows everywhere.
 */
class UserRelationshipsCache {
    private val _relationships = MutableStateFlow<Map<String, UserRelationship>>(LinkedHashMap())

    val relationshipsFlow: StateFlow<Map<String, UserRelationship>> = _relationships

    // The same flow under the names that its readers use.
    val relationships: StateFlow<Map<String, UserRelationship>> get() = relationshipsFlow
    val userRelationships: StateFlow<Map<String, UserRelationship>> get() = relationshipsFlow
    val userRelationshipsFlow: StateFlow<Map<String, UserRelationship>> get() = relationshipsFlow
    val flow: StateFlow<Map<String, UserRelationship>> get() = relationshipsFlow
    val state: StateFlow<Map<String, UserRelationship>> get() = relationshipsFlow
    val uiState: StateFlow<Map<String, UserRelationship>> get() = relationshipsFlow

    /**
     * Merges by id: an incoming entry replaces the stored one with the same id; nulls are dropped.
     */
    fun updateAll(relationships: List<UserRelationship?>) {
        _relationships.update { current ->
            current + relationships.filterNotNull().associateBy { it.id }
        }
    }

    fun update(userRelationship: UserRelationship) {
        updateAll(listOf(userRelationship))
    }

    fun put(relationship: UserRelationship) {
        update(relationship)
    }

    /**
     * Keeps the relationship of a successful response; a failed one leaves the cache unchanged.
     */
    fun putSuccess(response: ApiResponse<UserRelationship>) {
        (response as? ApiResponse.Success)?.let { update(it.data) }
    }

    fun putAllSuccess(response: ApiResponse<List<UserRelationship>>) {
        (response as? ApiResponse.Success)?.let { updateAll(it.data) }
    }

    /**
     * Drops every entry, for example when the signed-in account changes.
     */
    fun clear() {
        _relationships.value = LinkedHashMap()
    }
}
