/*
 * Renders a compact card for the post being replied to: an avatar, a name row, a vertical thread
 * line, the post body, any quoted post, and a closing "reply to" line with the author's tappable
 * handle. Whether a group applies is decided once from showReplyTarget and the status. That choice
 * sets the shown name, the handle format, the avatar variant, whether the verified and bot marks
 * can appear, and where avatar and name taps navigate through dispatchReplyTarget. The created and
 * edited times are reduced to one string plus a flag saying whether it is the edit time.
 * ConstraintLayout stacks the name and content in a vertical chain, centres the avatar on the
 * name, and stretches the thread line from below the avatar to the bottom of the content.
 */
package app.compose.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.TruthGroup
import app.ui.account.AvatarSize
import app.ui.account.Size32Dp.Size32 as Size32Dp
import app.ui.account.avatar
import app.ui.account.displayNameAndSubtext
import app.ui.account.size
import app.feed.items.TruthStatusState
import locals.LocalNavHandler
import util.themedColor
import app.navigation.routes.GroupsGraph
import app.navigation.routes.UserProfileScreen
import app.timeline.components.renderQuoteTruthContent

/**
 * alignmentAvatarStyle is used only to pad the fixed 32dp avatar so it sits centred in a wider
 * avatar column. showReplyTarget both enables group handling and hides preview cards in the quoted
 * post. onFollowIntent and onShowAdExpiredBannerError are only forwarded to the quoted post.
 */
