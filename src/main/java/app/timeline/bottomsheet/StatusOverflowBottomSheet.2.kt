package app.timeline.bottomsheet

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import app.chat.model.StatusPlaceholder
import app.compose.content.BottomSheetItemMeta
import app.lazy.LocalStatusRepository
import app.media.ExternalLinks
import app.navhost.routes.addComposable
import app.navigation.routes.StatusOverflowRoute
import app.session.ActionKeys
import app.support2.Failure
import app.support2.TruthResult
import app.image.ImageLoader
import coil.request.ImageRequest
import app.request.SuccessResult
import com.torletor.core.data.models.groups.GroupRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Registers the status overflow bottom sheet destination.
 */
fun NavGraphBuilder.addOverflowSection() {
    addComposable(
        StatusOverflowRoute,
        content = {
        }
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
    val statusRepository = LocalStatusRepository.current
    val userId = ActionKeys.localUser.current?.userId
    // These are read inside the remembered lambda, so it sees the latest user, repository and
    // scope without being rebuilt.
    val userIdState = rememberUpdatedState(userId)
    val statusRepositoryState = rememberUpdatedState(statusRepository)
    val coroutineScopeState = rememberUpdatedState(coroutineScope)
    // Blocks a second edit while one is running. Every path below clears it: after the request
    // finishes, or right away when there is no user.
    val editInProgress = remember { mutableStateOf(false) }

    return remember {
        { statusId: String, callback: (String?) -> Unit ->
            if (!editInProgress.value) {
                editInProgress.value = true
                userIdState.value?.let { id ->
                    coroutineScopeState.value.launch {
                        // A non-failure result is cast to StatusPlaceholder to get its id. A
                        // failure result reaches the callback as null.
                        statusRepositoryState.value.edit(id, statusId).also { result ->
                            if (result !is Failure) {
                                callback((result as StatusPlaceholder).id)
                            }
                            TruthResult.failureOf(result)?.also {
                                callback(null)
                            }
                        }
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
    // The sheet is dismissed before the image loads, so it closes even if loading fails.
    sheetState.value = false
    coroutineScope.launch {
        val imageLoader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context).data(imageUrl).apply {
            // Hardware bitmaps keep their pixels in GPU memory. Disabling them gives a software
            // bitmap that can be written to storage.
            allowHardware(enable = false)
        }.build()

        val imgResult = imageLoader.execute(request)
        (imgResult as? SuccessResult)?.drawable?.let { it as? BitmapDrawable }?.bitmap?.let { bitmap ->
            val imageUri = ExternalLinks.insertBitmap(
                context,
                bitmap
            )
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            // The scan broadcast is sent only when the insert returned a uri.
            if (imageUri != null) {
                intent.data = imageUri
                context.sendBroadcast(intent)
            }
            // Called only when a bitmap was loaded, whether or not a uri came back.
            onSaveImageClick.invoke()
        }
    }
}

/**
 * Builds the save-image callback and storage permission launcher.
 */
@Composable
private fun saveImageCallback(imageUrl: String?, onSaveImageClick: () -> Unit): (() -> Unit)? {
    // With no image url, no save action is offered.
    if (imageUrl == null) {
        return null
    }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val targetSheetState = remember { mutableStateOf(value = false) }
    // The action is rebuilt whenever the scope, context, url or click handler changes.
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
    // The storage permission is always treated as granted here
    val permissionReference = remember { true }
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted: Boolean ->
            if (granted && targetSheetState.value) {
                saveImageAction()
                targetSheetState.value = false
            }
        },
    )
    // These let the stable lambda below call the newest action, launcher and permission flag.
    val saveImageState = rememberUpdatedState(saveImageAction)
    val permissionLauncherState = rememberUpdatedState(permissionLauncher)
    val permissionRefState = rememberUpdatedState(permissionReference)
    val saveImage = remember {
        {
            if (permissionRefState.value) {
                saveImageState.value.invoke()
            } else {
                // Marks the save as pending so the permission result knows to continue it.
                targetSheetState.value = true
                permissionLauncherState.value.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
    return saveImage
}

/**
 * Populates the owner menu actions.
 */
private fun addOwnerItems(
    itemList: MutableList<BottomSheetItemMeta>,
    statusBottomSheetItems: StatusActionsMenu
) {
    statusBottomSheetItems.shareItem?.let { item -> itemList.add(item) }
    statusBottomSheetItems.editItem?.let { item -> itemList.add(item) }
    // Statuses with no group relationship get profile pin and copy link. In a group, only owners
    // and admins get pin-to-group.
    if (statusBottomSheetItems.getGroupRelationship == null) {
        if (statusBottomSheetItems.isPinOptionShown) {
            itemList.add(statusBottomSheetItems.pinItem)
        }
        itemList.add(statusBottomSheetItems.copyLinkItem)
    } else if ((statusBottomSheetItems.getGroupRelationship?.role == GroupRole.Owner || statusBottomSheetItems.getGroupRelationship?.role == GroupRole.Admin) &&
        statusBottomSheetItems.isPinToGroupOptionShown
    ) {
        itemList.add(statusBottomSheetItems.pinToGroupItem)
    }
    statusBottomSheetItems.ownerItem?.let { item -> itemList.add(item) }
    // Report and help always close the owner menu.
    itemList.add(statusBottomSheetItems.reportItem)
    itemList.add(statusBottomSheetItems.helpOutlineItem)
}

/**
 * Populates the default menu actions.
 */
private fun addDefaultItems(
    itemList: MutableList<BottomSheetItemMeta>,
    statusBottomSheetItems: StatusActionsMenu
) {
    itemList.add(statusBottomSheetItems.followItem)
    itemList.add(statusBottomSheetItems.muteUserItem)
    // Group statuses get delete and owner actions. Others get view, mute and block.
    if (statusBottomSheetItems.hasGroup) {
        itemList.add(statusBottomSheetItems.deleteItem)
        itemList.add(statusBottomSheetItems.ownerItem)
    } else {
        itemList.add(statusBottomSheetItems.viewItem)
        itemList.add(statusBottomSheetItems.muteItem)
        itemList.add(statusBottomSheetItems.blockItem)
    }
    itemList.add(statusBottomSheetItems.saveImageItem)
    itemList.add(statusBottomSheetItems.helpOutlineItem)
}

/**
 * Populates status-specific group and moderation actions.
 */
private fun addStatusItems(
    itemList: MutableList<BottomSheetItemMeta>,
    statusBottomSheetItems: StatusActionsMenu
) {
    statusBottomSheetItems.editItem?.let { itemList.add(it) }
    if (statusBottomSheetItems.isPinToGroupOptionShown) {
        itemList.add(statusBottomSheetItems.pinToGroupItem)
    }
    itemList.add(statusBottomSheetItems.copyLinkItem)
    if (statusBottomSheetItems.hasGroup.not()) {
        itemList.add(statusBottomSheetItems.relationshipItem)
    }
    itemList.add(statusBottomSheetItems.groupInfoItem)
    // Group admins acting on a status of someone other than the group owner
    val isGroupModeration = statusBottomSheetItems.getGroupId != null && statusBottomSheetItems.isGroupAdmin && statusBottomSheetItems.getAccountId != statusBottomSheetItems.getGroupOwnerId
    // Moderation shows the layers action instead of mute and block, and adds report below.
    if (isGroupModeration) {
        itemList.add(statusBottomSheetItems.layersItem)
    } else {
        statusBottomSheetItems.muteItem?.let { item -> itemList.add(item) }
        statusBottomSheetItems.blockItem?.let { item -> itemList.add(item) }
    }
    statusBottomSheetItems.ownerItem?.let { itemList.add(it) }
    itemList.add(statusBottomSheetItems.saveImageItem)
    if (isGroupModeration) {
        itemList.add(statusBottomSheetItems.reportItem)
    }
    itemList.add(statusBottomSheetItems.helpOutlineItem)
}

/**
 * Populates account actions for non-owner users.
 */
private fun addOtherUserItems(
    itemList: MutableList<BottomSheetItemMeta>,
    statusBottomSheetItems: StatusActionsMenu,
    isCurrentUser: Boolean
) {
    itemList.add(statusBottomSheetItems.libraryItem)
    // The library entry is always shown. Relationship, mute and block appear only when the account
    // is not the current user.
    if (!isCurrentUser) {
        itemList.add(statusBottomSheetItems.relationshipItem)
        statusBottomSheetItems.muteItem?.let { item -> itemList.add(item) }
        statusBottomSheetItems.blockItem?.let { item -> itemList.add(item) }
    }
}
