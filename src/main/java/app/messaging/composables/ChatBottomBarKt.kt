/*
 * Picks and animates what sits below a chat: nothing, a message composer, or a blocked-user notice
 * with an unblock button. ChatBottomBar turns the incoming ChatState into a private SheetState,
 * then AnimatedContent swaps the matching content whenever the SheetState subclass changes. A
 * divider above the content is shown only while visible is true and the state is not None, while
 * the content itself ignores visible. Callbacks are passed through, and onSend and toggleBlockUser
 * receive ids read from the Success state.
 */
package app.messaging.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.compose.ChatState
import buttons.SecondaryStyle
import buttons.SmallButton
import com.torletor.core.data.models.ChatType
import com.torletor.core.ui.common.components.basic.WidthSpacer
import strings.R
import androidx.compose.foundation.ExperimentalFoundationApi
import java.util.UUID

/**
 * Bottom bar for chat
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ChatBottomBar(
    uiState: ChatState,
    visible: Boolean,
    toggleBlockUser: (String) -> Unit,
    onSend: (String) -> Unit,
    onCaptureMedia: () -> Unit,
    onAddMedia: () -> Unit,
    onRemoveMedia: (UUID) -> Unit,
    modifier: Modifier = Modifier
) {
    // The mapping is recomputed only when uiState changes by equality. Error and Loading both
    // collapse to None, so nothing is shown while the chat is unavailable.
    val state = remember(uiState) {
        when (uiState) {
            is ChatState.ErrorState -> SheetState.None
            is ChatState.Loading -> SheetState.None
            is ChatState.Success -> {
                // Branch order sets precedence: a channel shows nothing even if the account
                // relationship is blocking, and blocking outranks the composer.
                when {
                    uiState.chatWithMessages.chatType == ChatType.Channel -> SheetState.None
                    uiState.chatWithMessages.accountRelationship.blocking -> SheetState.BlockingUser(
                        uiState
                    )

                    else -> SheetState.Composer(uiState)
                }
            }
        }

    }

    // The caller's modifier applies to the whole bar, and the divider and the animated content
    // stack vertically inside it.
    Column(modifier = modifier) {
        AnimatedVisibility(
            visible = visible && state != SheetState.None
        ) {
            Divider()
        }

        // contentKey uses the SheetState class, so a new Composer carrying an updated uiState
        // replaces the content in place without animating. Only a change such as Composer to
        // BlockingUser triggers a transition.
        AnimatedContent(
            targetState = state,
            transitionSpec = {
                if (initialState != SheetState.None && targetState != SheetState.None) {
                    // The new content slides in first, the old one slides out after it
                    slideInVertically(tween(300)) { it } togetherWith slideOutVertically(
                        tween(
                            300,
                            300
                        )
                    ) { it }
                } else {
                    // When either side is None, the entering and exiting content slide at the same
                    // time with default timing. Each slide offset is the content's full height, so
                    // content moves to and from the bottom edge.
                    slideInVertically { it } togetherWith slideOutVertically { it }
                }
            },
            contentKey = { it::class }
        ) { targetState ->
            when (targetState) {
                is SheetState.None -> {
                    // Hidden state
                }

                is SheetState.Composer -> {
                    // Each animated slot keeps the state it was created with, so exiting content
                    // still reads its own uiState until it leaves.
                    val composerState = targetState.uiState

                    // onSend is given the chat id rather than text, because the draft lives in
                    // newMessage.
                    MessageComposer(
                        state = composerState.newMessage,
                        newMedia = composerState.newMediaItems,
                        receiveContentListener = composerState.receiveContentListener,
                        onSend = { onSend(composerState.chatWithMessages.id) },
                        onCaptureMedia = onCaptureMedia,
                        onAddMedia = onAddMedia,
                        onRemoveMediaClicked = onRemoveMedia,
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .fillMaxWidth()
                            .navigationBarsPadding(),
                    )
                }

                is SheetState.BlockingUser -> {
                    // The opaque background keeps the message list from showing through while the
                    // notice slides in or out.
                    Column(
                        modifier = Modifier
                            .background(MaterialTheme.colors.background)
                            .padding(horizontal = 16.dp, vertical = 24.dp)
                            .fillMaxWidth()
                            .navigationBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(
                            text = stringResource(R.string.chat_blocked_message)
                        )

                        WidthSpacer(16.dp)

                        // Unblocking passes the id of the chat's account, taken from the state
                        // captured for this slot.
                        SmallButton(
                            text = stringResource(R.string.unblock),
                            style = SecondaryStyle,
                            onClick = { toggleBlockUser(targetState.uiState.chatWithMessages.account.id) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Represents the state of whether and what should be in the chat sheet.
 */
private sealed interface SheetState {

    /**
     * Nothing visible
     */
    data object None : SheetState

    /**
     * [MessageComposer] is visible
     */
    data class Composer(val uiState: ChatState.Success) : SheetState

    /**
     * Blocking CTA is visible
     */
    data class BlockingUser(val uiState: ChatState.Success) : SheetState
}
