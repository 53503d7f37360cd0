/*
 * Bundles the use cases the drafts screen works with into one injectable value: local and server
 * draft lists, scheduled placeholders, placeholder deletion and clearing, and feature metadata.
 * Being a data class, its equality, hashing and copy derive from these seven constructor
 * properties.
 */
package app.drafts

import app.placeholder.ClearUserPlaceholders
import app.placeholder.DeleteStatusPlaceholder
import app.placeholder.GetNetworkDrafts
import app.placeholder.GetNetworkScheduledStatusPlaceholders
import app.placeholder.GetUserPlaceholderCountFlow
import app.placeholder.GetUserPlaceholdersFlow
import premium.ObserveFeatureMetadata

data class DraftsInteractors(
    val observeLocalDrafts: GetUserPlaceholdersFlow,
    val observeScheduledStatusPlaceholders: GetUserPlaceholderCountFlow,
    val syncAndRetryFailedMedia: ClearUserPlaceholders,
    val getNetworkDrafts: GetNetworkDrafts,
    val getNetworkScheduledStatusPlaceholders: GetNetworkScheduledStatusPlaceholders,
    val deleteStatusPlaceholder: DeleteStatusPlaceholder,
    val observeFeatureMetadata: ObserveFeatureMetadata
) {
    /** The server lists, under the names the drafts view model reads them by. */
    val getDrafts: GetNetworkDrafts get() = getNetworkDrafts
    /**
     * Like getDrafts, a getter with no backing field, so each read returns the same instance
     * passed to the constructor.
     */
    val getScheduledStatusPlaceholders: GetNetworkScheduledStatusPlaceholders get() = getNetworkScheduledStatusPlaceholders
}
