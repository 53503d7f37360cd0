/*
 * Drives the first step of creating a group. Form values, URIs and error flags live in one
 * StateFlow, and every edit recomputes validity from it. Name edits also feed a debounced flow
 * that sends the trimmed name to the repository. The error handler can set groupNameError, and
 * both result handlers run updateFormValidity again so the server verdict joins the local length
 * checks. Photo choices arrive as MediaUpdateService events after the photo screens are opened.
 * submitGroup caches the trimmed values and moves on to the membership step.
 */
package app.group.create

import android.net.Uri
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.chat.model.NewGroupCacheModel
import app.common.base.BaseViewModel
import app.common.config.AppInstanceManager
import app.data.MediaEvent
import app.data.MediaUpdateService
import errorkinds.ErrorKind
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import app.group.GroupRepository
import app.group.interactors.CreateGroupInteractors
import app.images.ImageProcessor
import app.images.UriAccessor
import app.navhost.NavHandler
import app.navigation.routes.GroupsGraph.GroupCreateGraph.GroupCreateMembership as GroupCreateMembershipDestination
import app.navigation.routes.SelectAvatarPhotoDestination
import app.navigation.routes.SelectHeaderPhotoDestination
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.data.models.groups.GroupVisibility
import dagger.hilt.android.lifecycle.HiltViewModel
import infobar.InfoBarController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CreateGroupViewModel @Inject constructor(
    navHandler: NavHandler,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    private val createGroupInteractors: CreateGroupInteractors,
    private val groupsApiService: GroupRepository,
    private val infoBarManager: InfoBarController,
    private val mediaUpdateService: MediaUpdateService,
    appInstanceManager: AppInstanceManager,
) : BaseViewModel<CreateGroupState, CreateGroupViewModelState>() {

    /**
     * The length limits are read once, at construction, and are then compared on every validity
     * pass.
     */
    val state = MutableStateFlow(
        CreateGroupViewModelState(
            groupNameMaxChars = appInstanceManager.getGroupNameMaxLength(),
            groupDescriptionMaxChars = appInstanceManager.getGroupDescriptionLength(),
            uriAccessor = uriAccessor,
            imageProcessor = imageProcessor
        )
    )
    override val stateFlow: MutableStateFlow<CreateGroupViewModelState> get() = state

    /**
     * Holds the trimmed name apart from the displayed one. A StateFlow drops equal values, so
     * typing "ab " after "ab" sends nothing new and starts no extra server check.
     */
    private val nameState = MutableStateFlow("")
    /**
     * These flags make an empty field an error only after the user has edited it. A fresh form
     * shows no errors, yet submit stays disabled because the note and name are still empty.
     */
    private var descriptionTouched = false
    private var nameTouched = false

    init {
        // Checks the trimmed name with the server once typing has paused
        launch {
            // Only a value left unchanged for 500 ms reaches validateGroupName, so a burst of
            // keystrokes costs one request.
            nameState
                .debounce(500)
                .collectLatest(::validateGroupName)
        }
        launch {
            mediaUpdateService.events.collect { event ->
                when (event) {
                    is MediaEvent.AddAvatarPhoto -> onAvatarChanged(event.compressedUri)
                    is MediaEvent.AddHeaderPhoto -> onCoverChanged(event.compressedUri)
                }
            }
        }
    }

    fun onAddAvatarPhotoClicked() {
        navHandler.navigateTo(SelectAvatarPhotoDestination.SelectAvatarPhotoRoute, null)
    }

    fun onAddHeaderPhotoClicked() {
        navHandler.navigateTo(SelectHeaderPhotoDestination.SelectHeaderPhotoRoute, null)
    }

    fun onNameChanged(name: String) {
        nameTouched = true
        // The raw text is kept for display and length checks, while only the trimmed form goes to
        // the server.
        nameState.value = name.trim()
        state.update { currentState ->
            return@update currentState.copy(
                groupDisplayName = name
            )
        }
        updateFormValidity()
    }

    fun onDescriptionChanged(description: String) {
        descriptionTouched = true
        state.update { currentState ->
            return@update currentState.copy(
                note = description
            )
        }
        updateFormValidity()
    }

    fun submitGroup() {
        // Values are trimmed only here, and tags, visibility and discoverable take fixed defaults.
        createGroupInteractors.saveGroup().saveGroup(
            NewGroupCacheModel(
                displayName = state.value.groupDisplayName.trim(),
                note = state.value.note.trim(),
                headerUri = state.value.headerUri,
                avatarUri = state.value.avatarUri,
                tags = emptyList<String>(),
                visibility = GroupVisibility.Unknown,
                discoverable = true

            )
        )
        navHandler.navigateTo(
            GroupCreateMembershipDestination.GroupCreateMembershipRoute,
            null
        )
    }

    fun onAvatarChanged(newAvatarUri: Uri?) {
        state.update { currentState ->
            return@update currentState.copy(
                avatarUri = newAvatarUri
            )
        }
    }

    fun onCoverChanged(uri: Uri?) {
        state.update { currentState ->
            return@update currentState.copy(
                headerUri = uri
            )
        }
    }

    private fun updateFormValidity(){
        // Example: a touched empty name, a name one character over groupNameMaxChars, or a
        // non-null server error each flag the name. A name of only spaces raises no flag, but
        // isNotBlank still keeps submit disabled.
        state.update { currentState ->
            val isGroupNameError = (currentState.groupDisplayName.isEmpty() && nameTouched) ||
                    currentState.groupDisplayName.length > currentState.groupNameMaxChars ||
                    currentState.groupNameError != null
            val isGroupDescriptionError = currentState.note.length > currentState.groupDescriptionMaxChars ||
                    (currentState.note.isEmpty() && descriptionTouched)
            return@update currentState.copy(
                isGroupNameError = isGroupNameError,
                isGroupDescriptionError = isGroupDescriptionError,
                enableSubmitGroup = !isGroupNameError &&
                        !isGroupDescriptionError &&
                        currentState.groupDisplayName.isNotBlank() &&
                        currentState.note.isNotEmpty()
            )
        }
    }

    private fun validateGroupName(name: String) {
        // A blank trimmed name skips the request and leaves any earlier groupNameError as it was.
        if(name.ifEmpty { null } == null) {
            return
        } else {
            apiCalls {
                // The handler first looks for a name-taken code among TruthErrors. With a message,
                // that code becomes groupNameError, and without one a default info bar shows. When
                // no such code is present, groupNameError is cleared.
                setOnErrorFunc { result ->
                    val error = result.error
                    val baseErrors = emptySet<com.torletor.core.common.error.ErrorField>()
                    val expectedErrors = setOf(
                        ErrorCode.ThisGroupNameIsTaken
                    )
                    (error as? TruthErrors)
                        ?.errors
                        ?.firstOrNull { it.errorCode in expectedErrors }
                        ?.let {
                            it.toErrorMessage()?.let { errorMessage ->
                                state.update { currentState -> currentState.copy(groupNameError = errorMessage) }
                            } ?: infoBarManager.showMessageDefault(null)
                        } ?: state.update { currentState -> currentState.copy(groupNameError = null) }
                    // Every other failure goes to the info bar. For TruthErrors only the first
                    // entry that is not the name-taken code is shown, and an empty list gives the
                    // default message. File sizes are shown in whole megabytes, so 5,242,880 bytes
                    // gives "5". Rate limits pass retryAfter as text.
                    when (error) {
                        is TruthErrors -> {
                            if (error.errors.isNotEmpty()) {
                                error.errors
                                    .firstOrNull { it.errorField !in baseErrors && it.errorCode !in expectedErrors }
                                    ?.let { infoBarManager.showMessageDefault(it.toErrorMessage()) }
                            } else {
                                infoBarManager.showMessageDefault(null)
                            }
                        }
                        is ExceptionError -> infoBarManager.showMessageDefault(
                            error.throwable.message?.let { Str(it) }
                        )
                        is GenericError -> infoBarManager.showMessageDefault(Str(error.message))
                        is FileTooLargeError -> infoBarManager.showMessageDefault(
                            ResId(ErrorKind.FileTooLarge, (error.size / 1024L / 1024L).toString())
                        )
                        is RateLimitError -> infoBarManager.showMessageDefault(
                            ResId(ErrorKind.RateLimited, error.retryAfter.toString())
                        )
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is ApiErrorRetry,
                        is MFAChallengeError,
                        is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
                    }
                    // groupNameError may have just changed, so the flags and submit button are
                    // recomputed.
                    updateFormValidity()
                }
                // The response content is not read; only success or failure matters.
                callAsync { groupsApiService.followGroupTag(name) }
                setOnSuccessFunc {
                    // Success clears any server name error from an earlier check.
                    state.update { it.copy(groupNameError = null) }
                    updateFormValidity()
                }
            }
        }
    }

}