@Composable
fun ReplyToTruthSummary(
    status: TruthStatusState,
    alignmentAvatarStyle: AvatarSize,
    showReplyTarget: Boolean,
    isSensitive: Boolean,
    onImageClicked: (TruthStatus, Int, Boolean) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onFollowIntent: (String) -> Unit,
    modifier: Modifier = Modifier,
    onSheetItemIgnored: (String) -> Unit = { _ -> }
) {
    // The context is needed because the group handle is built inside remember, whose calculation
    // lambda cannot call composables such as stringResource.
    val context = LocalContext.current

    val navigator = LocalNavHandler.current
    // if group present, we are replying to a group
    val group = remember(showReplyTarget, status) {
        // When showReplyTarget is false the group is dropped even if the status has one, so the
        // card renders as a plain user reply.
        if (showReplyTarget) status.status.group else null
    }
    // checks for absence of group
    val displayName = remember(status, group) {
        group?.displayName ?: status.status.account.getDisplayName()
    }
    // the author's handle, wrapped in the group format when replying to a group
    val handle = remember(status, group) {
        // The username is always the author's; in the group case it becomes the argument of the
        // groupHandle format string.
        val username = TextUtils2.formatHandle(status.status.account.username)
        if (group != null) {
            // group
            context.getString(StringResources.groupHandle, username)
        } else username
    }

    // Both values are nullable, as the elvis fallbacks below show.
    val createdAt by TimeFormatter.format(status.status.createdAt)
    val editedAt by TimeFormatter.format(status.status.editedAt)

    val createTimeAndntactTime =
        remember(createdAt, editedAt) {
            // The edit time wins when it is non-empty: an editedAt of "2h" gives ("2h", true),
            // while a null or empty editedAt gives (createdAt, false), or ("", false) when both
            // are null.
            val edited = (editedAt ?: "").run {
                when {
                    isNullOrEmpty().not() ->
                        Pair(this, true)
                    else ->
                        Pair(createdAt ?: "", false)

                }
            }
            edited
        }
    val createdTimeOrOptionalEditTime = createTimeAndntactTime.first
    val hasEditedTime = createTimeAndntactTime.second

    // Shared by the avatar and the name row, so tapping either opens the group profile in the
    // group case and the author's profile otherwise.
    val ignoreAnyClicks = {
        dispatchReplyTarget(group, navigator, status)
    }
    // This no-op is handed to both the body and the quoted post, so move-group actions do nothing
    // from this card.
    val ignoreGroupMove: (String) -> Unit = { _ -> }

    // The avatar is always 32dp here, whatever alignmentAvatarStyle is.
    val avatarStyle = Size32Dp

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        val (avatar, name, content, threadLine) = createRefs()

        // name and content are stacked vertically across the whole height
        val chain = createVerticalChain(name, content)
        // Binding the chain to the parent's top and bottom makes name plus content span the whole
        // layout height.
        constrain(chain) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }

        if (group != null) {
            avatarStack(
                group.avatar,
                status.status.account.avatar,
                modifier = Modifier
                    .clickable(onClick = ignoreAnyClicks)
                    .padding(horizontal = (alignmentAvatarStyle.size - avatarStyle.size) / 2)
                    .constrainAs(avatar) {
                        start.linkTo(parent.start)
                        // Linking top and bottom to the name centres the avatar vertically on the
                        // name row.
                        top.linkTo(name.top)
                        bottom.linkTo(name.bottom)
                    },
                avatarStyle = avatarStyle
            )
        } else {
            avatar(
                status.status.account.avatar, avatarStyle,
                modifier = Modifier
                    .clickable(onClick = ignoreAnyClicks)
                    .padding(horizontal = (alignmentAvatarStyle.size - avatarStyle.size) / 2)
                    .constrainAs(avatar) {
                        start.linkTo(parent.start)
                        top.linkTo(name.top)
                        bottom.linkTo(name.bottom)
                    }
            )
        }


        renderDisabledShimmer {
            displayNameAndSubtext(
                displayName = displayName,
                modifier = Modifier
                    .clickable(onClick = ignoreAnyClicks)
                    .constrainAs(name) {
                        // The name fills from the avatar's end to the parent's end; its 16dp
                        // padding is applied inside that width.
                        start.linkTo(avatar.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .padding(horizontal = 16.dp),
                userHandle = handle,
                createdTime = createdTimeOrOptionalEditTime,
                verified = group == null && status.status.account.verified == true,
                nonHuman = group == null && status.status.account.bot == true,
                hasEditedTime = hasEditedTime,
            )
        }

        // thread line running from below the avatar down to the end of the content
        Box(
            modifier = Modifier
                .width(2.dp)
                .clip(RoundedCornerShape(1))
                .background(dividerColor(), RectangleShape)
                .constrainAs(threadLine) {
                    // Linking start and end to the avatar, padding included, centres the 2dp line
                    // under the avatar, starting 8dp below it.
                    top.linkTo(avatar.bottom, 8.dp)
                    bottom.linkTo(content.bottom)
                    start.linkTo(avatar.start)
                    end.linkTo(avatar.end)
                    height = Dimension.fillToConstraints
                }
        )

        Column(
            modifier = Modifier.constrainAs(content) {
                // The name's start is the avatar's end, so this 16dp margin aligns the content
                // with the name text inside its 16dp padding.
                start.linkTo(name.start, 16.dp)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        ) {
            Spacer(modifier = Modifier.height(4.dp))

            // The body is rendered as a reply with counters shown and no activity.
            renderTruthSummaryBody(
                status = status, isSensitive = isSensitive,
                showCounters = true,
                activity = null,
                onImageClicked = onImageClicked,
                onMoveGroup = ignoreGroupMove,
                isReply = true,
                onSheetItemIgnored = onSheetItemIgnored
            )

            // The quoted post and its 16dp spacer appear only when a quoted status exists; tag
            // taps are ignored.
            status.quotedStatus?.let { quoted ->
                Spacer(modifier = Modifier.size(16.dp))
                renderQuoteTruthContent(
                    status = quoted, hidePreviewCards = showReplyTarget,
                    isSensitive = isSensitive, isFromHome = null, onImageClicked = onImageClicked,
                    dontExpandQuote = false, onShowTags = { _, _ -> },
                    onShowAdExpiredBanner = onShowAdExpiredBannerError,
                    onMoveGroup = ignoreGroupMove,
                    onFollowIntent = onFollowIntent
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Merging descendants lets accessibility services read the label and the handle as one
            // item.
            Row(
                modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {}
            ) {
                Text(
                    text = stringResource(StringResources.replyTo)
                )
                // The leading space separates the handle from the label text.
                val replyHandle = " ${TextUtils2.formatHandle(status.status.account.username)}"
                val handleColor = themedColor(AppColors.handleText, AppColors.handleTextDark)
                val interactionSource = rememberMutableInteractionSource()
                // Indication is null, so no ripple shows. Unlike ignoreAnyClicks, this tap always
                // opens the author's profile, even in the group case.
                Text(
                    text = replyHandle,
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            navigator.navigate(
                                UserProfileScreen.UserProfileRoute(
                                    status.status.account.username
                                ),
                                null
                            )
                        }
                    ),
                    color = handleColor
                )
            }
        }
    }
}

/**
 * Chooses the route from group presence alone: the group profile by groupId, otherwise the
 * author's profile by username. Both calls pass null as the second argument.
 */
private fun dispatchReplyTarget(
    group: TruthGroup?,
    navigator: app.navhost.NavHandler,
    status: TruthStatusState
) {
    if (group != null) {
        navigator.navigate(
            GroupsGraph.GroupProfile.GroupProfileRoute(
                groupId = group.groupId
            ),
            null
        )
    } else {
        navigator.navigate(
            UserProfileScreen.UserProfileRoute(
                status.status.account.username
            ),
            null
        )
    }
}
