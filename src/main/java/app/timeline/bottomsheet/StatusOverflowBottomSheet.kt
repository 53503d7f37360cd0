/*
 * Builds the overflow menu shown in a bottom sheet for one status. Route collects the view model's
 * UI state and hands it to Screen, along with view-model methods as callbacks. Screen shows the
 * group mute and ban confirmation dialogs and passes the state's fields on to
 * StatusOverflowContent. That composable packs everything into a StatusActionsMenu and picks one
 * of four list builders (pin-to-group, recommended, own, someone else's), whose nullable items are
 * filtered and de-duplicated before rendering. Ban requests wait in saveable local state until
 * confirmed, and editStatus and saveImageCallback supply remembered callbacks for editing a status
 * and for saving its image, the latter asking for the write-storage permission before Android Q.
 */
package app.timeline.bottomsheet

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavGraphBuilder
import app.chat.model.StatusPlaceholder
import app.support2.getOrNull
import app.compose.content.BottomSheetItemMeta
import app.dialog.TruthAlertDialog
import app.dialog.TruthDialogContent
import androidx.compose.material.Text
import android.provider.MediaStore
import android.net.Uri
import locals.LocalEditStatusUsecase
import app.navhost.routes.addComposable
import app.navigation.routes.StatusOverflowRoute
import app.support2.Failure
import app.support2.TruthResult
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.torletor.core.data.models.groups.GroupRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import app.feed.items.GroupItemKind as NotInterestedSourceGroup
import app.feed.items.ProfileItemKind as NotInterestedSourceFeed
import app.R
import locals.LocalAppAnalyticsManager as LocalAnalyticsTracker
import locals.LocalAppInstanceManager
import locals.LocalDataToReportRepository
import app.compose.item.BottomSheetItem
import app.ui.sheet.BottomSheetItemLayout
import app.data.repository.ReportTarget
import app.dialog.TruthDialog
import app.ui.locals.LocalCurrentUser
import locals.LocalNavHandler

/**
 * Holds the sheet's three composables; only Route touches the view model, while Screen and
 * StatusOverflowContent work from plain values and callbacks.
 */
object StatusOverflowBottomSheet {

    @Composable
    fun Route() {
        // hiltViewModel scopes the view model to the current navigation destination, and
        // collectAsState recomposes the sheet whenever a new UI state is emitted.
        val viewModel: StatusOverflowBottomSheetViewModel = hiltViewModel()
        val state by viewModel.uiState.collectAsState()

        // Screen shows each group dialog only while its state flag is non-null, so the two dismiss
        // callbacks rely on the view-model reset methods clearing those flags.
        Screen(
            uiState = state,
            onWhyAmISeeingThis = viewModel::showConfirmationDialog,
            onPinStatusIntent = viewModel::handleStatusActionIntent,
            onPinToGroupIntent = viewModel::handleUserActionIntent,
            onMuteConversationIntent = viewModel::setStatusMuted,
            onDeleteGroupStatusAsOwnerIntent = viewModel::handleDeleteGroupStatusAsOwnerIntent,
            onDeleteStatusIntent = viewModel::handleDeleteStatusIntent,
            onNotInterestedInThisItemIntent = viewModel::handleNotInterestedInThisItemIntent,
            onBlockUserIntent = viewModel::handleAccountIntent,
            onDismiss = viewModel::dismissSheet,
            onMuteGroupIntent = viewModel::showGroupDialog,
            onBanUser = viewModel::handleBanGroupMemberIntent,
            onFollowUserIntent = viewModel::handleFollowUserIntent,
            onMuteUserIntent = viewModel::handleUserRelationship,
            onDismissShowSubscribeToMutedGroupDialog = viewModel::resetSheetState,
            onDismissShowMuteSubscribedGroupDialog = viewModel::resetSheetFlags,
        )
    }

