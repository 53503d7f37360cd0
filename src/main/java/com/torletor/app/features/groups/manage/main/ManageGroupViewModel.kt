/*
 * Drives a group-settings edit screen for the group whose id comes from the route. The group is
 * read once from the repository when the view model is built, and its name, description, avatar
 * and cover fill the editable form. Pending member count and relationship updates load in the
 * background. Each edit revalidates the form and changes the canSave flag, which also decides
 * whether a bottom-nav change opens the bottom sheet. updateGroup sends only the fields that
 * differ from the stored group, then saves the returned group back into the repository.
 */
package com.torletor.app.features.groups.manage.main

import base.BaseTimelineViewModel
import video.VideoManager
import repository.GroupsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.torletor.app.common.components.component.basic.UiLoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import ads.AdImpressionManager
import app.actions.EngagementActions as BaseTimelineInteractors
import infobar.InfoBarManager
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import navigation.BottomNavSelection
import kotlinx.coroutines.launch
import routing.RouteArgs
import interactors.ManageGroupInteractors
import utils.ApiErrorMapper
import utils.ErrorMessage
import utils.GroupTextUtils
import utils.TruthGroupCopier
import rumble.RumbleApiService
import appstate.AppStateManager
import managegroup.ManageGroupEvent
import managegroup.ManageGroupUiState
import resources.ErrorStrings
import results.ApiResult
import results.ApiResultCodeError
import results.ApiResultHttpError
import results.ApiResultMessage
import results.ApiResultNetworkError
import results.ApiResultNoConnection
import results.ApiResultOffline
import results.ApiResultRateLimited
import results.ApiResultTimeout
import details.ErrorDetails

