/*
 * Builds the bottom sheet shown for a single chat message, with an optional header of reaction
 * emojis and a list of actions below it. The showSeparator flag controls both the horizontally
 * scrolling reaction row and the divider under it, while isMenuHidden controls only the action
 * items. The message's delivery info picks the actions: Resend replaces Copy for failed messages,
 * Report appears only for inbound messages outside channels, and Delete's label follows the
 * direction. Copy goes through copyMessageAndDismiss, which writes plain text to the clipboard and
 * shows a toast before navigating up.
 */
package app.chat.menu

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.compose.content.BottomSheetLayout as BottomSheetItemLayout
import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.FailedToDeliver
import com.torletor.core.data.models.ChatType
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.MessageDirection
import com.torletor.core.ui.common.components.basic.DividerThickness as DividersThickness
import components.SheetItem
import locals.LocalNavigator
import icons.deleteIcon
import icons.reportIcon
import core.navigation.Navigator
import com.torletor.app.R

/**
 * With showSeparator true and isMenuHidden true only the reaction row is emitted, and with
 * showSeparator false and isMenuHidden true no content is emitted.
 */
@Composable
fun ChatMenuBottomSheetContent(
    chatMessageWithDeliveryInfo: ChatMessageWithDeliveryInfo,
    // The chat type of the current conversation
    chatType: ChatType,
    // Whether the reaction row and a separator line above the menu items are shown
    showSeparator: Boolean,
    // Flag to indicate if the menu items should be hidden
    isMenuHidden: Boolean = false,
    // The handler for deleting a message
    deleteMessage: () -> Unit,
    // The handler for reporting a message
    reportMessage: () -> Unit,
    // The handler for resending a message
    resendMessage: () -> Unit,
    // The handler when a reaction is selected
    toggleReaction: (reaction: EmojiReaction) -> Unit,
) {

    // These locals are read here during composition because copyMessageAndDismiss is a plain
    // function run from a click handler and cannot read CompositionLocals itself.
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // The runtime type of this value chooses Resend or Copy, and its direction drives both the
    // Report condition and the Delete label.
    val deliveryStatus = chatMessageWithDeliveryInfo.deliveryInfo

    // Each button passes its own entry from this shared list to toggleReaction unchanged.
    val reactions = DefaultReactions.reactions
    // Remembered so the scroll offset survives recomposition; eight 42dp buttons plus 16dp padding
    // on each side need 368dp, so narrower sheets scroll.
    val scrollState = rememberScrollState()

    BottomSheetItemLayout(
        header = {
            // Add the reaction emojis
            if (showSeparator) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(scrollState)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    reactions.forEach { reaction ->
                        val (reactionName) = reaction
                        // A fixed 42dp square with zero content padding keeps every button the
                        // same size and leaves room for the 24sp emoji.
                        TextButton(
                            onClick = { toggleReaction(reaction) },
                            modifier = Modifier.size(42.dp),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .align(Alignment.CenterVertically),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(reactionName, fontSize = 24.sp, textAlign = TextAlign.Center)
                            }
                        }
                    }
                }
            }
        },
    ) {
        // Add a separator line between the reactions and the menu items
        if (showSeparator) {
            DividersThickness()
        }

        // Add menu items
        if (!isMenuHidden) {

            // Resend and Copy are mutually exclusive, so a failed message never offers Copy.
            if (deliveryStatus is FailedToDeliver) {
                // Messages that failed to send can be resent
                SheetItem(
                    text = stringResource(R.string.chat_resend),
                    icon = Icons.AutoMirrored.Filled.Send,
                    onClick = resendMessage,
                )
            } else {
                // Copy menu item
                val copyAction = {
                    copyMessageAndDismiss(
                        chatMessageWithDeliveryInfo,
                        navigator = navigator,
                        clipboardManager = clipboardManager,
                        context = context
                    )
                }

                SheetItem(
                    text = stringResource(R.string.chat_copy_button_title),
                    icon = Icons.Outlined.ContentCopy,
                    onClick = copyAction
                )
            }

            // Add a report menu item for received messages outside of channels
            if (deliveryStatus.direction == MessageDirection.Inbound && chatType != ChatType.Channel) {
                SheetItem(
                    text = stringResource(R.string.chat_report),
                    icon = reportIcon(),
                    onClick = reportMessage,
                )
            }

            // Delete is added for every message whenever the menu is not hidden; an Outbound
            // message, for example, gets the chat_delete_outbound label.
            SheetItem(
                text = if (deliveryStatus.direction == MessageDirection.Inbound) {
                    stringResource(R.string.chat_delete_inbound)
                } else {
                    stringResource(R.string.chat_delete_outbound)
                },
                icon = deleteIcon(),
                textColor = MaterialTheme.colors.error,
                onClick = deleteMessage,
            )
        }
    }
}

// Copies the message text to the clipboard, shows a confirmation and closes the sheet
private fun copyMessageAndDismiss(
    chatMessageWithDeliveryInfo: ChatMessageWithDeliveryInfo,
    navigator: Navigator,
    clipboardManager: ClipboardManager,
    context: Context,
) {
    // When content is null the clipboard and toast are skipped, but navigateUp below still runs.
    val content = chatMessageWithDeliveryInfo.content
    if (content != null) {
        // Legacy mode parses the HTML into styled text, toString drops the styling, and trim
        // removes surrounding whitespace, such as line breaks added after block tags, so
        // "<p>Hi</p>" is copied as "Hi".
        val text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        if (text != null) {
            // A message whose text is empty after trimming still replaces the clipboard with an
            // empty string and shows the toast.
            clipboardManager.setText(AnnotatedString(text))
            Toast.makeText(context, context.getString(R.string.chat_copied), Toast.LENGTH_LONG).show()
        }
    }
    // Runs on every path and after the clipboard write and toast, so the confirmation is queued
    // before the sheet's destination is popped.
    navigator.navigateUp()
}
