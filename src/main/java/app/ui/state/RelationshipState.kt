/*
 * Exposes user and group relationships as maps keyed by String, with State as a plain data-class
 * holder that implements the interface.
 */
package app.ui.state

import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

interface RelationshipState {
    val userRelationships: Map<String, UserRelationship>
    val groupRelationships: Map<String, GroupRelationship>

    data class State(
            override val userRelationships: Map<String, UserRelationship>,
            override val groupRelationships: Map<String, GroupRelationship>
    ) : RelationshipState
}
