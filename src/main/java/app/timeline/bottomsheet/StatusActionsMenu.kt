/*
 * Builds the entries of the overflow bottom sheet for one status and runs the action behind each
 * entry. The constructor takes the status, author, group and relationship data, plus callbacks.
 * Each entry is a BottomSheetItemMeta created lazily on the first read of its public property and
 * cached. Many properties return null when the entry does not apply, such as when there is no
 * relationship, no group, or the edit window has passed. A click either calls a supplied callback,
 * usually after onDismiss, or navigates through navHandler with closingSheet so the sheet is
 * popped in the same navigation.
 */
package app.timeline.bottomsheet

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Layers
import androidx.compose.material.icons.outlined.LibraryBooks
import androidx.compose.material.icons.outlined.Mail
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.PersonAddDisabled
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.Gavel
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.AlternateEmail
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material.icons.outlined.VolumeOff
import androidx.compose.material.Colors
import app.R
import analytics.events.TrackingEventProvider
import app.compose.content.BottomSheetItemMeta
import app.data.repository.ReportTarget
import app.data.repository.ReportTargetHolder
import app.extension.canShowEdit
import app.extension.hasEditFeature
import app.navhost.NavHandler
import app.navigation.routes.ChatRoutes
import app.navigation.routes.GroupsGraph
import app.navigation.routes.PremiumFeatureRoadblockDestination
import app.navigation.routes.ReportStatusDestination
import app.navigation.routes.StatusLayersRoutes
import app.navigation.routes.StatusOverflowRoute
import androidx.navigation.NavOptionsBuilder
import app.navigation.routes.GaltaNexDestinations
import app.navigation.routes.TruthDetailsDestination
import com.torletor.core.data.models.Feature
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole

/**
 * showPinOption and showPinToGroupOption decide whether the pin entries appear at all. isPinned
 * and isMuted only choose between the pin/unpin and mute/unmute wordings. editable,
 * createdAtEpochMillis and editTimeLimit together gate the edit entry.
 */