    @Composable
    fun Screen(
        uiState: StatusOverflowBottomSheetUiState,
        onWhyAmISeeingThis: () -> Unit,
        onPinStatusIntent: (TruthIntent.Pin) -> Unit,
        onPinToGroupIntent: (TruthIntent.PinToGroup) -> Unit,
        onMuteConversationIntent: (String, Boolean) -> Unit,
        onDeleteGroupStatusAsOwnerIntent: (String, String) -> Unit,
        onDeleteStatusIntent: (statusId: String) -> Unit,
        onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit,
        onBlockUserIntent: (accountId: String, acct: String) -> Unit,
        onDismiss: () -> Unit,
        onMuteGroupIntent: (String, String, Boolean) -> Unit,
        onBanUser: (groupId: String, accountIds: List<String>, acct: String) -> Unit,
        onFollowUserIntent: (String) -> Unit,
        onMuteUserIntent: (UserRelationship, String) -> Unit,
        onDismissShowSubscribeToMutedGroupDialog: () -> Unit,
        onDismissShowMuteSubscribedGroupDialog: () -> Unit,
    ) {
        // The controller can be null, hence the safe call in the effect below.
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        // Account picked for a group ban; the confirmation dialog shows while both are set
        var groupAccountId by rememberSaveable { mutableStateOf<String?>(null) }
        // rememberSaveable keeps a pending ban confirmation across configuration changes; the
        // menu's ban item sets both values to open the dialog and the dialog's cancel clears both.
        var groupAcct by rememberSaveable { mutableStateOf<String?>(null) }

        // Hide the keyboard if open when the sheet is displayed
        LaunchedEffect(key1 = softwareKeyboardController) {
            // Keyed on the controller, so the hide runs once when the sheet enters composition and
            // again only if a different controller instance is provided.
            softwareKeyboardController?.hide()
        }

        // Any non-null flag shows the dialog. Confirming first dismisses through the reset
        // callback and then mutes the state's group with true, using an empty name when there is
        // no display name; with a null groupId only the dismiss happens.
        uiState.showSubscribeToMutedGroupDialog?.let {
            TruthDialog.SubscribeToMutedGroupDialog(
                dismissDialog = onDismissShowSubscribeToMutedGroupDialog,
                subscribeToGroup = {
                    onDismissShowSubscribeToMutedGroupDialog()
                    uiState.groupId?.let { groupId ->
                        onMuteGroupIntent(groupId, uiState.groupDisplayName ?: "", true)
                    }
                },
            )
        }

        // Here the flag itself carries the group id, so the mute does not depend on
        // uiState.groupId; the mute request is sent before the flag is reset.
        uiState.showMuteSubscribedGroupDialog?.let { groupId ->
            MuteSubscribedGroupDialog(
                dismissDialog = onDismissShowMuteSubscribedGroupDialog,
                muteGroup = {
                    onMuteGroupIntent(groupId, uiState.groupDisplayName ?: "", true)
                    onDismissShowMuteSubscribedGroupDialog()
                },
            )
        }

        // Confirming bans the one stored account in the state's group and closes the whole sheet
        // through onDismiss; with a null groupId the confirm button does nothing. Cancel clears
        // only the local pair, which hides the dialog.
        if (groupAccountId != null && groupAcct != null) {
            BanConfirmDialog(
                message = String.format(
                    stringResource(R.string.status_overflow_banned_label),
                    formatAcct(groupAcct!!),
                ),
                onConfirm = {
                    uiState.groupId?.let { groupId ->
                        onBanUser(groupId, listOf(groupAccountId!!), groupAcct!!)
                        onDismiss()
                    }
                },
                onDismiss = {
                    groupAccountId = null
                    groupAcct = null
                },
            )
        }

        // The wrappers below read uiState when they run and fill in the status and group ids, so
        // the content layer only needs zero-argument callbacks. The menu's ban item does not ban:
        // it stores the account and acct (the group id argument is dropped) so that the
        // confirmation dialog above opens.
        StatusOverflowContent(
            modifier = Modifier,
            onWhyAmISeeingThis = onWhyAmISeeingThis,
            statusId = uiState.statusId,
            statusAcct = uiState.statusAcct,
            statusAccountId = uiState.statusAccountId,
            groupDisplayName = uiState.groupDisplayName,
            groupId = uiState.groupId,
            groupOwnerId = uiState.groupOwnerId,
            isPinned = uiState.isPinned,
            isMuted = uiState.isMuted,
            isCurrentUser = uiState.isCurrentUser,
            statusType = uiState.statusType,
            isEditable = uiState.editable,
            isRetruthedPrediction = uiState.isRetruthedPrediction,
            userRelationship = uiState.userRelationship,
            groupRelationship = uiState.groupRelationship,
            statusToReport = uiState.statusToReport,
            groupRole = uiState.groupRelationship?.role?.name,
            sourceAnalyticsScreenName = uiState.sourceAnalyticsScreenName,
            createdAtEpochMillis = uiState.createdAtEpochMillis,
            onPinStatusIntent = {
                onPinStatusIntent(TruthIntent.Pin(uiState.statusId, uiState.isPinned))
            },
            onPinToGroupIntent = {
                uiState.groupId?.let { groupId ->
                    onPinToGroupIntent(TruthIntent.PinToGroup(uiState.statusId, groupId, uiState.isPinned))
                }
            },
            onMuteConversationIntent = {
                onMuteConversationIntent(uiState.statusId, uiState.isMuted)
            },
            onDeleteGroupStatusAsOwnerIntent = {
                uiState.groupId?.let { groupId ->
                    onDeleteGroupStatusAsOwnerIntent(groupId, uiState.statusId)
                }
            },
            onDeleteStatusIntent = {
                onDeleteStatusIntent(uiState.statusId)
            },
            onNotInterestedInThisItemIntent = {
                val source = if (uiState.groupId != null) NotInterestedSourceGroup else NotInterestedSourceFeed
                onNotInterestedInThisItemIntent(
                    TruthIntent.NotInterestedInThisItem(
                        uiState.statusId,
                        source,
                        false,
                        uiState.groupId,
                        uiState.statusAccountId,
                    )
                )
            },
            onBlockUserIntent = {
                onBlockUserIntent(uiState.statusAccountId, uiState.statusAcct)
            },
            onMuteGroupIntent = {
                if (uiState.groupId != null && uiState.groupDisplayName != null) {
                    // This direct menu path passes false and fires only when both groupId and
                    // groupDisplayName are set, whereas both dialog confirmations pass true.
                    onMuteGroupIntent(uiState.groupId, uiState.groupDisplayName, false)
                }
            },
            onBanUser = { _, accountId, acct ->
                groupAccountId = accountId
                groupAcct = acct
            },
            onFollowUserIntent = onFollowUserIntent,
            onMuteUserIntent = onMuteUserIntent,
            onDismiss = onDismiss,
            showPinOption = uiState.showPinOption,
            showPinToGroupOption = uiState.showPinToGroupOption,
            saveImageUri = uiState.saveImageUri,
        )
    }

