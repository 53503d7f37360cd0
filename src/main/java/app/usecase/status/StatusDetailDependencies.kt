/*
 * Bundles the status API, the details and relationship use cases and the info bar controller as
 * private constructor properties of one object.
 */
package app.usecase.status

import app.status.AccountApi
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import infobar.InfoBarController

class StatusDetailDependencies(
    private val statusRepository: AccountApi,
    private val getTruthDetails: GetTruthDetails,
    private val getGroupRelationships: GetGroupRelationships,
    private val getUserRelationships: GetUserRelationships,
    private val infoBarManager: InfoBarController
)
