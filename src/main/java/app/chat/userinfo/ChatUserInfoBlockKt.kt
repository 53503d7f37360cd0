/*
 * Renders a centered header block for a chat screen. It shows the account or chat identity, and
 * then, depending on flags, adds status lines, chat-request buttons, a joined date and a
 * message-expiry notice. ChatUserInfoBlock derives a state from the chat state and chooses the
 * sizing. renderUserInfoContent opens UserInfoBlockBuilder.UserInfoBlock, and inside its builder
 * lambda populateUserInfoBlock adds one section per enabled flag. Each text line is written into
 * an AnnotatedString.Builder by a small append helper, which calls the extension functions that
 * UserInfoBlockString brings into scope through with(builder).
 */
package app.chat.userinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.compose.ChatState
import app.extensions.toDisplayString
import app.R.string as StringResources
import org.joda.time.Duration
import buttons.DestructiveButtonStyle
import buttons.PrimaryStyle
import buttons.TruthButton
import com.torletor.core.common.extensions.DurationSize
import com.torletor.core.data.models.ChatType

@Composable
fun ChatUserInfoBlock(
    uiState: ChatState,
    acceptChat: () -> Unit,
    leaveChat: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every flag and value read by populateUserInfoBlock comes from this derived state, not from
    // uiState directly.
    val userDetails = ChatUserInfoBlockState.rememberChatUserInfoBlockState(uiState)

    // Without any messages the block takes the whole area, otherwise only the full width.
    val innerModifier = if (uiState is ChatState.Success) {
        if (uiState.chatWithMessages.messageIdsToPlacementInGroup.isEmpty()) {
            Modifier.fillMaxSize()
        } else {
            Modifier.fillMaxWidth()
        }
    } else {
        // States other than Success get no size modifier, so the block keeps the size of its
        // content.
        Modifier
    }

    // Centers every text line added by the builder below, because they all inherit this style.
    ProvideTextStyle(LocalTextStyle.current.copy(textAlign = TextAlign.Center)) {
        renderUserInfoContent(
            state = userDetails,
            innerModifier = innerModifier,
            outerModifier = modifier,
            chatState = uiState,
            acceptChat = acceptChat,
            leaveChat = leaveChat,
        )
    }
}

@Composable
private fun renderUserInfoContent(
    state: ChatUserInfoBlockState,
    innerModifier: Modifier,
    outerModifier: Modifier,
    chatState: ChatState,
    acceptChat: () -> Unit,
    leaveChat: () -> Unit,
) {
    // Passes the state as one extra vararg argument after the account, avatar and display name.
    UserInfoBlockBuilder.UserInfoBlock(
        state.account,
        state.chatAvatar,
        state.chatDisplayName,
        *arrayOf<Any?>(state),
        modifier = outerModifier.then(innerModifier),
    ) {
        populateUserInfoBlock(
            state = state,
            chatState = chatState,
            acceptChat = acceptChat,
            leaveChat = leaveChat,
            builder = this,
        )
    }
}


/**
 * Checks each flag of the state in a fixed sequence and adds the matching section only when it is
 * set. Any of them may be skipped.
 */
