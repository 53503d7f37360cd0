/*
 * Backs the screen that edits an existing group's name, description, avatar and header, starting
 * from the group found in the repository cache by the ID held in saved state. At construction it
 * fills the state from that group, loads the pending member count and listens for photos picked on
 * the picker screens. Edits change the shared state flow, and `updateGroup` sends only the fields
 * that differ from the cached group, then stores the returned group. Any failure goes through
 * `reportFailure` to an info bar. A reselect callback on the app state manager holds back tab
 * switches while changes are unsaved, and `onDismiss` carries out the held switch.
 */
package app.groups.manage2

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.core.text.parseAsHtml
import app.common.base.BaseViewModel
import errorkinds.ErrorKind
import app.data.MediaEvent
import app.data.MediaUpdateService
import app.data.repository.GroupsRepository
import app.errors.toErrorMessage as toInfoBarMessage
import app.extension.parseUriOrNull
import app.group.interactors.ManageGroupInteractors
import app.groups.GroupRelationshipStore
import app.groups.components.GroupMemberArgs
import app.R as GroupStringResourcesR
import app.ui.navigation.PollOption as BottomNavSelection
import app.navigation.routes.SelectAvatarPhotoDestination
import app.navigation.routes.SelectHeaderPhotoDestination
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import appstate.AppStateManager
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupVisibility
import infobar.InfoBarManager
import app.errors.ResId
import app.errors.Str
import app.support2.onFailure
import app.support2.onSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ManageGroupViewModel(
    override val appStateManager: AppStateManager,
    override val groupRelationshipsCache: GroupRelationshipStore,
    private val manageGroupInteractors: ManageGroupInteractors,
    private val groupsRepository: GroupsRepository,
    private val mediaUpdateService: MediaUpdateService,
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel<ManageGroupUiState, ManageGroupViewModelState>() {
    /**
     * Starts from the relationships snapshot present at construction; the first collector in
     * `init` keeps adding later snapshots to it.
     */
    override val stateFlow: MutableStateFlow<ManageGroupViewModelState> =
        MutableStateFlow(
            ManageGroupViewModelState(
                groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            ),
        )
    /**
     * The group is read from the cache once, here, and may be null; every later use checks for
     * that or returns early.
     */
    private val args = GroupMemberArgs(savedStateHandle)
    private val group = groupsRepository.getCachedGroup(args.groupId)
    /**
     * These two URIs are the baseline that `updateGroup` compares the edited images against to
     * decide whether to send them.
     */
    private val avatarUri = group?.avatarStatic?.parseUriOrNull()
    // A group with no header of its own has the server's "missing" header: none to show or remove.
    private val headerUri = group?.validHeaderStatic()?.parseUriOrNull()
    /**
     * Stays NONE until a tab is tapped; `onDismiss` replays whatever value it last held.
     */
    private var bottomNavSelection: BottomNavSelection = BottomNavSelection.NONE

    init {
        launch {
            // Each new snapshot is added with `+` to the relationships already in state, not
            // swapped in for them.
            groupRelationshipsCache.relationshipsFlow.collect { newCache ->
                stateFlow.update {
                    it.copy(
                        groupRelationships = it.groupRelationships + newCache,
                    )
                }
            }
        }

        launch {
            stateFlow.update {
                it.copy(
                    groupDescription = group?.note?.parseAsHtml()?.trim()?.toString() ?: "",
                    groupName = group?.displayName ?: "",
                    hasUnsavedChanges = false,
                    avatarUri = avatarUri,
                    headerUri = headerUri,
                    uiLoadingState = UiLoadingState.SUCCEEDED,
                )
            }
        }
        launch {
            getPendingMemberCount()
        }

        launch {
            // Photos from the picker screens go through the same setters as direct calls, so a
            // picked photo marks the form as unsaved.
            mediaUpdateService.events.collect { mediaEntryUri ->
                when (mediaEntryUri) {
                    is MediaEvent.AddAvatarPhoto -> {
                        onAvatarSelected(mediaEntryUri.compressedUri)
                    }

                    is MediaEvent.AddHeaderPhoto -> {
                        setHeaderImageUri(mediaEntryUri.compressedUri)
                    }
                }
            }
        }
        // Registered at construction, so the unsaved-changes guard is active as soon as the screen
        // has a view model.
        observeBottomNav()
    }

    /**
     * On success, stores the total pending count and marks loading as succeeded; on failure, the
     * failure is reported.
     */
    private suspend fun getPendingMemberCount() {
        val result =
            manageGroupInteractors
                .groupPendingMembers(args.groupId)
        result.onFailure { reportFailure(it) }
        result.onSuccess { pendingMembers ->
            stateFlow.update {
                it.copy(
                    uiLoadingState = UiLoadingState.SUCCEEDED,
                    pendingMembersCount = pendingMembers.totalCount,
                )
            }
        }
    }

    // Marks loading as failed and shows a message for the failure in an info bar.
    private fun reportFailure(failure: ApiFailure) {
        stateFlow.update { it.copy(uiLoadingState = UiLoadingState.FAILED) }
        val displayed = linkedSetOf<ErrorField>()
        val associatedWithDisplayedFields = linkedSetOf<ErrorCode>()
        when (failure) {
            is ApiError.TruthErrors -> {
                // At most one message is shown: the first error that passes the filter. An empty
                // error list shows the default message with nothing passed.
                if (failure.errors.isNotEmpty()) {
                    failure.errors
                        .firstOrNull { error ->
                            error.errorField.let { field ->
                                field !in displayed && error.errorCode !in associatedWithDisplayedFields
                            }
                        }?.let { error ->
                            infoBarManager.showMessageDefault(
                                message = error.toInfoBarMessage(),
                            )
                        }
                } else {
                    infoBarManager.showMessageDefault(null)
                }
            }

            is GenericError -> {
                infoBarManager.showMessageDefault(
                    message = Str(failure.message),
                )
            }

            is FileTooLargeError -> {
                // Integer division by 1024 twice rounds down, e.g. a size of 5,500,000 becomes
                // 5371 and then 5, shown as "5".
                infoBarManager.showMessageDefault(
                    message =
                        ResId(
                            ErrorKind.FileTooLarge,
                            (failure.size / 1024 / 1024).toString(),
                        ),
                )
            }

            is RateLimitError -> {
                infoBarManager.showMessageDefault(
                    message =
                        ResId(
                            ErrorKind.RATE_LIMIT,
                            failure.retryAfter.toString(),
                        ),
                )
            }

            is ExceptionError ->
                infoBarManager.showMessageDefault(
                    message = failure.exception.message?.let { Str(it) },
                )

            else ->
                infoBarManager.showMessageDefault(
                    message = null,
                )
        }
    }

    /**
     * The chosen photo comes back later as a media event, which the collector in `init` handles.
     */
    fun onAvatarPickerClick() {
        navHandler.navigate(SelectAvatarPhotoDestination.SelectAvatarPhotoRoute)
    }

    fun onBannerPickerClick() {
        navHandler.navigate(SelectHeaderPhotoDestination.SelectHeaderPhotoRoute)
    }

    /**
     * The unsaved flag set here is recomputed at once by `updateValidity`, so its final value
     * depends on both the name and the description being valid.
     */
    fun setDescription(description: String) {
        stateFlow.update {
            it.copy(
                groupDescription = description,
                hasUnsavedChanges = description.isNotEmpty(),
            )
        }
        updateValidity()
    }

    fun setName(name: String) {
        stateFlow.update {
            it.copy(groupName = name, hasUnsavedChanges = name.isNotEmpty())
        }
        updateValidity()
    }

    /**
     * No size or type check happens here; any URI is accepted and marks the form as unsaved.
     */
    fun onAvatarSelected(mediaEntryUri: Uri) {
        stateFlow.update { it.copy(hasUnsavedChanges = true, avatarUri = mediaEntryUri) }
    }

    fun setHeaderImageUri(mediaEntryUri: Uri) {
        stateFlow.update {
            it.copy(
                hasUnsavedChanges = true,
                headerUri = mediaEntryUri,
            )
        }
    }

    fun updateGroup() {
        // Without an ID or a cached group there is no baseline to compare against, so nothing is
        // sent.
        if (args.groupId.isEmpty() || group == null) return
        val newNote = stateFlow.value.groupDescription.trim()
        val tags =
            group.tags.mapNotNull {
                it.name.replace("#", "")?.trim()?.takeIf { trimmedName ->
                    trimmedName.isNotEmpty()
                }
            }

        launch {
            val source = group
            // Only send the note and tags when they differ from what the group already has.
            val updateNote = newNote.trim() != source?.source?.note && newNote.length > 0
            // The cleaned list is compared against the stored names as they are, e.g. stored
            // ["#a"] becomes ["a"], which differs, so the tags are sent.
            val updateTags = tags != group.tags.map { it.name }
            val partialGroup =
                manageGroupInteractors
                    .updateGroup(
                        args.groupId,
                        // A changed name is sent; an unchanged one is left as it is.
                        name = stateFlow.value.groupName.trim().takeIf { it != group.displayName },
                        note = if (updateNote) newNote else null,
                        acceptsPending =
                            when (group.groupVisibility) {
                                // Pending requests are accepted only for these two visibilities;
                                // every other visibility sends false.
                                GroupVisibility.EveryoneApprovalRequired, GroupVisibility.MembersOnly -> true
                                else -> false
                            },
                        // Only a picked (or removed) image is sent; the group's own stays as it is.
                        avatar = stateFlow.value.avatarUri.takeIf { it != avatarUri },
                        header = stateFlow.value.headerUri.takeIf { it != headerUri },
                        tags = if (updateTags) tags else null,
                    )
            // On success, the returned group replaces the cached one and a confirmation is queued.
            // The baseline image URIs set at construction are not updated.
            partialGroup
                .onFailure { reportFailure(it) }
                .onSuccess { group ->
                    stateFlow.update {
                        it.copy(
                            hasUnsavedChanges = false,
                            uiLoadingState = UiLoadingState.SUCCEEDED,
                        )
                    }
                    groupsRepository.putGroup(group)
                    infoBarManager.enqueueInfoBar(GroupStringResourcesR.string.group_updated)
                }
        }
    }

    /**
     * Invalid when empty or longer than the maximum held in state, e.g. with a maximum of 50, a
     * 51-character name is invalid.
     */
    private fun isNameInvalid(state: ManageGroupViewModelState) =
        state.groupName.isEmpty() ||
            state.groupName.length > state.groupNameMaxLength

    private fun isDescriptionInvalid(state: ManageGroupViewModelState) =
        state.groupDescription.isEmpty() ||
            state.groupDescription.length > state.groupDescriptionMaxLength

    // Changes can only be saved while both the name and the description are valid.
    private fun updateValidity() {
        // The error flags and the unsaved flag are set in one update, so the screen never sees
        // them out of step.
        stateFlow.update {
            val isDescriptionInvalid = isDescriptionInvalid(it)
            val isNameInvalid = isNameInvalid(it)

            it.copy(
                hasUnsavedChanges = !isDescriptionInvalid && !isNameInvalid,
                isGroupNameError = isNameInvalid,
                isGroupDescriptionError = isDescriptionInvalid,
            )
        }
    }

    // Asks for confirmation before switching tabs while there are unsaved changes.
    fun observeBottomNav() {
        // Any confirmation request left from before is cleared when the callback is registered.
        stateFlow.update { it.copy(exitScreenRequested = false) }
        appStateManager.setReselectCallback {
            // The tapped tab is remembered first, so a later `onDismiss` can switch to it after
            // the user confirms.
            bottomNavSelection = it
            val state = stateFlow.value
            // With unsaved changes, a tab tap only raises a confirmation request. Without changes,
            // it switches tabs.
            if (state.hasUnsavedChanges) {
                stateFlow.update { it.copy(exitScreenRequested = true) }
            } else {
                // Cleared first, so the selection below reaches the bottom navigation instead of
                // this callback again.
                appStateManager.setReselectCallback(null)
                appStateManager.onItemSelected(bottomNavSelection)
            }
        }
    }

    /**
     * Called when the user confirms leaving. It clears the request and switches to the remembered
     * tab, even though the changes stay unsaved.
     */
    fun onDismiss() {
        stateFlow.update { it.copy(exitScreenRequested = false) }
        appStateManager.onItemSelected(bottomNavSelection)
    }
}
