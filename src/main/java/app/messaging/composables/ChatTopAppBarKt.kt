/*
 * Builds the chat screen's top bar from a ChatState. A Success state yields the chat: its account
 * supplies the name and its expiration supplies the subtitle. Tapping the subtitle of a
 * non-channel chat makes the dialog state visible. That dialog shows the subtitle as its title,
 * and its confirm button hides the state and then opens the chat's details route. The actions slot
 * has a details button that appears only while a chat is loaded and runs the same navigation
 * directly.
 */
package app.messaging.composables

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R
import app.chat.compose.ChatState
import app.chat.model.ChatWithMessages
import app.navigation.routes.ChatRoutes
import app.dialog.DialogState as ToggleState
import app.dialog.TruthDialog
import app.dialog.rememberDialogState
import app.ui.account.DisplayNameAndSubtext
import androidx.compose.ui.draw.clip
import icons.AppIcons
import app.extensions.toDisplayString
import buttons.IconActionButton
import buttons.IconButtonStyle
import com.torletor.core.common.extensions.DurationSize
import com.torletor.core.data.models.ChatType
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import app.theme2.ColorDefaults
import app.theme2.largeTextStyle
import app.navhost.NavHandler as ActionHandler
import locals.LocalNavHandler

@Composable
private fun showDialog(
    dialogAction: () -> Unit,
    title: String,
    dialog: ToggleState,
): Unit {
    dialogContent(dialogAction = dialogAction, title = title, dialog = dialog)
}

@Composable
private fun chatAnimatedVisibility(
    chat: ChatWithMessages?,
    onClick: () -> Unit,
    rowScope: RowScope,
): Unit {
    // The details button animates in and out as the chat changes between null and loaded, and it
    // is not shown while the chat is null.
    rowScope.AnimatedVisibility(visible = chat != null) {
        showAnimatedContent(onClick = onClick, scope = this)
    }
}

@Composable
private fun showAnimatedContent(
    onClick: () -> Unit,
    scope: AnimatedVisibilityScope,
): Unit {
    IconActionButton(
        onClick = onClick,
        icon = AppIcons.chatDetails(),
        style = IconButtonStyle,
        size = 24.dp,
        iconSize = 20.dp,
        contentDescription = stringResource(R.string.chat_details_open),
    )
}

@Composable
private fun topAppBar(
    chat: ChatWithMessages?,
    subtitle: String,
    isChannelChat: Boolean,
    dialog: ToggleState,
    rowScope: RowScope,
): Unit {
    topAppBarContent(chat = chat, subtitle = subtitle, isChannelChat = isChannelChat, dialog = dialog)
}

private fun openDialogAction(dialog: ToggleState): Unit {
    openDialog(dialog = dialog)
}

private fun dismissDialogAction(
    dialog: ToggleState,
    dismissAction: () -> Unit,
): Unit {
    dismissDialog(dialog = dialog, dismissDialogAction = dismissAction)
}

private fun navigateToChat(
    chat: ChatWithMessages?,
    actionHandler: ActionHandler,
): Unit {
    navigateToChatDetail(chat = chat, actionHandler = actionHandler)
}

/**
 * Top application bar for a Chat screen that shows the chat's display name, a subtitle built from
 * the chat's duration and a button that opens the chat details.
 */
