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
import app.format.formatDuration
import app.res.StringResources
import app.time.ExpirationDuration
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
    val userDetails = ChatUserInfoBlockState.from(uiState)

    // Without any messages the block takes the whole area, otherwise only the full width.
    val innerModifier = if (uiState is ChatState.SuccessState) {
        if (uiState.chatWithMessages.messageIdsToPlacementInGroup.isEmpty()) {
            Modifier.fillMaxSize()
        } else {
            Modifier.fillMaxWidth()
        }
    } else {
        Modifier
    }

    // Every text inside the block is centred, since children inherit this style.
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
    // The caller's modifier is applied before the fill modifier chosen from the message count.
    UserInfoBlockBuilder.UserInfoBlock(
        state.account,
        state.chatDisplayName,
        state.chatUsername,
        arrayOf<Any?>(state),
        outerModifier.then(innerModifier),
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


private fun populateUserInfoBlock(
    state: ChatUserInfoBlockState,
    chatState: ChatState,
    acceptChat: () -> Unit,
    leaveChat: () -> Unit,
    builder: UserInfoBlockBuilder,
) {
        // Each check adds its part only when its flag is set, in this fixed order, with the
        // expiration line always last.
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
                string { appendNameLineText(this, it) }
            }
            if (state.showFullBio) {
                   // This flag appends the chat-type label followed by the name, not a bio.
                   string { appendChatTypeLabelText(chatState, this, it) }
            }
            if (state.showCyveVio) {
                addCyveVio()
            }
            if (state.showAcceptChatButtons) {
                  // The accept and leave buttons are not added here; they come only under
                  // showBeginningOfChatText below.
                  addOptionalRow()
            }
            if (state.showJoinedDate) {
                 addJoinedDate()
            }
            if (state.showBeginningOfChatText) {
                   string { appendDisplayNameText(this, it) }
                spacerContent(24)
                // Accept and leave buttons sit 24 dp below the beginning-of-chat line.
                addBlock {
                    renderInfoSectionContent(acceptChat, leaveChat)
                }
            }

            // A null duration means no expiration line and no extra spacer.
            state.messageExpirationTimeToShow?.let { duration ->
                 spacerContent(12)
                 string { appendScheduleLabel(duration, this, it) }
            }
        }

}

@Composable
private fun renderInfoSectionContent(acceptChat: () -> Unit, leaveChat: () -> Unit) {
        Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
                TruthButton(
                        stringResource(StringResources.accept),
                        PrimaryStyle,
                        fullWidth = true,
                        onClick = acceptChat,
                )
                 TruthButton(
                                    stringResource(StringResources.leaveChat),
                                    DestructiveButtonStyle,
                                    fullWidth = true,
                                    onClick = { invokeAction(leaveChat) },
                 )
        }
}

    private fun appendDisplayNameText(builder: UserInfoBlockString, chatInfoText: AnnotatedString.Builder) {
        builder.appendDisplayName(chatInfoText)
        // A single space separates the display name from the beginning-of-chat text. The other
        // lines use the same joining.
        chatInfoText.append(" ")
        builder.appendString(chatInfoText, StringResources.beginningOfChat)
    }

    private fun appendChatTypeLabelText(chatState: ChatState, builder: UserInfoBlockString, chatInfoText: AnnotatedString.Builder) {
        // Throws IllegalArgumentException for any state other than SuccessState, so showFullBio
        // must only be set once the chat has loaded.
        require(chatState is ChatState.SuccessState)
        // The when has no else, so a new ChatType value must get its own label here.
        val string = when (chatState.chatWithMessages.chatType) {
            ChatType.Direct -> StringResources.directChatLabel
            ChatType.Channel -> StringResources.channelChatLabel
        }
        builder.appendString(chatInfoText, string)
        chatInfoText.append(" ")
        builder.appendName(chatInfoText)
    }

    private fun appendScheduleLabel(duration: ExpirationDuration, builder: UserInfoBlockString, chatInfoText: AnnotatedString.Builder) {
        builder.appendIconContent(chatInfoText, Icons.Outlined.Schedule, 16.sp)
        chatInfoText.append(" ")
        val resources = builder.context.resources
        // The duration is formatted with DurationSize.DAYS using the builder context's resources,
        // and then inserted into the messagesExpireAfter string.
        builder.appendString(
            chatInfoText,
            StringResources.messagesExpireAfter,
            formatDuration(
                duration,
                resources,
                DurationSize.DAYS
            )
        )
    }

private fun invokeAction(action: () -> Unit) {
    action.invoke()
}

private fun appendNameLineText(builder: UserInfoBlockString, chatInfoText: AnnotatedString.Builder) {
    builder.appendName(chatInfoText)
    chatInfoText.append(" ")
    builder.appendString(chatInfoText, StringResources.accountBlockedYou)
}
