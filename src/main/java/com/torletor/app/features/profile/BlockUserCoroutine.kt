/*
 * Queues an info bar with the blocked-user message formatted with the user's acct. Only when its
 * OK callback runs does onBlockComplete tell UserProfileViewModel the user was blocked. Its invoke
 * fits ActionUserCoroutine's action type.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarController
import navigation.NavHandler
import resources.StringResources

class BlockUserCoroutine(private val model: UserProfileViewModel) {
    suspend operator fun invoke(user: TorleTorUser) {
        InfoBarController.enqueueInfoBar(
            infoBarManager = UserProfileViewModel.infoBarController(model),
            messageRes = StringResources.blockedUserMessage,
            messageArgs = user.acct,
            onOkCallback = { navHandler: NavHandler -> onBlockComplete(model, navHandler) },
        )
    }

    companion object {
        fun onBlockComplete(model: UserProfileViewModel, navHandler: NavHandler) {
            UserProfileViewModel.onUserBlocked(model)
        }
    }
}
