/*
 * Merges newly fetched group relationships into the alerts state.
 */
package com.torletor.app.features.alerts

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.update

internal class GroupRelationshipsUpdater(private val viewModel: AlertsViewModel) {
    suspend fun updateGroupRelationships(groupRelationships: Map<String, GroupRelationship>) {
        viewModel.alertsState.update {
            // Map plus keeps existing entries and lets incoming ones replace any entry with the
            // same key.
            it.copy(
                groupRelationships = it.groupRelationships + groupRelationships
            )
        }
    }
}