@Composable
public fun ChatTopAppBar(
    uiState: ChatState,
    isEnabled: Boolean,
): Unit {
    // Any state other than Success gives a null chat, which leaves the title slot empty and hides
    // the details button.
    val chat: ChatWithMessages? = remember(uiState) { (uiState as? ChatState.Success)?.chatWithMessages }
    val context: Context = LocalContext.current
    val actionHandler: ActionHandler = LocalNavHandler.current
    // Keyed on chat and actionHandler so that this lambda, which the dialog also captures, routes
    // to the current chat's id.
    val dialogAction: () -> Unit = remember(chat, actionHandler) {
        {
            navigateToChat(chat = chat, actionHandler = actionHandler)
        }
    }
    // Channel chats get the primary colour and a subtitle that cannot be clicked, so they never
    // open the dialog.
    val isChannelChat: Boolean = remember(chat?.chatType) { chat?.chatType == ChatType.Channel }
    // Formats the expiration with DurationSize.DAYS. A null chat or a null expiration gives an
    // empty string, and then no subtitle line is drawn.
    val subtitle: String = remember(chat, context) {
        chat?.expiration?.toDisplayString(context.resources,
                DurationSize.DAYS) ?: ""
    }
    // The content lambda gets the state as its receiver and passes it on, so the dialog's buttons
    // hide the same state that showed it.
    val dialog: ToggleState = rememberDialogState {
        showDialog(dialogAction = dialogAction, title = subtitle, dialog = this)
    }
    TruthTopAppBar(
        // The bar's content alpha is the medium one; the name is read at full strength.
        titleSlot = { CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) { topAppBar(chat, subtitle, isChannelChat, dialog, this) } },
        navigationIconSlot = { components.BackNavigationButton() },
        actionsSlot = { chatAnimatedVisibility(chat, dialogAction, this) },
        // The name and controls in the text colour of the background (onSurface is a muted gray).
        contentColor = MaterialTheme.colors.onBackground,
        hasDivider = isEnabled,
    )
}

@Composable
private fun topAppBarContent(
    chat: ChatWithMessages?,
    subtitle: String,
    isChannelChat: Boolean,
    dialog: ToggleState,
): Unit {
    // Nothing is drawn in the title slot until the chat is loaded.
    if (chat == null) {
        return
    }
    val chatOwner: TorleTorUser = chat.account
    val userName: String = chatOwner.getDisplayNameOrAcct()
    // A null verified or premium flag counts as false.
    val isVerified: Boolean = chatOwner.verified == true
    DisplayNameAndSubtext(
        displayName = userName,
        isPremium = chatOwner.premium == true,
        isVerified = isVerified,
    )
    // When the subtitle is blank the target is an empty string, so gaining an expiration animates
    // the formatted line in rather than popping it in.
    AnimatedContent(targetState = if (subtitle.isNotBlank()) stringResource(R.string.chat_subtitle, subtitle) else "") {
        animatedTitleContent(isChannelChat = isChannelChat,
                dialog = dialog, text = it)
    }
}

@Composable
private fun AnimatedContentScope.animatedTitleContent(
    isChannelChat: Boolean,
    dialog: ToggleState,
    text: String,
): Unit {
    // An empty target draws nothing, so a chat without an expiration shows only the name.
    if (text.isBlank()) {
        return
    }
    val color: Color = if (isChannelChat) {
        ColorDefaults.primary(colors = MaterialTheme.colors)
    }
    else {
        MaterialTheme.colors.onSurface
    }
    val textStyle: TextStyle = largeTextStyle(typography = MaterialTheme.typography)
    Text(
        text = text,
        modifier = Modifier.clip(MaterialTheme.shapes.small).clickable(enabled = !isChannelChat) {
            openDialogAction(dialog)
        }.padding(end = 8.dp),
        color = color,
        style = textStyle,
    )
}

private fun openDialog(dialog: ToggleState): Unit {
    dialog.setVisible(true)
}

@Composable
private fun dialogContent(
    dialogAction: () -> Unit,
    title: String,
    dialog: ToggleState,
): Unit {
    // Remembered per dialog state, so the same callback object is reused across recompositions.
    val dismissAction: () -> Unit = remember(dialog) { DismissCallback(dialog) }
    // Confirming closes the dialog and then runs the chat details action
    TruthDialog.AutoDeleteMessages(title, dismissAction, { dismissDialogAction(dialog, dialogAction) })
}

private fun dismissDialog(
    dialog: ToggleState,
    dismissDialogAction: () -> Unit,
): Unit {
    // The dialog is hidden first, and only then does the action run, which here is navigation to
    // the chat details.
    dialog.setVisible(false)
    dismissDialogAction()
}

private fun navigateToChatDetail(chat: ChatWithMessages?,
                                 actionHandler: ActionHandler): Unit {
    // A null chat has no id to route to, so the call does nothing.
    if (chat == null) {
        return
    }
    actionHandler.navigate(ChatRoutes.ChatDetails.ChatDetailsRoute(chatId = chat.id), null)
}
