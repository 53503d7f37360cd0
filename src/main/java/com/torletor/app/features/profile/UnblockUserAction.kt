/*
 * Queues an info bar with the unblock-success string and the user's acct; tapping its action calls
 * performUnblock on the model.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.TorleTorUser
import strings.StringResources

class UnblockUserAction(
    private val model: UserProfileViewModel,
) {
    suspend operator fun invoke(user: TorleTorUser) {
        model.infoBarController().enqueueInfoBar(
            StringResources.unblockSuccessResId,
            user.acct,
            0,
            onActionTap = {
                model.performUnblock()
            },
        )
    }
}