    /**
     * Turns the flat status fields and callbacks into the rendered list of sheet items; the item
     * objects themselves come from StatusActionsMenu.
     */
    @Composable
    fun StatusOverflowContent(
        modifier: Modifier = Modifier,
        onWhyAmISeeingThis: () -> Unit,
        statusId: String,
        statusAcct: String,
        statusAccountId: String,
        groupDisplayName: String?,
        groupId: String?,
        groupOwnerId: String?,
        isPinned: Boolean,
        isMuted: Boolean,
        isCurrentUser: Boolean,
        statusType: FeedItemType,
        isEditable: Boolean,
        isRetruthedPrediction: Boolean = true,
        userRelationship: UserRelationship?,
        groupRelationship: GroupRelationship?,
        statusToReport: ReportTarget.StatusToReport,
        groupRole: String?,
        sourceAnalyticsScreenName: String,
        createdAtEpochMillis: Long,
        onPinStatusIntent: () -> Unit,
        onPinToGroupIntent: () -> Unit,
        onMuteConversationIntent: () -> Unit,
        onDeleteGroupStatusAsOwnerIntent: () -> Unit,
        onDeleteStatusIntent: () -> Unit,
        onNotInterestedInThisItemIntent: () -> Unit,
        onBlockUserIntent: () -> Unit,
        onMuteGroupIntent: () -> Unit,
        onBanUser: (String, String, String) -> Unit,
        onFollowUserIntent: (String) -> Unit,
        onMuteUserIntent: (UserRelationship, String) -> Unit,
        onDismiss: () -> Unit,
        showPinOption: Boolean = false,
        showPinToGroupOption: Boolean = false,
        saveImageUri: String? = null,
    ) {
        // These composition locals are read outside remember, so the built menu keeps the values
        // that were current when it was last rebuilt.
        val context = LocalContext.current
        val messageHandler = LocalNavHandler.current
        val reportNavigator = LocalDataToReportRepository.current
        val colors = MaterialTheme.colors
        val editWindowMinutes = LocalAppInstanceManager.current.getStatusEditWindowSeconds()
        val analyticsTracker = LocalAnalyticsTracker.current
        val currentUser = LocalCurrentUser.current
        // The save-image action (null without an image) and the edit action close the sheet
        // when they are done.
        val shareHandler = saveImageCallback(saveImageUri, onDismiss)
        // Its identity stays stable across recompositions because editStatus returns a remembered
        // lambda, so using it as a remember key below does not force a rebuild each time.
        val groupRoleAction = editStatus()

        // Only the listed keys rebuild the menu. A change in any other parameter, such as groupId,
        // isEditable, showPinOption, createdAtEpochMillis or most callbacks, leaves the earlier
        // items and the values they captured in place.
        val overflowListItems = remember(
            statusId,
            isMuted,
            isPinned,
            userRelationship,
            groupRelationship,
            colors,
            statusToReport,
            statusType,
            groupRoleAction,
            onBanUser,
            shareHandler,
            showPinToGroupOption,
            isCurrentUser,
        ) {
            // The arguments are positional, so their order must match StatusActionsMenu's
            // constructor exactly; the analytics lambda forwards each event to the tracker read
            // from the composition.
            val itemsContext = StatusActionsMenu(
                context,
                colors,
                messageHandler,
                statusId,
                statusAcct,
                statusAccountId,
                groupDisplayName,
                groupId,
                groupOwnerId,
                isPinned,
                isMuted,
                statusToReport,
                userRelationship,
                groupRelationship,
                currentUser,
                isEditable,
                createdAtEpochMillis,
                editWindowMinutes,
                sourceAnalyticsScreenName,
                reportNavigator,
                onWhyAmISeeingThis,
                onMuteGroupIntent,
                onBanUser,
                onPinStatusIntent,
                onPinToGroupIntent,
                onMuteConversationIntent,
                onDeleteGroupStatusAsOwnerIntent,
                onDeleteStatusIntent,
                onNotInterestedInThisItemIntent,
                onBlockUserIntent,
                onFollowUserIntent,
                onMuteUserIntent,
                { analyticsEvent -> analyticsTracker.track(analyticsEvent) },
                onDismiss,
                shareHandler,
                groupRoleAction,
                showPinOption,
                showPinToGroupOption,
            )
            // The first matching branch wins: showPinToGroupOption beats the recommended check,
            // which beats ownership. For example, the user's own recommended truth without the
            // pin-to-group flag gets the recommended list. Null items are then dropped and equal
            // items kept only once.
            buildList<app.compose.content.BottomSheetItemMeta?> {
                when {
                    showPinToGroupOption -> addPinToGroupItems(itemsContext, isCurrentUser)
                    statusType == FeedItemType.RecommendedTruth -> addRecommendedTruthItems(itemsContext)
                    isCurrentUser -> addOwnStatusItems(itemsContext)
                    else -> addOtherStatusItems(itemsContext)
                }
            }.filterNotNull().distinct()
        }

        // Items render in list order, so the order of the add calls in the builders is the
        // on-screen order.
        BottomSheetItemLayout(modifier = modifier, onDismiss = onDismiss) {
            overflowListItems.forEach { BottomSheetItem(it) }
        }
    }
}

