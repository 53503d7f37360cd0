/*
 * Queues an info bar with the unmute-success string and the user's acct; tapping its action calls
 * unmuteUser on the model.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.TorleTorUser
import strings.StringResources

class UnmuteUserAction(
    private val model: UserProfileViewModel,
) {
    suspend operator fun invoke(user: TorleTorUser) {
        model.infoBarController().enqueueInfoBar(
            StringResources.unmuteSuccessResId,
            user.acct,
            0,
            onActionTap = { model.unmuteUser() },
        )
    }
}
