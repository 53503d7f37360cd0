/*
 * Builds the composable body of one swipeable alert row inside a lazy list. content hands
 * AlertLayout five things: a type icon, an animated row modifier, an avatar slot, a text slot and
 * a status summary slot. The avatar slot chooses its layout from the alert type, its accounts, its
 * status and the follow relationship of the first account. Taps go to openAlert or to the accounts
 * callback, or navigate through navHandler to status details or a user profile.
 */
package app.alerts

import alertdescription.AlertContent
import alertdescription.AlertStatusSummary
import alertdescription.AlertTypeIcon as AlertTypeIconContent
import alertdescription.AvatarRow
import com.torletor.app.features.alerts.models.AlertType
import com.torletor.app.features.alerts.models.AlertType.Follows as FollowAlertType
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.routes.TruthDetailsDestination.TruthDetailsRoute
import app.navigation.routes.UserProfileScreen.UserProfileRoute
import app.ui.account.Size32Dp
import app.ui.account.avatarWithBorder
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.alerts.Alert
import com.torletor.core.ui.timeline.intent.TruthIntent
import data.alerts.isAccountAction
import data.alerts.isGroupedNotification
import app.navhost.NavHandler

/**
 * Carries the alert, the relationship map and every callback the row needs; content reads these
 * fields on each composition and the class keeps no mutable state.
 */
internal class AlertSwipeRowContent(
  private val lazyItemScope: LazyItemScope,
  private val backgroundColor: Color,
  private val alert: Alert,
  private val userRelationships: Map<String, UserRelationship>,
  private val modifier: Modifier,
  private val onAccountsClick: (List<TruthBasicUser>, AlertType, String) -> Unit,
  private val onFollowClick: (Alert) -> Unit,
  private val navHandler: NavHandler,
  private val onAvatarClick: (TruthBasicUser) -> Unit,
  private val context: Context,
  private val alertSource: String,
  private val onReplyIntent: (TruthIntent.Reply) -> Unit,
  private val onLikeIntent: (TruthIntent.Like) -> Unit,
  private val onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
  private val onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
  private val onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
  private val onVotePoll: (TruthIntent.VotePoll) -> Unit,
  private val onValidateStatusBeforeOverflow: (String) -> Boolean
) {

  @Composable
    fun content(scope: RowScope) {
    // animateItem is an extension on LazyItemScope, so the modifier has to be built inside that
    // scope before background and padding are chained on.
    val rowModifier = with(lazyItemScope) { Modifier.animateItem() }
      .background(backgroundColor)
      .padding(top = 16.dp, bottom = 8.dp)
    // Besides the type, the icon slot receives true only when the alert has a status and that
    // status has a group.
    AlertLayout(
      { AlertTypeIconContent(alert.type, alert.status?.group != null) },
      rowModifier,
      {
        // Only the first account's relationship is looked up; with no accounts the key is null and
        // the result is null, and it is recomputed only when the map changes.
        val relationship = remember(userRelationships) {
          userRelationships[alert.accounts.firstOrNull()?.id]
        }
        // Keyed on relationship, so a new relationship resets the flag; it is false when no
        // relationship exists.
        val following = remember(relationship) {
          mutableStateOf(relationship?.following ?: false)
        }
        when {
          // A follow alert whose first account has following=false or no relationship gets the
          // follow row; with following=true it falls through to the avatar branch below.
          alert.type is FollowAlertType && !following.value -> renderFollowingRow(
            modifier = modifier,
            alert = alert,
            onAccountsClick = onAccountsClick,
            onFollowClick = onFollowClick
          )

          alert.accounts.isNotEmpty() -> AvatarRow(
            accounts = alert.accounts,
            totalCount = alert.count,
            onClick = {
              val statusId = alert.status?.id ?: ""
              if (alert.isGroupedNotification()) {
                // Grouped alerts hand all accounts, the type and the status id to the accounts
                // callback instead of navigating.
                onAccountsClick.invoke(alert.accounts, alert.type, statusId)
              } else {
                // Ungrouped alerts open the status details; without a status the tap does nothing.
                alert.status?.id?.let { navHandler.navigate(TruthDetailsRoute(it), null) }
              }
            }
          )

          else -> {
            // Reached only when the alert has no accounts, so the avatar comes from the status
            // author.
            val status = alert.status
            val account = status?.account
            when {
              status != null && account != null && alert.type.isAccountAction() -> renderAccountAvatarRow(
                status = status,
                alert = alert,
                navHandler = navHandler,
                onAvatarClick = onAvatarClick,
                onValidateStatusBeforeOverflow = onValidateStatusBeforeOverflow
              )

              // Any other alert with an author makes the whole row open the alert, with no ripple;
              // with no status or no author this slot stays empty.
              account != null -> Row(
                modifier = Modifier
                  .fillMaxWidth(1f)
                  .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                  ) {
                    openAlert(
                      alert = alert,
                      context = context,
                      navHandler = navHandler,
                      alertSource = alertSource,
                      onAccountsClick = onAccountsClick
                    )
                  },
                verticalAlignment = Alignment.CenterVertically
              ) {
                // The avatar has its own clickable, so a tap on it opens the author's profile by
                // acct instead of opening the alert.
                avatarWithBorder(
                  account.avatarStatic,
                  Size32Dp.Size32,
                  Modifier.clickable { navHandler.navigate(UserProfileRoute(account.acct), null) }
                )
              }
            }
          }
        }
      },
      {
        AlertContent(
          alert = alert,
          modifier = Modifier,
          onAlertClick = {
            openAlert(
              alert = alert,
              context = context,
              navHandler = navHandler,
              alertSource = alertSource,
              onAccountsClick = onAccountsClick
            )
          }
        )
      },
      {
        // Alerts without a status get an empty summary slot; the intent callbacks pass through
        // unchanged.
        alert.status?.let { status ->
          AlertStatusSummary(
            alertType = alert.type,
            status = status,
            onReplyIntent = onReplyIntent,
            onLikeIntent = onLikeIntent,
            onBookmarkIntent = onBookmarkIntent,
            onUpvoteIntent = onUpvoteIntent,
            onDownvoteIntent = onDownvoteIntent,
            onVotePoll = onVotePoll
          )
        }
      }
    )
  }
}
