/*
 * Decides which parts of the chat user info block to show, using a sealed hierarchy in which each
 * subclass sets a fixed group of boolean flags through the base constructor and supplies the
 * account and, where relevant, chat details. rememberChatUserInfoBlockState reads a ChatState,
 * picks the matching subclass by checking the conditions in a set order, and caches the result for
 * that state.
 */
package app.chat.userinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.compose.ChatState
import com.torletor.core.data.models.ChatType
import com.torletor.core.data.models.TorleTorUser
import org.joda.time.Duration

/**
 * Every flag defaults to false, and each subclass switches on only the ones it needs, so a newly
 * added flag stays hidden for all existing states unless a subclass passes it.
 */
sealed class ChatUserInfoBlockState(
    val showAvatar: Boolean = false,
    val showChatAvatar: Boolean = false,
    val showDisplayNameAndAcct: Boolean = false,
    val showChatDisplayName: Boolean = false,
    val showBeginningOfChatText: Boolean = false,
    val showAccountHasBlockedYou: Boolean = false,
    val showCyveVio: Boolean = false,
    val showFullBio: Boolean = false,
    val showJoinedDate: Boolean = false,
    val showAcceptChatButtons: Boolean = false,
) {
    /**
     * Only None has a null account; every other subclass requires a non-null TorleTorUser.
     */
    abstract val account: TorleTorUser?
    open val messageExpirationTimeToShow: Duration?
        get() = null
    open val chatDisplayName: String?
        get() = null
    open val chatAvatar: String?
        get() = null

    /**
     * All flags stay false here, so the block shows nothing; this is used for loading and any
     * non-blocking error.
     */
    data object None : ChatUserInfoBlockState() {
        override val account: TorleTorUser? = null
    }

    data class EmptyConversation(
        override val account: TorleTorUser,
    ) : ChatUserInfoBlockState(showAvatar = true, showBeginningOfChatText = true)

    /**
     * The only state that shows the bio, the joined date and showCyveVio.
     */
    data class Conversation(
        override val account: TorleTorUser,
        override val messageExpirationTimeToShow: Duration?,
    ) : ChatUserInfoBlockState(
        showAvatar = true,
        showDisplayNameAndAcct = true,
        showCyveVio = true,
        showFullBio = true,
        showJoinedDate = true,
    )

    data class UnacceptedConversation(
        override val account: TorleTorUser,
    ) : ChatUserInfoBlockState(showAvatar = true, showAcceptChatButtons = true)

    data class BlockedByAccount(
        override val account: TorleTorUser,
    ) : ChatUserInfoBlockState(showAvatar = true, showAccountHasBlockedYou = true)

    /**
     * Each chat value replaces its account counterpart when it is present. For example, with
     * chatAvatar set and chatDisplayName null, showChatAvatar and showDisplayNameAndAcct are true,
     * while showAvatar and showChatDisplayName are false. Exactly one flag of each pair is ever
     * true.
     */
    data class Channel(
        override val account: TorleTorUser,
        override val messageExpirationTimeToShow: Duration?,
        override val chatAvatar: String?,
        override val chatDisplayName: String?,
    ) : ChatUserInfoBlockState(
        showAvatar = chatAvatar == null,
        showChatAvatar = chatAvatar != null,
        showDisplayNameAndAcct = chatDisplayName == null,
        showChatDisplayName = chatDisplayName != null,
    )

    companion object {
        @Composable
        fun rememberChatUserInfoBlockState(uiState: ChatState): ChatUserInfoBlockState {
            // The state is keyed on uiState, so it is rebuilt only when a state that is not equal
            // to the previous one arrives.
            return remember(uiState) {
                when (uiState) {
                    is ChatState.Success -> {
                        with(uiState.chatWithMessages) {
                            when {
                                // The order of checks matters: an empty chat gives
                                // EmptyConversation even if it has not been accepted, so the
                                // accept buttons appear only once messages exist.
                                messages.isEmpty() -> EmptyConversation(account)
                                !accepted -> UnacceptedConversation(account)
                                else -> when (chatType) {
                                    ChatType.Direct -> Conversation(
                                        account = account,
                                        messageExpirationTimeToShow = messageExpiration,
                                    )
                                    ChatType.Channel -> Channel(
                                        account = account,
                                        messageExpirationTimeToShow = messageExpiration,
                                        chatAvatar = chatAvatar,
                                        chatDisplayName = this.chatDisplayName,
                                    )
                                }
                            }
                        }
                    }

                    is ChatState.ErrorState.BlockedByAccount -> {
                        // The account comes from the error state itself, because no chat data is
                        // loaded in this case.
                        BlockedByAccount(uiState.account)
                    }

                    else -> None
                }
            }
        }
    }
}
