/*
 * Renders the header area of a timeline status card: a one-line pre-header (sponsored, highlighted
 * or group label) and the main header row with avatar, name column and trailing actions. Every
 * entry point casts the status to AdResultItem and reads its item, account and group, so a status
 * of any other type throws on that cast. Clicks go through the NavHandler from the composition
 * local to a group, prediction or user profile route. SimpleHeader picks exactly one trailing
 * variant in a fixed priority (toggle, ad info, animated follow button, then badge and more icon)
 * and holds the ad-info dialog's visibility as its own state.
 */
package app.timeline.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.account.DoubleAvatarStack
import app.ads.dialog.AdInfoDialog
import app.ads.ui.AdInfoButton
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.navhost.NavHandler
import app.navigation.routes.GroupsGraph
import app.navigation.routes.PredictionsGraph
import app.navigation.routes.UserProfileScreen
import app.theme2.themedColor
import app.theme2.GrayPalette
import app.theme2.textSecondary
import com.torletor.core.ui.timeline.intent.TruthIntent.Follow
import app.ui.account.AvatarSizes
import app.ui.account.Dimension
import app.ui.account.avatar
import app.ui.account.followButton
import app.ui.account.headerNameColumn
import app.ui.badge.HeaderBadge
import app.ui.icons.groupIcon
import app.ui.icons.highlightIcon
import app.ui.icons.moreIcon
import app.ui.icons.sponsoredIcon
import locals.LocalNavHandler as LocalActionAdapter
import app.ui.modifier.scaleOnPress as pressEffect
import app.time.rememberRelativeTime
import app.ui.surface.ThemedContent
import buttons.SmallToggleButton
import com.torletor.core.common.formatUsername
import com.torletor.core.ui.common.components.basic.TeltaViaItem
import com.torletor.core.ui.timeline.presentation.TimelineType

/**
 * Calls onClick only when it is non-null, so a missing callback makes the click a no-op.
 */
private fun invokeOptionalClick(onClick: (() -> Unit)?, flag: Boolean) {
  onClick?.invoke()
}

/**
 * Takes the account id from the status item and sends a Follow intent built from that id and true.
 */
private fun invokeFollowIntent(onFollowIntent: (Follow) -> Unit, status: TruthStatusState, enabled: Boolean) {
  val id = (status as AdResultItem).item.account.id
  onFollowIntent(Follow(id, true))
}

/**
 * Opens the group (or its prediction page) for group headers, otherwise the author's profile.
 */
private fun onGroupClick(
    isGroup: Boolean,
    status: TruthStatusState,
    nav: NavHandler,
    type: TimelineType
) {
  // groupId is assigned only on the group path; the user path navigates by the account's acct
  // instead of any id.
  val groupId: String
  if (isGroup) {
    // A group header whose item has no group returns here without navigating.
    groupId = (status as AdResultItem).item.group?.id ?: return
    val prediction = status.item.predictionEvent
    // Either condition selects the prediction route; for example a FOLLOWING timeline whose item
    // carries a predictionEvent still goes to SytaToProfileRoute(groupId), and only when both fail
    // does it open GroupProfileRoute(groupId, false).
    if (type == TimelineType.PREDICTIONS || prediction != null) {
      nav.navigate(PredictionsGraph.SytaToProfile.SytaToProfileRoute(groupId), null)
    } else {
      nav.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(groupId, false), null)
    }
  } else {
    nav.navigateTo(UserProfileScreen.UserProfileRoute((status as AdResultItem).item.account.acct), null)
  }
}

/**
 * Same routing without a timeline type, used by the pre-header row; a group click here always
 * opens GroupProfileRoute with only the id and never the prediction route.
 */
private fun onGroupClickNoType(
  isGroup: Boolean,
  status: TruthStatusState,
  nav: NavHandler,
) {
  val groupId: String
  if (isGroup) {
    groupId = (status as AdResultItem).item.group?.id ?: return
    nav.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(groupId), null)
  } else {
    nav.navigateTo(UserProfileScreen.UserProfileRoute((status as AdResultItem).item.account.acct), null)
  }
}

