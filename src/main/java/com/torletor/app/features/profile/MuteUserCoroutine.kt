/*
 * Queues an info bar with the muted-user message formatted with the user's acct. The view model
 * hears of the mute through onUserMuted only once that bar's OK callback runs. Its invoke fits
 * ActionUserCoroutine's action type.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarController
import navigation.NavHandler
import resources.StringResources

class MuteUserCoroutine(private val model: UserProfileViewModel) {
    suspend operator fun invoke(user: TorleTorUser) {
        InfoBarController.enqueueInfoBar(
            infoBarManager = UserProfileViewModel.infoBarController(model),
            messageRes = StringResources.mutedUserMessage,
            messageArgs = user.acct,
            onOkCallback = { navHandler: NavHandler -> onMuteComplete(model, navHandler) },
        )
    }

    companion object {
        fun onMuteComplete(model: UserProfileViewModel, navHandler: NavHandler) {
            UserProfileViewModel.onUserMuted(model)
        }
    }
}
