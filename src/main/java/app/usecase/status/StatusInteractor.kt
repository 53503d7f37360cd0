/*
 * Declares a status interactor that holds the account API, the group and user relationship lookups
 * and the info bar controller, with no behaviour of its own.
 */
package app.usecase.status

import app.status.AccountApi
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import infobar.InfoBarController

class StatusInteractor(
    private val statusRepository: AccountApi,
    private val getGroupRelationships: GetGroupRelationships,
    private val getUserRelationships: GetUserRelationships,
    private val infoBarManager: InfoBarController,
)