internal class StatusActionsMenu(
    private val context: Context,
    private val colors: Colors,
    private val navHandler: NavHandler,
    private val statusId: String,
    private val statusAcct: String,
    private val statusAccountId: String,
    private val groupDisplayName: String?,
    val groupId: String?,
    private val groupOwnerId: String?,
    private val isPinned: Boolean,
    private val isMuted: Boolean,
    private val statusToReport: ReportTarget.StatusToReport,
    private val userRelationship: UserRelationship?,
    private val groupRelationship: GroupRelationship?,
    private val currentUser: TorleTorUser?,
    private val editable: Boolean,
    private val createdAtEpochMillis: Long,
    private val editTimeLimit: Int,
    private val sourceAnalyticsScreenName: String,
    private val dataToReportRepository: ReportTargetHolder,
    private val onWhyAmISeeingThis: () -> Unit,
    private val onMuteGroup: () -> Unit,
    private val onBanUser: (String, String, String) -> Unit,
    private val onPinStatusEvent: () -> Unit,
    private val onPinStatusToGroupEvent: () -> Unit,
    private val onMuteConversationEvent: () -> Unit,
    private val onDeleteGroupStatusAsOwnerEvent: () -> Unit,
    private val onDeleteEvent: () -> Unit,
    private val onNotInterestedInThisItemEvent: () -> Unit,
    private val onBlockUser: () -> Unit,
    private val onFollowUserIntent: (String) -> Unit,
    private val onMuteUserIntent: (UserRelationship, String) -> Unit,
    private val onAnalyticsEvent: (TrackingEventProvider) -> Unit,
    private val onDismiss: () -> Unit,
    private val onSaveImage: (() -> Unit)?,
    private val editStatus: (String, (String?) -> Unit) -> Unit,
    private var showPinOption: Boolean,
    private var showPinToGroupOption: Boolean,
) {
    // True only when a relationship exists and following is true. A null relationship counts as
    // not following, so the follow entry then offers to follow, with the PersonAdd icon.
    val hasPersonAddRights: Boolean
        get() = userRelationship?.following == true

    // A null relationship or any role other than Owner or Admin gives false. In that case
    // onDeleteClick sends the delete to onDeleteEvent rather than to the group-owner delete
    // callback.
    val isGroupAdmin: Boolean
        get() =
            groupRelationship?.role == GroupRole.Owner ||
                groupRelationship?.role == GroupRole.Admin

    // Within this class it only chooses the group wording of the not-interested label.
    val hasGroup: Boolean
        get() = groupId != null

    // Read once, when the follow entry is first built. The account is passed without the @ prefix
    // that the block, mute, mention and message labels add.
    private val followLabel: String
        get() =
            if (hasPersonAddRights) {
                context.getString(R.string.status_overflow_unfollow_account, getAuthorAcct)
                    .orEmpty()
            } else {
                context.getString(R.string.status_overflow_follow_account, getAuthorAcct)
                    .orEmpty()
            }

    // Only blocking == true picks the unblock wording; false or null blocking both pick the block
    // wording.
    private val blockUserLabel: String
        get() =
            if (userRelationship?.blocking == true) {
                context.getString(R.string.status_overflow_unblock_user, "@$getAuthorAcct")
            } else {
                context.getString(R.string.status_overflow_block_user, "@$getAuthorAcct")
            }

    // Follows the same rule as the block label, but on muting. This is the user mute, separate
    // from the conversation mute that isMuted drives.
    private val userRelationshipLabel: String
        get() =
            if (userRelationship?.muting == true) {
                context.getString(R.string.status_overflow_unmute, "@$getAuthorAcct")
            } else {
                context.getString(R.string.status_overflow_mute, "@$getAuthorAcct")
            }

    // isMuted refers to the conversation thread, not to the author.
    private val muteLabel: String
        get() =
            if (isMuted) {
                context.getString(R.string.status_overflow_unmute_conversation)
            } else {
                context.getString(R.string.status_overflow_mute_conversation)
            }

    private val pinLabel: String
        get() =
            if (isPinned) {
                context.getString(R.string.status_overflow_unpin_status)
            } else {
                context.getString(R.string.status_overflow_pin_status)
            }

    // Uses the same isPinned flag as pinLabel, so when both pin entries are shown they both offer
    // unpin or both offer pin.
    private val pinToGroupLabel: String
        get() =
            if (isPinned) {
                context.getString(R.string.status_overflow_unpin_status_to_group)
            } else {
                context.getString(R.string.status_overflow_pin_status_to_group)
            }

    // Each entry below is a lazy, built on the first read of its public property and then cached.
    // Its label, its null check and any clock check therefore keep the state from that first read
    // for the life of this object.
    private val muteGroupItemLazy =
        lazy {
            buildMuteGroupItem()
        }

    // The click forwards straight to onWhyAmISeeingThis and does not call onDismiss here.
    private val whyAmISeeingThisItemLazy =
        lazy {
            BottomSheetItemMeta(
                label =
                context.getString(R.string.status_overflow_why_am_i_seeing_this),
                icon = Icons.Outlined.HelpOutline,
                onClick = ::handleWhyClick,
            )
        }
    // The label comes from muteLabel when this lazy is first evaluated; the click dismisses first,
    // then reports the mute.
    private val muteConversationItemLazy =
        lazy {
            BottomSheetItemMeta(
                label = muteLabel,
                icon = Icons.Outlined.VolumeOff,
                onClick = ::handleMuteConversationClick,
            )
        }
    // Built even when groupId is null. Its click then returns without calling onBanUser (see
    // onBanClick).
    private val banUserItemLazy =
        lazy {
            BottomSheetItemMeta(
                label = context.getString(R.string.status_overflow_ban_user),
                icon = Icons.Outlined.Gavel,
                onClick = ::onBanClick,
            )
        }
    // Null when there is no relationship, so blocking is offered only once the relationship to the
    // author is known.
    private val blockUserItemLazy =
        lazy {
            if (userRelationship == null) {
                null
            } else {
                BottomSheetItemMeta(
                    label = blockUserLabel,
                    icon = Icons.Outlined.Block,
                    onClick = ::handleBlockClickEvent,
                )
            }
        }
    // The only entry here tinted with colors.error; its click chooses between the owner and
    // regular delete callbacks.
    private val deleteItemLazy =
        lazy {
            BottomSheetItemMeta(
                label = context.getString(R.string.status_overflow_delete_post),
                icon = Icons.Outlined.Delete,
                tint = colors.error,
                onClick = ::onDeleteClick,
            )
        }
    private val editItemLazy =
        lazy {
            buildEditItem()
        }
    private val reportItemLazy =
        lazy {
            BottomSheetItemMeta(
                label = context.getString(R.string.status_overflow_report_post),
                icon = Icons.Outlined.Flag,
                onClick = ::handleReportClick,
            )
        }

    // The wording switches on hasGroup, but the click runs the same handler either way.
    private val notInterestedItemLazy =
        lazy {
            BottomSheetItemMeta(
                label =
                context.getString(if (hasGroup) R.string.status_overflow_not_interested_group else R.string.status_overflow_not_interested),
                icon = Icons.Outlined.Cancel,
                onClick = ::handleNotInterestedClick,
            )
        }

    private val muteUserItemLazy =
        lazy {
            buildMuteUserItem()
        }

    private val saveImageItemLazy =
        lazy {
            buildSaveImageItem()
        }

    private val pinItemLazy =
        lazy {
            buildPinItem()
        }

    // Null without a group; this matches handleGroupNameClick, which cannot navigate without an
    // id.
    private val groupItemLazy =
        lazy {
            if (groupId == null) {
                null
            } else {
                BottomSheetItemMeta(
                    label =
                    context.getString(R.string.status_overflow_group_title, groupDisplayName),
                    icon = Icons.Outlined.Group,
                    onClick = ::handleGroupNameClick,
                )
            }
        }

    private val mentionItemLazy =
        lazy {
            BottomSheetItemMeta(
                label = context.getString(R.string.status_overflow_mention, "@$getAuthorAcct"),
                icon = Icons.Outlined.AlternateEmail,
                onClick = ::handleMentionClick,
            )
        }

    // Shown only when canMessage is exactly true; false, null, or a missing relationship all hide
    // it.
    private val messageItemLazy =
        lazy {
            if (userRelationship?.canMessage == true) {
                BottomSheetItemMeta(
                    label = context.getString(R.string.status_overflow_message, "@$getAuthorAcct"),
                    icon = Icons.Outlined.Mail,
                    onClick = ::handleMessageClick,
                )
            } else {
                null
            }
        }

    private val followItemLazy =
        lazy {
            buildFollowItem()
        }

    private val pinToGroupItemLazy =
        lazy {
            buildPinToGroupItem()
        }

    private val layersItemLazy =
        lazy {
            BottomSheetItemMeta(
                label = context.getString(R.string.status_overflow_layers),
                icon = Icons.Outlined.Layers,
                onClick = ::handleLayersClick,
            )
        }

    private val viewDetailsItemLazy =
        lazy {
            // Not offered when the sheet is opened from the details screen itself
            if (sourceAnalyticsScreenName == TruthDetailsDestination.routeSuffix) {
                null
            } else {
                BottomSheetItemMeta(
                    label = context.getString(R.string.status_overflow_view_details),
                    icon = Icons.Outlined.LibraryBooks,
                    onClick = ::handleDetailsClick,
                )
            }
        }

    // Null without a relationship. handleMuteUserClick also needs that relationship, because it
    // passes it to onMuteUserIntent.
    private fun buildMuteUserItem(): BottomSheetItemMeta? {
        return if (userRelationship == null) {
            null
        } else {
            BottomSheetItemMeta(
                label = userRelationshipLabel,
                icon = Icons.Outlined.VolumeOff,
                onClick = ::handleMuteUserClick,
            )
        }
    }

    // Present only when the caller supplied onSaveImage. That callback becomes onClick directly,
    // so this class does not call onDismiss for it.
    private fun buildSaveImageItem(): BottomSheetItemMeta? =
        if (onSaveImage == null) {
            null
        } else {
            BottomSheetItemMeta(
                label = context.getString(R.string.status_overflow_save_image),
                icon = Icons.Outlined.Image,
                onClick = onSaveImage,
            )
        }

    // showPinOption is read on the first access of pinItem; after that the cached result is
    // returned.
    private fun buildPinItem(): BottomSheetItemMeta? {
        if (!showPinOption) {
            return null
        }
        return BottomSheetItemMeta(
            label = pinLabel,
            icon = Icons.Outlined.PushPin,
            onClick = ::handlePinStatusClick,
        )
    }

    // Always non-null. Its label and icon flip together on hasPersonAddRights: the
    // PersonAddDisabled icon is used while following.
    private fun buildFollowItem(): BottomSheetItemMeta {
        return BottomSheetItemMeta(
            label = followLabel,
            icon =
            if (hasPersonAddRights) {
                Icons.Outlined.PersonAddDisabled
            } else {
                Icons.Outlined.PersonAdd
            },
            onClick = ::onFollowIntent,
        )
    }

    private fun buildPinToGroupItem(): BottomSheetItemMeta? {
        if (!showPinToGroupOption) {
            return null
        }
        return BottomSheetItemMeta(
            label = pinToGroupLabel,
            icon = Icons.Outlined.PushPin,
            onClick = ::handlePinToGroupClick,
        )
    }

    // Needs both the currentUser check and the editable flag, and then a time window measured from
    // creation.
    private fun buildEditItem(): BottomSheetItemMeta? {
        if (currentUser.canShowEdit() && editable) {
            val createdAt = createdAtEpochMillis
            val limit = editTimeLimit
            // The edit window is the instance's limit in seconds after the truth was created.
            val editDeadline =
                if (limit != 0) {
                    createdAt + limit * 1000L
                } else {
                    // A limit of 0 puts the deadline at the creation time itself. The check below
                    // then fails for any current time at or after creation, so no edit entry is
                    // offered.
                    createdAt
                }
            // Evaluated once, on the first read of editItem. If the sheet stays open past the
            // deadline, the cached entry remains.
            if (System.currentTimeMillis() < editDeadline) {
                return BottomSheetItemMeta(
                    label =
                    context.getString(R.string.status_overflow_edit_post),
                    icon = Icons.Outlined.Edit,
                    onClick = ::onEditClick,
                )
            }
        }
        return null
    }

    // Needs both a groupId and a groupRelationship. Only muting == true on that relationship gives
    // the unmute wording.
    private fun buildMuteGroupItem(): BottomSheetItemMeta? {
        if (groupId != null && groupRelationship != null) {
            val groupTitle = if (groupRelationship.muting == true) {
                context.getString(R.string.status_overflow_unmute_group, groupDisplayName)
            } else {
                context.getString(R.string.status_overflow_mute_group, groupDisplayName)
            }
            val _item =
                BottomSheetItemMeta(
                    label = groupTitle,
                    icon = Icons.Outlined.VolumeOff,
                    onClick = ::handleMuteGroupClick,
                )
            return _item
        } else {
            return null
        }
    }

    // Public read-only views over the lazies. A nullable type marks an entry the caller must be
    // ready to omit.
    val banUserItem: BottomSheetItemMeta get() = banUserItemLazy.value

    val blockUserItem: BottomSheetItemMeta? get() = blockUserItemLazy.value

    val deleteItem: BottomSheetItemMeta get() = deleteItemLazy.value

    val editItem: BottomSheetItemMeta? get() = editItemLazy.value

    val followItem: BottomSheetItemMeta get() =
            followItemLazy.value

    val mentionItem: BottomSheetItemMeta get() = mentionItemLazy.value

    val messageItem: BottomSheetItemMeta? get() = messageItemLazy.value

    val muteConversationItem: BottomSheetItemMeta get() = muteConversationItemLazy.value

    val muteGroupItem: BottomSheetItemMeta? get() = muteGroupItemLazy.value

    val muteUserItem: BottomSheetItemMeta? get() =
        muteUserItemLazy.value

    val notInterestedItem: BottomSheetItemMeta get() =
        notInterestedItemLazy.value

    val pinItem: BottomSheetItemMeta? get() =
            pinItemLazy.value

    val pinToGroupItem: BottomSheetItemMeta? get() =
            pinToGroupItemLazy.value

    val reportItem: BottomSheetItemMeta get() = reportItemLazy.value

    val saveImageItem: BottomSheetItemMeta? get() =
            saveImageItemLazy.value

    val layersItem: BottomSheetItemMeta get() =
            layersItemLazy.value

    val viewDetailsItem: BottomSheetItemMeta? get() = viewDetailsItemLazy.value

    val groupItem: BottomSheetItemMeta? get() = groupItemLazy.value

    val whyAmISeeingThisItem: BottomSheetItemMeta get() = whyAmISeeingThisItemLazy.value

    // Plain accessors over constructor values. getAccountId and getAccountIdAlias both return
    // statusAccountId.
    val getAuthorAcct: String get() = statusAcct

    val getAccountId: String get() = statusAccountId

    val getAccountIdAlias: String get() = statusAccountId

    val getGroupOwnerId: String? get() = groupOwnerId

    val getGroupId: String? get() = groupId

    val getGroupRelationship: GroupRelationship? get() = groupRelationship

    // These report the raw flags, whether or not the pin entries have been built yet.
    val isPinOptionShown: Boolean get() = showPinOption
    val isPinToGroupOptionShown: Boolean
        get() = showPinToGroupOption

    // closingSheet is declared last, so it is initialised after every other property. The
    // navigating handlers read it only when clicked, which happens after construction finishes.
    // The trailing space in the body separates the mention from whatever is typed next.
    private fun handleMentionClick() {
        navHandler.navigate(
            GaltaNexDestinations.ComposeWithBodyRoute(
                body = "@$getAuthorAcct ",
            ),
            closingSheet,
        )
    }

    // Opens the chat by the author's account id and pops the sheet in the same navigation.
    private fun handleMessageClick() {
        navHandler.navigate(
            ChatRoutes.ChatScreen.ChatByAccount(accountId = getAccountId),
            closingSheet,
        )
    }

    // Dismisses before reporting the event, the same order used by most callback handlers here.
    private fun handleMuteConversationClick() {
        onDismiss()
        onMuteConversationEvent()
    }

    // Unlike the other callback handlers, it does not call onDismiss.
    private fun handleMuteGroupClick() {
        onMuteGroup()
    }

    // Example: with an Admin role the owner delete callback runs; with a null groupRelationship,
    // onDeleteEvent runs.
    private fun onDeleteClick() {
        onDismiss()
        if (isGroupAdmin) {
            onDeleteGroupStatusAsOwnerEvent()
        } else {
            onDeleteEvent()
        }
    }

    // When hasEditFeature is true, editStatus receives statusId and a callback that
    // handleEditResult completes. Otherwise the premium roadblock for Feature.EDITS opens in place
    // of the sheet.
    private fun onEditClick() {
        if (currentUser.hasEditFeature()) {
            editStatus(statusId) { result -> handleEditResult(result) }
        } else {
            navHandler.navigate(
                PremiumFeatureRoadblockDestination.PremiumFeatureRoadblockRoute(feature = Feature.EDITS),
                closingSheet,
            )
        }
    }

    private fun handleBlockClickEvent() {
        onDismiss()
        onBlockUser()
    }

    // ReportStatusRoute carries no status argument. The target is handed over through the shared
    // holder, which is set here before navigating.
    private fun handleReportClick() {
        dataToReportRepository.target = statusToReport
        navHandler.navigate(ReportStatusDestination.ReportStatusRoute, closingSheet)
    }

    // A non-null result opens the edit compose route with that value and pops the sheet; a null
    // result only dismisses the sheet.
    private fun handleEditResult(result: String?) {
        result?.let {
            navHandler.navigate(GaltaNexDestinations.ComposeEditPlaceholderRoute(it), closingSheet)
        } ?: onDismiss()
    }

    private fun handleWhyClick() {
        onWhyAmISeeingThis()
    }

    // The dismiss happens even when the relationship is null. The entry only exists with a
    // relationship, though, so the intent normally fires.
    private fun handleMuteUserClick() {
        onDismiss()
        userRelationship?.let { onMuteUserIntent(it, getAuthorAcct) }
    }

    // Records the analytics event first, then dismisses, then reports that the user is not
    // interested.
    private fun handleNotInterestedClick() {
        onAnalyticsEvent(TrackingEventProvider(7))
        onDismiss()
        onNotInterestedInThisItemEvent()
    }

    // Passes group id, account id and acct in that order. It does not dismiss, and it returns
    // early when groupId is null.
    private fun onBanClick() {
        val groupIdValue = groupId ?: return
        onBanUser(groupIdValue, getAccountId, getAuthorAcct)
    }

    // The same callback serves both the follow and unfollow labels. Only the account id is passed,
    // not the current following state.
    private fun onFollowIntent() {
        onDismiss()
        onFollowUserIntent(getAccountId)
    }

    // The same callback runs for both the pin and unpin labels.
    private fun handlePinStatusClick() {
        onDismiss()
        onPinStatusEvent()
    }

    // Opens the layers screen for this status and pops the sheet in the same navigation.
    private fun handleLayersClick() {
        navHandler.navigate(StatusLayersRoutes.StatusLayersScreen.ByStatusId(statusId), closingSheet)
    }

    // The same callback runs for both the pin-to-group and unpin-from-group labels.
    private fun handlePinToGroupClick() {
        onDismiss()
        onPinStatusToGroupEvent()
    }

    // The ?: return inside the argument exits the handler before navigate is called when groupId
    // is null.
    private fun handleGroupNameClick() {
        navHandler.navigate(
            GroupsGraph.GroupProfile.GroupProfileRoute(groupId = groupId ?: return),
            closingSheet,
        )
    }

    // This entry is never built on the details screen itself, so this handler does not navigate
    // there from that screen.
    private fun handleDetailsClick() {
        navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(statusId), closingSheet)
    }

    // The handlers that open another screen close this sheet as part of that navigation (popping
    // it): a separate close is its own navigation event, which may reach the nav controller after
    // the next screen opened and close that one instead.
    private val closingSheet: NavOptionsBuilder.() -> Unit = {
        popUpTo(StatusOverflowRoute.route) { inclusive = true }
    }
}