/**
 * Backs the derivedStateOf in SimpleHeader that decides whether the ad-info trailing variant is
 * shown.
 */
private fun hasAdMetrics(status: TruthStatusState): Boolean = (status as AdResultItem).item.adMetrics != null

/**
 * As an extension on AnimatedVisibilityScope it has no RowScope receiver, so the trailing slot's
 * RowScope is passed in and entered with with() to centre the button vertically.
 */
@Composable
private fun AnimatedVisibilityScope.animatedFollowContent(
  rowScope: RowScope,
  status: TruthStatusState,
  onFollowIntent: (Follow) -> Unit,
){
    val modifier = with(rowScope) {
        Modifier.align(Alignment.CenterVertically)
    }
    // The button is always drawn as not followed; its callback argument is forwarded to
    // invokeFollowIntent.
    followButton(
        onFollow = {
                  invokeFollowIntent(onFollowIntent, status, it)
                  },
        isFollowed = false,
        modifier = modifier,
    )
}

/**
 * Group headers stack the group avatar with the author's avatar; other headers show only the
 * author's avatar, both at avatarDimension.
 */
@Composable
private fun buildGroupTitle(
  isGroup: Boolean,
  status: TruthStatusState,
  avatarDimension: Dimension,
) {
    if(isGroup) {
        val item = (status as AdResultItem).item
        DoubleAvatarStack(
          avatarOne = item.group?.avatar,
          avatarTwo = item.account.avatar,
          size = avatarDimension,
        )
    } else {
        avatar((status as AdResultItem).item.account.avatar, avatarDimension)
    }
}

/**
 * Compact header shown at the top of a status card.
 */
@Composable
fun TruthPreHeader(
    status: TruthStatusState,
    modifier: Modifier = Modifier,
    isGroup: Boolean = false,
    showLabel: Boolean = false,
    onClick: (() -> Unit)? = null,
){
    val nav = LocalActionAdapter.current
    val statusItem = status as AdResultItem
    val item = statusItem.item
    // Keyed on the highlight flag as well as isGroup, so the label appears or disappears when the
    // status's highlight changes.
    val showGroupLabel = remember(isGroup, statusItem.isHighlighted()) { isGroup && statusItem.isHighlighted() }
  val primaryColor = MaterialTheme.colors.textSecondary
    val group = item.group
    // Requires both a group and showLabel; this flag also serves as the group flag for the row
    // click, so a row without it opens the author's profile.
    val shouldShowHeader = remember(showLabel, group) { group != null && showLabel }
    // Rebuilt when the modifier, header flag, status or navigation handler changes.
    val rowModifier = remember(modifier, shouldShowHeader, status, nav) {
        // The caller's modifier comes first, then full width, a 36dp start inset and the click
        // handler.
        modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = 36.dp, bottom = 6.dp)
            .clickable { onGroupClickNoType(shouldShowHeader, status, nav) }
    }

  // Only one branch renders, in this priority: ad, highlighted group, group label; if none applies
  // nothing is emitted, and an ad in a highlighted group shows only the sponsored row.
  if (item.isAd()) {
        // For Ad state
        val sponsoredDomainString = "${item.account.sponsorName()} ${stringResource(R.string.Ha)}".trim()
        Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
            Icon(sponsoredIcon, contentDescription = null, modifier = Modifier.size(20.dp), tint = primaryColor)
            Spacer(Modifier.width(12.dp))
            // Weighted to take the remaining width and ellipsized on one line, so the more icon
            // stays pinned at the end.
            Text(
              text = sponsoredDomainString,
              modifier = Modifier
                .weight(1f),
                        color = primaryColor,
                        fontSize = 13.sp,
              fontWeight = FontWeight.Medium,
              textAlign = TextAlign.Start,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
                    )

            // The more icon appears only in the ad row and only when a callback is supplied.
            if(onClick != null){
                MoreActionIcon(onClick = onClick, tint = primaryColor)
            }
        }
    }
    else if(showGroupLabel){
        Row(modifier = rowModifier) {
            PreHeaderContent(icon = highlightIcon, text = stringResource(R.string.t8), textColor = primaryColor)
        }
    }
    else if (shouldShowHeader) {
        Row(modifier = rowModifier) {
            // The string resource is formatted with the group name, falling back to an empty name
            // when the group is missing.
            PreHeaderContent(
                icon = groupIcon,
                text = stringResource(R.string.L8, group?.name ?: ""),
                textColor = primaryColor,
            )
        }
    }
}

