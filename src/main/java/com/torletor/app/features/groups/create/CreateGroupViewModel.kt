/*
 * Keeps the create-group form in a StateFlow whose length limits come from the app instance
 * manager. The name and description setters mark a field as edited, store its text and recompute
 * the validity flags. Each name edit is also trimmed into a debounced flow, so the server name
 * check runs only after typing pauses. createGroup sends the trimmed fields and chosen images
 * through the interactor, then navigates on.
 */
package com.torletor.app.features.groups.create

import android.net.Uri
import ads.AdImpressionManager
import apicall.ViewModelScope.Companion.launchRequest
import appinstance.AppInstanceManager
import base.BaseViewModel
import com.torletor.app.core.common.error.ErrorCode
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.GroupVisibility
import errors.ApiErrorMapper
import errors.GroupNameValidator
import groupcreation.CreateGroupAction
import groupcreation.CreateGroupState
import groups.GroupsApiService
import infobar.InfoBarManager
import interactors.CreateGroupInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.ImageProcessor
import media.UriAccessor
import navigation.NavHandler
import requests.CreateGroupRequest
import routes.Routes
import rumble.RumbleApiService
import app.actions.EngagementActions as BaseTimelineInteractors
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import video.VideoManager

class CreateGroupViewModel(
    override val navHandler: NavHandler,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    private val createGroupInteractors: CreateGroupInteractors,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    videoManager: VideoManager,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    appInstanceManager: AppInstanceManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
) : BaseViewModel<CreateGroupAction, CreateGroupState>(
    statusApiService = statusApiService,
    rumbleApiService = rumbleApiService,
    groupsApiService = groupsApiService,
    videoManager = videoManager,
    infoBarManager = infoBarManager,
    statusUpdateService = statusUpdateService,
    groupsUpdateService = groupsUpdateService,
    adImpressionManager = adImpressionManager,
    baseTimelineInteractors = baseTimelineInteractors,
) {
    /**
     * The state starts with server-provided length limits, which every later validity check reads.
     */
    override val state: MutableStateFlow<CreateGroupState> =
        MutableStateFlow(
            CreateGroupState(
                nameMaxLength = appInstanceManager.maxGroupNameLength,
                descriptionMaxLength = appInstanceManager.maxGroupDescriptionLength,
                uriAccessor = uriAccessor,
                imageProcessor = imageProcessor,
            ),
        )

    /**
     * Stops an empty name from being flagged invalid before the user has typed. Nothing here
     * resets it.
     */
    private var nameEdited = false
    /**
     * Same purpose as nameEdited, for the description.
     */
    private var descriptionEdited = false
    /**
     * Holds the trimmed name. A StateFlow skips equal values, so typing "abc" then "abc " triggers
     * only one check.
     */
    private val groupNameFlow = MutableStateFlow("")

    init {
        // Check the name with the server once typing pauses
        launch {
            // debounce(500) restarts its wait on each new value, so only a name left unchanged for
            // 500 ms reaches validateGroupName.
            groupNameFlow
                .debounce(500)
                .collectLatest { name ->
                    validateGroupName(name)
                }
        }
    }

    /**
     * Recomputes every flag from the current state. With nameMaxLength 50, a 51-character name
     * sets nameInvalid and clears canSubmit. A name of only spaces is not empty, so it is not
     * flagged, but isNotBlank still blocks submitting it. Submitting also requires a non-empty
     * description and no create or upload in progress.
     */
    private fun updateValidation() {
        state.update {
            with(it) {
                it.copy(
                    nameInvalid =
                        (groupName.isEmpty() && nameEdited) ||
                            groupName.length > nameMaxLength ||
                            nameError != null,
                    descriptionInvalid = description.length > descriptionMaxLength || (description.isEmpty() && descriptionEdited),
                    canSubmit = !isCreating && !isUploading && groupName.isNotBlank() && groupName.length <= nameMaxLength &&
                        nameError == null && description.isNotEmpty() && description.length <= descriptionMaxLength,

                )
            }
        }
    }

    private fun validateGroupName(name: String) {
        if (GroupNameValidator.validate(name) != null) {
            // Lets onFinished tell whether onError ran, so only an error-free check clears
            // nameError.
            var failed = false
            launchRequest {
                onError { err ->
                    failed = true
                    // A taken-name error that carries a message becomes nameError. Without a
                    // message, the info bar is shown with null. Other errors go to
                    // showUnhandledErrors.
                    ApiErrorMapper(err.apiError)
                        .withErrorCode(ErrorCode.ThisGroupNameIsTaken) { message ->
                            if (message != null) {
                                state.update {
                                    it.copy(nameError = message)
                                }
                            } else {
                                infoBarManager.show(null)
                            }
                        }
                        .showUnhandledErrors(infoBarManager)
                    // Needed so nameInvalid and canSubmit pick up the new nameError.
                    updateValidation()
                }
                request {
                    groupsApiService.checkGroupName(name)
                }
                onFinished {
                    if (!failed) {
                        state.update {
                            it.copy(nameError = null)
                        }
                    }
                    updateValidation()
                }
            }
        }
    }

    /**
     * The state keeps the raw text, so length limits apply to the untrimmed name, while the server
     * checks the trimmed one.
     */
    fun setGroupName(name: String) {
        nameEdited = true
        groupNameFlow.value = name.trim()
        state.update {
            it.copy(groupName = name)
        }

        updateValidation()
    }

    fun setDescription(description: String) {
        descriptionEdited = true
        state.update {
            it.copy(description = description)
        }

        updateValidation()
    }

    /**
     * Sends trimmed text, visibility Unknown, accepting members and no tags, along with the avatar
     * and banner URIs.
     */
    fun createGroup() {
        createGroupInteractors.createGroup().execute(
            CreateGroupRequest(
                displayName = state.value.groupName.trim(),
                description = state.value.description.trim(),
                visibility = GroupVisibility.Unknown,
                acceptingMembers = true,
                groupTags = emptyList(),
                updateAvatarUri = state.value.avatarUri,
                updateBannerUri = state.value.bannerUri,
            ),
        )
        // Runs directly after execute is called; nothing here waits for or checks the result.
        navHandler.navigate(Routes.GroupCreated)
    }

    /**
     * Only the first URI is kept. An empty list sets null, which clears the avatar.
     */
    fun setAvatarUri(uris: List<Uri>) {
        state.update {
            it.copy(avatarUri = uris.firstOrNull())
        }
    }

    /**
     * Same rule as the avatar: first URI kept, empty list clears the banner.
     */
    fun setBannerUri(uris: List<Uri>) {
        state.update {
            it.copy(bannerUri = uris.firstOrNull())
        }
    }
}