/**
 * Registers the status overflow bottom sheet destination.
 */
fun NavGraphBuilder.addOverflowSection() {
    // Binds StatusOverflowRoute to the content object exposed by
    // StatusOverflowBottomSheetComposables.
    addComposable(
        StatusOverflowRoute,
        content = StatusOverflowBottomSheetComposables.composable
    )
}

/**
 * Returns a callback that asks the status repository to edit the given status for the current user.
 * The callback receives the resulting status id, or null when there is no current user or the request fails.
 * Calls made while a request is running are ignored.
 */
@Composable
private fun editStatus(): (String, (String?) -> Unit) -> Unit {
    val coroutineScope = rememberCoroutineScope()
    val statusRepository = LocalEditStatusUsecase.current
    val userId = LocalCurrentUser.current?.userId
    // The lambda below is remembered once, so it reads the user, use case and scope through these
    // updated states instead of keeping the first composition's values.
    val userIdState = rememberUpdatedState(userId)
    val statusRepositoryState = rememberUpdatedState(statusRepository)
    val coroutineScopeState = rememberUpdatedState(coroutineScope)
    // While true, further calls return at once without ever invoking their callback.
    val editInProgress = remember { mutableStateOf(false) }

    return remember {
        { statusId: String, callback: (String?) -> Unit ->
            if (!editInProgress.value) {
                // Set before anything else, so a second tap made before the coroutine starts is
                // already ignored.
                editInProgress.value = true
                // With no signed-in user the callback receives null immediately and the guard is
                // released, without launching anything.
                userIdState.value?.let { id ->
                    coroutineScopeState.value.launch {
                        // A non-failure result passes on its StatusPlaceholder's id. A
                        // failure result reaches the callback as null.
                        statusRepositoryState.value(id, statusId).also { result ->
                            if (result.isSuccess) {
                                callback(result.getOrNull()?.id)
                            }
                            result.failureOf()?.also {
                                callback(null)
                            }
                        }
                        // Cleared only after the callback has run, so a new edit started from
                        // inside the callback is still ignored.
                        editInProgress.value = false
                    }
                } ?: run {
                    callback(null)
                    editInProgress.value = false
                }
            }
        }
    }
}