class ManageGroupViewModel(
    var appStateManager: AppStateManager,
    override var groupRelationshipsCache: GroupRelationshipsCache,
    private val manageGroupInteractors: ManageGroupInteractors,
    private val groupsRepository: GroupsRepository,
    videoManager: VideoManager,
    savedStateHandle: SavedStateHandle,
    // Passed on to the base view model
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
) : BaseTimelineViewModel<ManageGroupEvent, ManageGroupUiState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors,
) {
    /**
     * Starts from the cache's current relationships so state has them before the collector in init
     * emits.
     */
    override val uiState: MutableStateFlow<ManageGroupUiState> = MutableStateFlow(ManageGroupUiState(groupRelationshipsCache.relationships.value))
    private val routeArgs: RouteArgs = RouteArgs(savedStateHandle)
    /**
     * Read once at construction. It is null when the repository has no group for the route id, and
     * every later use guards against that.
     */
    private val group: TruthGroup? = groupsRepository.getGroup(routeArgs.groupId)

    /**
     * The original avatar and cover URLs, converted to Uri, seed the form and are replaced only by
     * the media pickers.
     */
    private val avatarUri: Uri? = group?.avatarUrl?.let { TruthGroupCopier.toUri(it) }
    private val coverUri: Uri? = group?.coverUrl?.let { TruthGroupCopier.toUri(it) }

    /**
     * The last selection seen by observeBottomNav, kept so resetState and the observer can hand it
     * back to resetBottomNav.
     */
    private var bottomNavSelection: BottomNavSelection = BottomNavSelection.Default

    init {
        launch {
            // Each emission replaces the relationships already in state.
            groupRelationshipsCache.relationships.collect {
                uiState.update { state ->
                    state.copy(relationships = it)
                }
            }
        }

        launch {
            // Fills the form from the loaded group with canSave false, so the initial values count
            // as unchanged. A null group leaves name and description empty.
            uiState.update {
                it.copy(
                    name = group?.name.orEmpty(),
                    description = group?.description?.let { GroupTextUtils.format(it) }.orEmpty(),
                    canSave = false,
                    avatarUri = avatarUri,
                    coverUri = coverUri,
                    loadingState = UiLoadingState.SUCCEEDED,
                )
            }
        }

        launch {
            // Runs in its own coroutine, so a slow or failed count does not hold back the form
            // fields set above.
            getPendingMemberCount()
        }

        observeBottomNav()
    }

    /**
     * Invalid when empty or over the state's limit. For example, with a limit of 10, a length of
     * 11 is invalid and a length of 10 passes.
     */
    private fun isDescriptionInvalid(state: ManageGroupUiState): Boolean {
        return state.description.isEmpty() || state.description.length > state.descriptionMaxLength
    }

    private fun isNameInvalid(state: ManageGroupUiState): Boolean {
        return state.name.isEmpty() || state.name.length > state.nameMaxLength
    }

    /**
     * On failure, state is marked FAILED and the error is turned into one info-bar message. On
     * success, the loading state goes back to SUCCEEDED and the pending count is stored.
     */
    private suspend fun getPendingMemberCount() {
        manageGroupInteractors.pendingMembersUseCase()
            .fetch(routeArgs.groupId)
            .onError { result ->
                uiState.update { it.copy(loadingState = UiLoadingState.FAILED) }
                with(ApiErrorMapper(result)) {
                    when (val error = error) {
                        is ApiError.TruthErrors -> {
                            // An empty error list still shows a message, but with no text (null).
                            if (error.errors.isEmpty()) {
                                infoBarManager.showError(null)
                            } else {
                                // Only the first error that is not ignored is shown
                                error.errors
                                    .firstOrNull { error ->
                                        (error.field !in fieldsToIgnore &&
                                                error.code !in codesToIgnore)
                                    }?.let { infoBarManager.showError(it.toMessage()) }
                            }
                        }
                        is ApiResult.ApiResultFailure -> infoBarManager.showError(error.error.message?.let { ErrorMessage.Text(it) })
                        is ApiResultMessage -> infoBarManager.showError(ErrorMessage.Text(error.message))
                        is ApiResultHttpError -> infoBarManager.showError(ErrorMessage.Resource(ErrorStrings.http_error, ErrorDetails.fromHttp(error)))
                        is ApiResultCodeError -> infoBarManager.showError(ErrorMessage.Resource(ErrorStrings.error_code, error.code.toString()))
                        is ApiResultNoConnection -> infoBarManager.showError(null)
                        is ApiResultNetworkError -> infoBarManager.showError(null)
                        is ApiResultTimeout -> infoBarManager.showError(null)
                        is ApiResultOffline -> infoBarManager.showError(null)
                        is ApiResultRateLimited -> infoBarManager.showError(null)
                        is ApiError.MFAChallengeError -> infoBarManager.showError(null)
                        is ApiError.NewDeviceDetectedError -> infoBarManager.showError(null)
                    }
                }
            }.onValue {
               // Also resets loadingState, so it ends as SUCCEEDED even though init has already
               // set that.
               uiState.update { state -> state.copy(loadingState = UiLoadingState.SUCCEEDED, pendingMemberCount = it.count) }
            }
    }

    /**
     * Hides the sheet first, then registers the observer. With unsaved changes (canSave true), any
     * selection opens the sheet. Otherwise, if the sheet is already open, the stored selection is
     * passed back to resetBottomNav.
     */
    fun observeBottomNav() {
        uiState.update { it.copy(
            showBottomSheet = false,
        ) }
        appStateManager.observe {
            // Stored before the checks so that resetState later passes the most recent selection.
            bottomNavSelection = it
            if (uiState.value.canSave) {
                uiState.update { state ->
                    state.copy(showBottomSheet = true)
                }
            } else if (uiState.value.showBottomSheet) {
                appStateManager.resetBottomNav(bottomNavSelection)
            }
        }
    }

    /**
     * Works from the state inside the update lambda, so name and description are checked as they
     * currently stand. canSave is true only when both fields pass.
     */
    private fun validateForm() {
        uiState.update {
            it.copy(
                isNameInvalidState = isNameInvalid(it),
                isDescriptionInvalidState = isDescriptionInvalid(it),
                canSave = !isNameInvalid(it) && !isDescriptionInvalid(it),
            )
        }
    }

    /**
     * Only the first picked Uri is used. An empty list sets coverUri to null. canSave is set true
     * here without running validateForm.
     */
    fun onCoverSelected(uris: List<Uri>) {
        uiState.update {
            it.copy(
                canSave = true,
                coverUri = uris.firstOrNull(),
            )
        }
    }

    /**
     * Same as the cover picker, but for the avatar: the first Uri or null, with canSave forced to
     * true.
     */
    fun onMediaSelected(uris: List<Uri>) {
        uiState.update {
            it.copy(
                canSave = true,
                avatarUri = uris.firstOrNull(),
            )
        }
    }

    /**
     * validateForm runs right after and recomputes canSave from both fields, so the non-empty
     * check here is replaced by the full validation.
     */
    fun setName(name: String) {
        uiState.update {
            it.copy(
                canSave = name.isNotEmpty(),
                name = name
            )
        }
        validateForm()
    }

    /**
     * As with setName, validateForm overwrites this canSave with the result of checking both name
     * and description.
     */
    fun setDescription(description: String) {
        uiState.update {
            it.copy(
                canSave = description.isNotEmpty(),
                description = description,
            )
        }
        validateForm()
    }

    /**
     * Closes the sheet and gives the last observed selection back to the app state manager.
     */
    fun resetState() {
        uiState.update { 
            it.copy(
                showBottomSheet = false,
            )
        }
        appStateManager.resetBottomNav(bottomNavSelection)
    }

    fun updateGroup() {
        // With no route id or no loaded group, nothing is sent and state is not touched.
        if (routeArgs.groupId.isEmpty() || group == null) return

        // Trimmed before comparing, so " Hello " is compared and sent as "Hello". Whitespace-only
        // text becomes empty and is not sent.
        val description = uiState.value.description.trim()
        // Only sent when it differs from the group's current source text
        val descriptionUpdate = if (description != group.source?.description &&
            description.isNotEmpty()
        ) {
            description
        } else {
            null
        }

        // Built from the group's own tags, not from form state. Each label has every "#" removed
        // and is then trimmed, and labels that end up empty are dropped. For example, "#news "
        // becomes "news".
        val tags = group.tags.mapNotNull {
            it.label
                ?.replace("#", "")
                ?.trim()
                ?.ifEmpty { null }
        }
        // Tags are sent only when the cleaned labels differ from the tag names, in order. Labels
        // ["#news"] with names ["news"] give null.
        val tagsUpdate = if (tags != group.tags.map { it.name }) tags else null

        // The name is sent only when it is non-empty after trimming and differs from the group's
        // name; otherwise null is passed. approvalRequired is true
        // only for EveryoneApprovalRequired and MembersOnly.
        launch {
            // avatarUri and coverUri are always taken from current state, even when they are still
            // the original group URLs.
            manageGroupInteractors.updater().update(
                groupId = routeArgs.groupId,
                name = uiState.value.name.trim().takeIf { it.isNotEmpty() && it != group.name },
                description = descriptionUpdate,
                approvalRequired = group.visibility == GroupVisibility.EveryoneApprovalRequired || group.visibility == GroupVisibility.MembersOnly,
                avatarUri = uiState.value.avatarUri,
                coverUri = uiState.value.coverUri,
                tags = tagsUpdate
            ).onError { result ->
                uiState.update { it.copy(loadingState = UiLoadingState.FAILED) }
                // Same mapping as for the pending-count fetch. If every entry in a non-empty
                // TruthErrors list has an ignored field or code, no message is shown.
                with(ApiErrorMapper(result)) {
                    when (val error = error) {
                        is ApiError.TruthErrors -> {
                            if (error.errors.isEmpty()) {
                                infoBarManager.showError(null)
                            } else {
                                error.errors
                                    .firstOrNull { error -> (error.field !in fieldsToIgnore && error.code !in codesToIgnore) }
                                    ?.let { infoBarManager.showError(it.toMessage()) }
                            }
                        }
                        is ApiResult.ApiResultFailure -> infoBarManager.showError(error.error.message?.let { ErrorMessage.Text(it) })
                        is ApiResultMessage -> infoBarManager.showError(ErrorMessage.Text(error.message))
                        is ApiResultHttpError -> infoBarManager.showError(ErrorMessage.Resource(ErrorStrings.http_error, ErrorDetails.fromHttp(error)))
                        is ApiResultCodeError -> infoBarManager.showError(ErrorMessage.Resource(ErrorStrings.error_code, error.code.toString()))
                        is ApiResultNoConnection -> infoBarManager.showError(null)
                        is ApiResultNetworkError -> infoBarManager.showError(null)
                        is ApiResultTimeout -> infoBarManager.showError(null)
                        is ApiResultOffline -> infoBarManager.showError(null)
                        is ApiResultRateLimited -> infoBarManager.showError(null)
                        is ApiError.MFAChallengeError -> infoBarManager.showError(null)
                        is ApiError.NewDeviceDetectedError -> infoBarManager.showError(null)
                    }
                }
            }.onValue {
                // canSave goes back to false, so later bottom-nav changes no longer open the sheet
                // until the user edits again.
                uiState.update { it.copy(loadingState = UiLoadingState.SUCCEEDED, canSave = false) }

                // The group returned by the update replaces the repository copy. The group field
                // read at construction keeps its old values, so later comparisons in updateGroup
                // still use them.
                groupsRepository.saveGroup(it)
                infoBarManager.showInfo(ErrorStrings.group_details_info_saved)
            }
        }
    }
}
