package chat.details

import app.chat.usecase.GetChatWithMessages
import app.chat.usecase.LeaveChat
import app.chat.usecase.SetMessageExpiration
import app.chat.usecase.ToggleSilenceChat
import app.usecase.accounts2.ToggleBlockAccount

/**
 * Bundles the chat use cases the chat details screen needs so they pass around as one dependency.
 * blockAccount toggles: it unblocks an account that is already blocked.
 */
data class ChatDetailsInteractors(
    val getChatWithMessages: GetChatWithMessages,
    val blockAccount: ToggleBlockAccount,
    val silenceChat: ToggleSilenceChat,
    val setMessageExpiration: SetMessageExpiration,
    val leaveChat: LeaveChat,
)
