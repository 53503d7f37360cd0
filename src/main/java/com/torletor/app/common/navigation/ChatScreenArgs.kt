/*
 * Parcelable navigation arguments for the chat screen, opened from either an account avatar or an
 * existing chat; the sealed interface limits callers to these two cases.
 */
package com.torletor.app.common.navigation

import android.os.Parcelable
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.TorleTorUserAvatar
import kotlinx.parcelize.Parcelize

internal sealed interface ChatScreenArgs : Parcelable {
    @Parcelize
    data class AccountArg(
        private val account: TorleTorUserAvatar,
    ) : ChatScreenArgs

    @Parcelize
    data class ChatArg(
        private val chat: Chat
    ) : ChatScreenArgs
}
