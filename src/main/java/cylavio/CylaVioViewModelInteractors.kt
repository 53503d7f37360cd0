/*
 * Bundles GetUserRelationships and ToggleFollowUser so that both travel together as one value.
 */
package cylavio

import app.accounts.follow.ToggleFollowUser
import app.usecase.accounts.GetUserRelationships

data class CylaVioViewModelInteractors(
    val getUserRelationships: GetUserRelationships,
    val toggleFollowUser: ToggleFollowUser
)
