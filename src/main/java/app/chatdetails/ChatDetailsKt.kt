/*
 * Renders a chat's details screen with Compose: the other account's name row, a silence switch,
 * and, for chats that are not channels, a message-expiration picker and a block or unblock button,
 * followed by a leave-chat button. Every change goes out through the caller's callbacks, and the
 * derived values are remembered with chat as a key, so the screen refreshes when a new
 * ChatWithMessages arrives. Blocking and leaving each ask for confirmation through a dialog from
 * rememberDialogState, while unblocking calls the callback at once. defaultExpirationOptions
 * supplies the sorted list that a custom expiration is merged into.
 */
package app.chatdetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.torletor.core.common.extensions.DurationSize
import com.torletor.core.data.models.ChatType
import com.torletor.core.ui.common.components.basic.TruthDivider
import java.time.Duration
import kotlin.math.abs
import app.account.DisplayNameRow
import com.torletor.core.common.formatUsername
import buttons.InvisibleDestructiveStyle
import buttons.InvisibleStyle
import buttons.TruthButton
import app.chat.model.ChatWithMessages
import app.dialog.TruthDialog
import app.dialog.rememberDialogState
import app.extensions.toDisplayString
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.ChatRoutes
import app.navigation.routes.UserProfileScreen
import locals.LocalNavHandler
import app.R.string as StringResources
import app.ui.basic.LabeledSwitch

/**
 * Holds no editable state of its own: silence, block, expiration and leave each call back to the
 * caller, and the new values only show once a new chat is passed in.
 */