/**
 * Loads the image at [imageUrl], saves its bitmap to the device and notifies the media scanner.
 */
private fun saveImage(
    coroutineScope: CoroutineScope,
    sheetState: MutableState<Boolean>,
    context: Context,
    imageUrl: String,
    onSaveImageClick: () -> Unit
) {
    // Clears the pending-permission flag, so a later permission result cannot start a second save
    // for this request.
    sheetState.value = false
    coroutineScope.launch {
        // A fresh loader is built for every save rather than reusing one.
        val imageLoader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context).data(imageUrl).apply {
            // Coil's hardware bitmaps live in GPU memory and cannot be read back; a software
            // bitmap is needed to write the pixels through MediaStore.
            allowHardware(enable = false)
        }.build()

        // Only a successful load that yields a BitmapDrawable goes on. Any other result saves
        // nothing and skips onSaveImageClick, so the sheet stays open.
        val imgResult = imageLoader.execute(request)
        (imgResult as? SuccessResult)?.drawable?.let { it as? BitmapDrawable }?.bitmap?.let { bitmap ->
            val imageUri = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap, null, null
            )?.let(Uri::parse)
            // The scan broadcast is sent only when insertImage returned a uri, but the completion
            // callback runs either way.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            if (imageUri != null) {
                intent.data = imageUri
                context.sendBroadcast(intent)
            }
            onSaveImageClick.invoke()
        }
    }
}

/**
 * Builds the save-image callback and storage permission launcher.
 */
