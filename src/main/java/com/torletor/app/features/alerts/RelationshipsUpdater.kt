/*
 * Merges user relationships into the alerts state; an incoming entry replaces one under the same
 * key, and other entries are kept.
 */
package com.torletor.app.features.alerts

import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.flow.update

internal class RelationshipsUpdater(private val viewModel: AlertsViewModel) {
    suspend fun updateRelationships(relationships: Map<String, UserRelationship>) {
        viewModel.alertsState.update {
            it.copy(
                relationships = it.relationships + relationships
            )
        }
    }
}