/**
 * Emits icon, spacer and text straight into the caller's Row, with the same 20dp icon, 12dp gap
 * and 13sp text as the sponsored row; the icon tint defaults to a gray picked per light or dark
 * theme.
 */
@Composable
private fun PreHeaderContent(
  icon: ImageVector,
  text: String,
  textColor: Color,
  iconTint: Color = themedColor(GrayPalette.Light, GrayPalette.Dark),
) {
  Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = iconTint)
  Spacer(Modifier.width(12.dp))
  Text(
    text,
    color = textColor,
    fontSize = 13.sp,
    fontWeight = FontWeight.Medium,
    textAlign = TextAlign.Start,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
  )
}

@Composable
fun MoreActionIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = GrayPalette.Dark,
) {
    // The remembered source is shared by clickable and pressEffect, so with the default indication
    // removed the press feedback comes from pressEffect alone.
    val interactionSource = remember { MutableInteractionSource() }
    Icon(
        moreIcon,
        contentDescription = stringResource(R.string.a6),
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .pressEffect(interactionSource)
            .size(24.dp),
        tint = tint,
    )
}

/**
 * Main status header: avatar slot, name column with timestamp, and one trailing action variant
 * chosen from the flags and callbacks.
 */
@Composable
fun SimpleHeader(
    status: TruthStatusState,
    isGroup: Boolean,
    modifier: Modifier = Modifier,
    avatarSize: Dimension = AvatarSizes.Default,
    showTimestamp: Boolean = true,
    showToggle: Boolean = false,
    showBadge: Boolean = false,
    hideGroupAuthor: Boolean = false,
    onMoreClick: (() -> Unit)? = null,
    onToggle: (() -> Unit)? = null,
    showFollow: Boolean = false,
    onFollowIntent: (Follow) -> Unit,
    type: TimelineType = TimelineType.FOLLOWING,
){
    val statusItem = status as AdResultItem
    // Keyed on adMetrics, so the flag recomputes when the item's metrics object changes.
    val adMetricsAvailable by remember(statusItem.item.adMetrics) { derivedStateOf { hasAdMetrics(status) } }
    val nav = LocalActionAdapter.current
    // Set by the ad info button and cleared by the dialog's dismiss; it persists across
    // recompositions.
    var showAdInfo by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // A group-flagged status without a group id renders as a plain user header, so onGroupClick's
    // early return is never reached from here.
    val isGroupHeader = isGroup && statusItem.item.group?.id != null

    ThemedContent {
        // The navigation click sits before the caller's modifier in the chain.
        TeltaViaItem(
            modifier = Modifier
                .clickable { onGroupClick(isGroupHeader, status, nav, type) }
                .then(modifier),
            startSlot = {
                buildGroupTitle(isGroupHeader, status, avatarSize)
            },
            content = {
                // Shows the edited time when there is one, otherwise the creation time.
                val (timestamp, isEdited) = if (showTimestamp) {
                    val createdAt by rememberRelativeTime(statusItem.item.createdAt)
                    val editedAt by rememberRelativeTime(statusItem.item.editedAt)
                    remember(createdAt, editedAt) {
                        // A non-empty edited time wins; for example an edited post yields
                        // (editedAt, true) and the name column marks it edited.
                        if (editedAt.isNotEmpty()) editedAt to true else createdAt to false
                    }
                } else {
                    // With timestamps off, the column gets a null timestamp and is never marked
                    // edited.
                    null to false
                }
                val item = statusItem.item
                val user = item.account
                val group = item.group
                val name = remember(user.displayName(), isGroupHeader, user.acct, group?.name) {
                    // A blank display name falls back to the formatted acct; group headers then
                    // prefer the group name, using this user name only when the group name is
                    // null.
                    var displayName = user.displayName()
                    if (displayName.isBlank()) {
                        displayName = formatUsername(user.acct)
                    }
                    if (isGroupHeader) group?.name ?: displayName else displayName
                }
                val subtitle = remember(isGroupHeader, hideGroupAuthor, user.acct, context) {
                    // Three cases: a group with hideGroupAuthor gives an empty subtitle, a user
                    // header gives the handle, and any other group header formats the handle into
                    // a string resource.
                    val handle = formatUsername(user.acct)
                    if (isGroupHeader && hideGroupAuthor) {
                        ""
                    } else if (!isGroupHeader) {
                        handle
                    } else {
                        context.getString(R.string.K8, handle)
                    }
                }
                headerNameColumn(
                    name = name,
                    subtitle = subtitle,
                    timestamp = timestamp,
                    verified = !isGroupHeader && user.verified == true,
                    premium = !isGroupHeader && user.premium == true,
                    edited = isEdited,
                )
            },
            trailingSlot = {
                if (showToggle) {
                    // The toggle variant takes precedence over every other trailing variant; its
                    // onClick passes the negated current selection.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        SmallToggleButton(
                            isOn = statusItem.isSelected(),
                            onText = stringResource(R.string.Bd),
                            offText = stringResource(R.string.d6),
                            onClick = { invokeOptionalClick(onToggle, !statusItem.isSelected()) },
                        )
                        if (onMoreClick != null) {
                            Spacer(Modifier.width(12.dp))
                            MoreActionIcon(onClick = onMoreClick)
                        }
                    }
                } else if (adMetricsAvailable) {
                    // Reached only without a toggle and when ad metrics exist; the 42dp minimum
                    // width keeps the slot from collapsing.
                    Box(modifier = Modifier.widthIn(min = 42.dp).align(Alignment.CenterVertically)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            AdInfoButton(onClick = { showAdInfo = true })
                            if (onMoreClick != null) {
                                Spacer(Modifier.width(4.dp))
                                MoreActionIcon(onClick = onMoreClick)
                            }
                        }
                        if (showAdInfo) {
                            // The dialog shows only when metrics still exist at that moment, with
                            // their description trimmed.
                            val description = statusItem.item.adMetrics?.let { it.description.trim() }
                            if (description != null) {
                                AdInfoDialog.Content(onDismiss = { showAdInfo = false }, text = description)
                            }
                        }
                    }
                } else if (onMoreClick == null && !showBadge) {
                    // The follow variant applies only with no more-callback and no badge; this
                    // captures the slot's RowScope for the animated content, which fades and
                    // expands in and fades out over 120 ms.
                    val rowScope = this
                    AnimatedVisibility(
                        visible = showFollow,
                        enter = fadeIn() + expandHorizontally(),
                        exit = fadeOut(animationSpec = tween(durationMillis = 120)),
                    ) {
                        animatedFollowContent(rowScope, status, onFollowIntent)
                    }
                } else {
                    // Reached only when a badge or a more-callback exists, so the end-aligned row
                    // always holds at least one of them.
                    Box(
                        modifier = Modifier.widthIn(min = 42.dp).align(Alignment.CenterVertically),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (showBadge) {
                                HeaderBadge()
                                Spacer(Modifier.width(8.dp))
                            }
                            if (onMoreClick != null) {
                                MoreActionIcon(onClick = onMoreClick)
                            }
                        }
                    }
                }
            },
            spacing = 12.dp,
        )
    }
}