@Composable
fun ChatDetailsContent(
  chat: ChatWithMessages,
  toggleSilenceChat: () -> Unit,
  toggleBlockAccount: (String) -> Unit,
  leaveChat: () -> Unit,
  setMessageExpiration: (Duration) -> Unit,
  modifier: Modifier = Modifier,
) {
  val chatType = chat.chatType
  Column(modifier = modifier) {
    val user = remember(chat) { chat.account }
    val resources = LocalContext.current.resources
    val horizontalPadding = Modifier.padding(horizontal = 16.dp)
    val navHandler = LocalNavHandler.current
    // Remembered per navHandler and user, so the click handler keeps its identity across
    // recompositions and only changes when the account or navigator does.
    val openUserProfile = remember(navHandler, user) {
      { navHandler.navigate(UserProfileScreen.UserProfileRoute(user.acct), null) }
    }
    val isChannel = remember(chatType) { chatType == ChatType.Channel }
    val relationship = remember(chat) { chat.accountRelationship }
    val isSilenced = remember(chat) { chat.isSilenced }
    // isBlocked controls the padding animation, the blocked label, whether the expiration options
    // are shown, and the text and action of the block button.
    val isBlocked = remember(relationship) { relationship.blocking }
    Spacer(Modifier.height(24.dp))
    Box(horizontalPadding) {
      DisplayNameRow(user.avatarStatic, user.getDisplayNameOrAcct(), formatUsername(user.acct), user.verified == true, user.premium == true, onClick = openUserProfile)
    }
    Spacer(Modifier.height(24.dp))
    LabeledSwitch(
      isSilenced,
      stringResource(StringResources.silenceChat),
      subtitle = stringResource(StringResources.silenceChatDescription),
      onClick = toggleSilenceChat
    )
    // Channels skip this spacer, the expiration section and the block button; the silence switch
    // and leave button show for every chat type.
    if (!isChannel) {
      Spacer(Modifier.height(8.dp))
    }
    if (!isChannel) {
      Box {
        val sectionPadding = Modifier.padding(horizontal = 16.dp)
        Column {
          // The vertical padding animates between 12dp and 16dp whenever the blocked status flips.
          val verticalPadding by animateDpAsState(if (isBlocked) 16.dp else 12.dp)
          Column(sectionPadding.padding(vertical = verticalPadding)) {
            Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.SpaceBetween,
              verticalAlignment = Alignment.CenterVertically
            ) {
              Text(stringResource(StringResources.messageExpiration), fontWeight = FontWeight.SemiBold)
              AnimatedVisibility(isBlocked, content = ChatDetailsComposableSingletons.blockedLabel)
            }
            AnimatedVisibility(!isBlocked, content = ChatDetailsComposableSingletons.expirationDescription)
          }
          // While the account is blocked the options are hidden entirely, so the expiration cannot
          // be changed.
          AnimatedVisibility(!isBlocked) {
            Column {
              val options = remember(chat) {
                val expiration = chat.expiration
                if (expiration == null) {
                  defaultExpirationOptions()
                } else {
                  // A custom expiration is inserted at its sorted position among the defaults
                  val index = defaultExpirationOptions().binarySearch(expiration)
                  // binarySearch returns minus the insertion point minus one when the value is
                  // absent, so abs(index) - 1 recovers the insertion point; for 21 days among 7,
                  // 14, 30 and 90 it returns -3, and 21 days is inserted at index 2.
                  if (index < 0) {
                    defaultExpirationOptions().toMutableList().apply { add(abs(index) - 1, expiration) }.toList()
                  } else {
                    // A value that is already a default is left in place, so it never appears
                    // twice.
                    defaultExpirationOptions()
                  }
                }
              }
              options.forEach { duration ->
                val label = remember(duration) { duration.toDisplayString(resources, DurationSize.DAYS) }
                // Rows are matched with Duration equality, so when expiration is null no row shows
                // a checkmark.
                val isSelected = chat.expiration == duration
                val selectExpiration = remember(setMessageExpiration, duration) {
                  { setMessageExpiration(duration) }
                }
                Row(
                  modifier = Modifier.fillMaxWidth().clickable(onClick = selectExpiration).padding(horizontal = 16.dp, vertical = 12.dp),
                  horizontalArrangement = Arrangement.SpaceBetween,
                  verticalAlignment = Alignment.CenterVertically
                ) {
                  Text(label, fontWeight = FontWeight.SemiBold)
                  AnimatedVisibility(isSelected, content = ChatDetailsComposableSingletons.selectedCheckmark)
                }
              }
            }
          }
        }
      }
    }
    TruthDivider(Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    val buttonContentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp)
    // Offsets the buttons' own content padding so their labels line up with the 16dp content inset
    val buttonInset = (16.dp - buttonContentPadding.calculateStartPadding(LayoutDirection.Ltr)).coerceAtLeast(0.dp)
    if (!isChannel) {
      // With the 16dp content padding above, the inset works out to 0dp; coerceAtLeast keeps it
      // from going negative if that padding ever exceeds 16dp.
      Box(Modifier.padding(horizontal = buttonInset)) {
        // Inside the dialog content, this is the dialog state; accepting blocks the chat's account
        // and then closes the dialog.
        val blockDialog = rememberDialogState {
          val onAccept = remember(toggleBlockAccount, chat, this) {
            {
              toggleBlockAccount(chat.account.userId)
              dismiss()
            }
          }
          val onCancel = remember(this) { this::dismiss }
          TruthDialog.BlockAccount(onCancel, onAccept, user)
        }
        val userName = remember(user) { formatUsername(user.acct) }
        val blockText = if (isBlocked) {
          stringResource(StringResources.unblockUser, userName)
        } else {
          stringResource(StringResources.blockUser, userName)
        }
        // isBlocked is a key, so the lambda is rebuilt when the status flips; otherwise it would
        // keep the old choice between unblocking and showing the dialog.
        val confirmOrDismissAction = remember(toggleBlockAccount, isBlocked, chat, blockDialog) {
          {
            // Unblocking happens at once; blocking asks for confirmation first
            if (isBlocked) {
              toggleBlockAccount(chat.account.userId)
            } else {
              blockDialog.show()
            }
          }
        }
        TruthButton(blockText, InvisibleStyle, onClick = confirmOrDismissAction)
      }
    }
    Box(Modifier.padding(horizontal = buttonInset)) {
      val leaveChatDialog = rememberDialogState {
        val onCancel = remember(this) { this::dismiss }
        // Cancelling only dismisses the dialog; confirming calls leaveChat exactly as the caller
        // passed it.
        TruthDialog.LeaveChat(onCancel, leaveChat)
      }
      val leaveText = stringResource(StringResources.leaveChat)
      val showLeaveChatDialog = remember(leaveChatDialog) { leaveChatDialog::show }
      TruthButton(leaveText, InvisibleDestructiveStyle, onClick = showLeaveChatDialog)
    }
    Spacer(Modifier.height(24.dp))
  }
}

/**
 * Registers the chat details route on the navigation graph, with its screen content taken from
 * ChatDetailsComposableSingletons.
 */
fun NavGraphBuilder.chatDetailsDestination() {
  composable(ChatRoutes.ChatDetails, content = ChatDetailsComposableSingletons.chatDetailsScreen)
}

/**
 * Returns 7, 14, 30 and 90 days in ascending order, which the binarySearch in ChatDetailsContent
 * needs; the plus builds a new list on each call.
 */
fun defaultExpirationOptions(): List<Duration> {
  val options = listOf(Duration.ofDays(7L), Duration.ofDays(14L), Duration.ofDays(30L), Duration.ofDays(90L))
  return emptyList<Duration>() + options
}