@Composable
private fun saveImageCallback(imageUrl: String?, onSaveImageClick: () -> Unit): (() -> Unit)? {
    // A null url yields no callback, and the permission launcher below is then never registered.
    if (imageUrl == null) {
        return null
    }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // True while a save is waiting on the permission dialog; saveImage resets it when the save
    // actually starts.
    val targetSheetState = remember { mutableStateOf(value = false) }
    // Rebuilt when the url, scope, context or completion callback changes; the stable lambda below
    // reaches the newest copy through saveImageState.
    val saveImageAction = remember(coroutineScope, context, imageUrl, onSaveImageClick) {
        {
            saveImage(
                coroutineScope,
                targetSheetState,
                context,
                imageUrl,
                onSaveImageClick
            )
        }
    }
    // The storage permission is only needed before Android Q; it is checked on every composition
    val permissionReference = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    // The result starts the save only if permission was granted and a request is still pending; a
    // denial leaves the flag set until the next attempt.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted: Boolean ->
            if (granted && targetSheetState.value) {
                saveImageAction()
                targetSheetState.value = false
            }
        },
    )
    val saveImageState = rememberUpdatedState(saveImageAction)
    val permissionLauncherState = rememberUpdatedState(permissionLauncher)
    val permissionRefState = rememberUpdatedState(permissionReference)
    // Remembered once, so the returned lambda keeps the same identity across recompositions, which
    // matters because StatusOverflowContent uses it as a remember key. The latest action, launcher
    // and permission check arrive through the updated states.
    val saveImage = remember {
        {
            if (permissionRefState.value) {
                saveImageState.value.invoke()
            } else {
                // The request is marked as pending before the launch, so the permission result
                // knows it should run the save.
                targetSheetState.value = true
                permissionLauncherState.value.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
    return saveImage
}

/**
 * Populates the menu of one's own truth: edit, pin on the profile (outside groups) or to the group
 * (group owners and admins), mute its conversation and delete it.
 */
private fun MutableList<BottomSheetItemMeta?>.addOwnStatusItems(
    statusBottomSheetItems: StatusActionsMenu
) {
    // The add order is the display order; any null item is dropped later by the caller.
    val itemList = this
    itemList.add(statusBottomSheetItems.editItem)
    // Statuses with no group relationship get profile pin. In a group, only owners and admins get
    // pin-to-group.
    if (statusBottomSheetItems.getGroupRelationship == null) {
        // Example: with no group relationship and isPinOptionShown true the list is edit, pin,
        // mute conversation, view details, save image and delete; a plain group Member gets the
        // same list without any pin item.
        if (statusBottomSheetItems.isPinOptionShown) {
            itemList.add(statusBottomSheetItems.pinItem)
        }
    } else if ((statusBottomSheetItems.getGroupRelationship?.role == GroupRole.Owner || statusBottomSheetItems.getGroupRelationship?.role == GroupRole.Admin) &&
        statusBottomSheetItems.isPinToGroupOptionShown
    ) {
        itemList.add(statusBottomSheetItems.pinToGroupItem)
    }
    itemList.add(statusBottomSheetItems.muteConversationItem)
    itemList.add(statusBottomSheetItems.viewDetailsItem)
    itemList.add(statusBottomSheetItems.saveImageItem)
    itemList.add(statusBottomSheetItems.deleteItem)
}

/**
 * Populates the menu of someone else's truth: follow, mute and block its author, view it, mute its
 * conversation, report it; in a group, its group, and the moderation actions for its admins.
 */
private fun MutableList<BottomSheetItemMeta?>.addOtherStatusItems(
    statusBottomSheetItems: StatusActionsMenu
) {
    val itemList = this
    // Example: a status outside any group yields follow, mute user, view details, mute
    // conversation, block, message, save image and report. A group admin additionally gets the
    // group, its mute, delete and ban before save image.
    itemList.add(statusBottomSheetItems.followItem)
    itemList.add(statusBottomSheetItems.muteUserItem)
    itemList.add(statusBottomSheetItems.viewDetailsItem)
    itemList.add(statusBottomSheetItems.muteConversationItem)
    itemList.add(statusBottomSheetItems.blockUserItem)
    itemList.add(statusBottomSheetItems.messageItem)
    // Group statuses add the group, its mute, and for its admins delete and ban.
    if (statusBottomSheetItems.hasGroup) {
        itemList.add(statusBottomSheetItems.groupItem)
        itemList.add(statusBottomSheetItems.muteGroupItem)
        // isGroupAdmin is checked only inside hasGroup, so delete and ban never appear for a
        // status outside a group in this list.
        if (statusBottomSheetItems.isGroupAdmin) {
            itemList.add(statusBottomSheetItems.deleteItem)
            itemList.add(statusBottomSheetItems.banUserItem)
        }
    }
    itemList.add(statusBottomSheetItems.saveImageItem)
    itemList.add(statusBottomSheetItems.reportItem)
}

/**
 * Populates a recommended truth's menu: not interested, the author's follow, mute and block, report,
 * and why it is shown.
 */
private fun MutableList<BottomSheetItemMeta?>.addRecommendedTruthItems(
    statusBottomSheetItems: StatusActionsMenu
) {
    val itemList = this
    // Unlike the other-status list, this one has no view-details, mute-conversation or message
    // entries.
    itemList.add(statusBottomSheetItems.notInterestedItem)
    itemList.add(statusBottomSheetItems.followItem)
    itemList.add(statusBottomSheetItems.muteUserItem)
    itemList.add(statusBottomSheetItems.blockUserItem)
    itemList.add(statusBottomSheetItems.saveImageItem)
    itemList.add(statusBottomSheetItems.reportItem)
    itemList.add(statusBottomSheetItems.whyAmISeeingThisItem)
}

/**
 * Populates status-specific group and moderation actions (the group's owners and admins).
 */
private fun MutableList<BottomSheetItemMeta?>.addPinToGroupItems(
    statusBottomSheetItems: StatusActionsMenu,
    isCurrentUser: Boolean
) {
    val itemList = this
    // Edit is offered in this path only for the user's own status.
    if (isCurrentUser) {
        itemList.add(statusBottomSheetItems.editItem)
    }
    if (statusBottomSheetItems.isPinToGroupOptionShown) {
        itemList.add(statusBottomSheetItems.pinToGroupItem)
    }
    // Relationship, mute and block appear only when the account is not the current user.
    if (!isCurrentUser) {
        itemList.add(statusBottomSheetItems.followItem)
        // Mute and block are added only when StatusActionsMenu provides them.
        statusBottomSheetItems.muteUserItem?.let { item -> itemList.add(item) }
        statusBottomSheetItems.blockUserItem?.let { item -> itemList.add(item) }
    }
    itemList.add(statusBottomSheetItems.groupItem)
    // Group admins acting on a status of someone other than the group owner
    val isGroupModeration = statusBottomSheetItems.getGroupId != null && statusBottomSheetItems.isGroupAdmin && statusBottomSheetItems.getAccountId != statusBottomSheetItems.getGroupOwnerId
    // Moderation shows the ban, and adds report below.
    itemList.add(statusBottomSheetItems.muteConversationItem)
    // Delete is added unconditionally here, while ban and report need isGroupModeration and a
    // status by someone else. Example: an admin viewing a member's post gets both, but viewing the
    // owner's post, or one with no group id, gets neither.
    itemList.add(statusBottomSheetItems.deleteItem)
    if (isGroupModeration && !isCurrentUser) {
        itemList.add(statusBottomSheetItems.banUserItem)
    }
    itemList.add(statusBottomSheetItems.saveImageItem)
    if (isGroupModeration && !isCurrentUser) {
        itemList.add(statusBottomSheetItems.reportItem)
    }
}

/** Asks before muting a group one belongs to; confirming mutes it, then closes the dialog. */
@Composable
private fun MuteSubscribedGroupDialog(dismissDialog: () -> Unit, muteGroup: () -> Unit) {
    // dismissDialog serves both as the dialog's dismiss handler and as the cancel button's action.
    TruthAlertDialog(
        dismissDialog = dismissDialog,
        title = R.string.status_overflow_mute_subscribed_group_title,
        text = R.string.status_overflow_mute_subscribed_group_desc,
        onConfirm = { TruthDialogContent(R.string.mute) { muteGroup() } },
        onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) },
    )
}

/** Asks before banning the truth's author from the group. */
@Composable
private fun BanConfirmDialog(message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The confirm button reuses the title string as its label; the message is the formatted text
    // that Screen builds.
    TruthAlertDialog(
        dismissDialog = onDismiss,
        title = { Text(stringResource(R.string.status_overflow_ban_user)) },
        text = { Text(message) },
        onConfirm = { TruthDialogContent(R.string.status_overflow_ban_user) { onConfirm() } },
        onDismiss = { TruthDialogContent(R.string.cancel, onDismiss) },
    )
}

private fun formatAcct(acct: String): String = if (acct.startsWith("@")) acct else "@$acct"
