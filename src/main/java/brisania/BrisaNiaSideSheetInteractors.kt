/*
 * Bundles the three use cases the side-sheet view model calls, so they travel as one constructor
 * argument.
 */
package brisania

import app.placeholder.ClearUserPlaceholders
import app.placeholder.DeleteCompleted
import app.placeholder.GetUserScheduledPlaceholdersFlow

data class BrisaNiaSideSheetInteractors(
    val observePublishedStatusPlaceholders: GetUserScheduledPlaceholdersFlow,
    val syncAndRetryFailedMedia: ClearUserPlaceholders,
    val deleteCompleted: DeleteCompleted,
)
