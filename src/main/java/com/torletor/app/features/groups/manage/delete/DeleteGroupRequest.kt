/*
 * Builds the delete-group call for the group id taken from the view model's saved arguments.
 */
package com.torletor.app.features.groups.manage.delete

import network.ApiCall

class DeleteGroupRequest(private val viewModel: DeleteGroupViewModel) {

    internal suspend fun send(): ApiCall<Unit> {
        return viewModel.groupsApiService().deleteGroup(
            groupId = viewModel.groupArgs.groupId(),
        )
    }
}