private fun populateUserInfoBlock(
    state: ChatUserInfoBlockState,
    chatState: ChatState,
    acceptChat: () -> Unit,
    leaveChat: () -> Unit,
    builder: UserInfoBlockBuilder,
) {
        with(builder) {
            if (state.showAvatar) {
                    addAvatar()
            }
            if (state.showChatAvatar) {
                  addChatAvatar()
            }
            if (state.showDisplayNameAndAcct) {
                  addDisplayNameAndAcct()
                }
            if (state.showChatDisplayName) {
                addChatDisplayName()
            }
             if (state.showAccountHasBlockedYou) {
                // In each addBuilder lambda, this is the UserInfoBlockString and it is the
                // AnnotatedString.Builder that the helper writes into.
                addBuilder { appendNameLineText(this, it) }
            }
            if (state.showFullBio) {
                   // appendChatTypeLabelText requires a Success state, so showFullBio must only be
                   // true when chatState is Success.
                   addBuilder { appendChatTypeLabelText(chatState, this, it) }
            }
            if (state.showCyveVio) {
                addCyveVio()
            }
            if (state.showAcceptChatButtons) {
                  // The bio, then the accept and leave buttons of a chat request.
                  addOptionalRow()
                  addBlock {
                      renderInfoSectionContent(acceptChat, leaveChat)
                  }
            }
            if (state.showJoinedDate) {
                 addFormatter()
            }
            if (state.showBeginningOfChatText) {
                   addBuilder { appendDisplayNameText(this, it) }
                // Puts a 24dp gap after the beginning-of-chat line.
                addSpacer(24.dp)
            }

            // The expiry notice appears only when a duration is set, preceded by a 12dp gap.
            state.messageExpirationTimeToShow?.let { duration ->
                 addSpacer(12.dp)
                 addBuilder { appendScheduleLabel(duration, this, it) }
            }
        }

}

@Composable
private fun renderInfoSectionContent(acceptChat: () -> Unit, leaveChat: () -> Unit) {
        // Stacks the two full-width buttons 16dp apart, inset 16dp on each side.
        Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
                TruthButton(
                        stringResource(StringResources.accept),
                        PrimaryStyle,
                        fillMaxWidth = true,
                        onClick = acceptChat,
                )
                 TruthButton(
                                    stringResource(StringResources.leaveChat),
                                    DestructiveButtonStyle,
                                    fillMaxWidth = true,
                                    onClick = { invokeAction(leaveChat) },
                 )
        }
}

    /**
     * Builds "<display name> <beginning-of-chat text>" on a single line.
     */
    private fun appendDisplayNameText(builder: UserInfoBlockString, chatInfoText: AnnotatedString.Builder) {
        with(builder) { chatInfoText.appendDisplayName() }
        chatInfoText.append(" ")
        with(builder) { chatInfoText.appendStyledText(StringResources.beginningOfChat) }
    }

    private fun appendChatTypeLabelText(chatState: ChatState, builder: UserInfoBlockString, chatInfoText: AnnotatedString.Builder) {
        // Throws IllegalArgumentException for any state other than Success, because the chat type
        // is read only from chatWithMessages.
        require(chatState is ChatState.Success)
        // The when covers both ChatType values, Direct and Channel. The label comes first, then a
        // space and the display name.
        val string = when (chatState.chatWithMessages.chatType) {
            ChatType.Direct -> StringResources.directChatLabel
            ChatType.Channel -> StringResources.channelChatLabel
        }
        with(builder) { chatInfoText.appendStyledText(string) }
        chatInfoText.append(" ")
        with(builder) { chatInfoText.appendDisplayName() }
    }

    private fun appendScheduleLabel(duration: Duration, builder: UserInfoBlockString, chatInfoText: AnnotatedString.Builder) {
        // A 16sp schedule icon, then a space, then the expiry sentence.
        with(builder) { chatInfoText.appendIcon(Icons.Outlined.Schedule, 16.sp) }
        chatInfoText.append(" ")
        val resources = builder.getContext().resources
        with(builder) {
            // Converts the Joda duration to java.time through its milliseconds: 86,400,000 ms
            // becomes a one-day Duration. That Duration is then formatted with DurationSize.DAYS
            // and inserted as the argument of messagesExpireAfter.
            chatInfoText.appendStyledText(
            StringResources.messagesExpireAfter,
            java.time.Duration.ofMillis(duration.millis).toDisplayString(
                resources,
                DurationSize.DAYS
            )
        ) }
    }

private fun invokeAction(action: () -> Unit) {
    action.invoke()
}

/**
 * Builds "<display name> <blocked-you text>", and is used when showAccountHasBlockedYou is set.
 */
private fun appendNameLineText(builder: UserInfoBlockString, chatInfoText: AnnotatedString.Builder) {
    with(builder) { chatInfoText.appendDisplayName() }
    chatInfoText.append(" ")
    with(builder) { chatInfoText.appendStyledText(StringResources.accountBlockedYou) }
}
