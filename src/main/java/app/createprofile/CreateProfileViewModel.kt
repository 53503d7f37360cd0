/*
 * Backs a profile-creation screen. It keeps the editable text fields, chosen images, per-field
 * error messages and an upload flag in one state flow. Text setters store each value and then
 * check its length. Image pickers are reached by navigation, and the picked images come back
 * through media events collected from init. nextStep takes a snapshot of the state and sends it as
 * one account update. Errors are shown in the info bar, and success moves on through skipStep.
 */
package app.createprofile

import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent
import android.content.res.Resources
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.data.MediaEvent
import app.data.MediaUpdateService
import app.errors.ResId
import app.errors.Str
import app.navigation.routes.OnboardingDestination
import app.navigation.routes.SelectAvatarPhotoDestination
import app.navigation.routes.SelectHeaderPhotoDestination
import app.result.ExceptionError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import app.errors.toErrorMessage as asStr
import errorkinds.ErrorKind
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.chat.model.ProfileSetting
import app.profile.AccountUpdate
import app.R.string as StringResources

class CreateProfileViewModel(private val infoBarManager: InfoBarController, private val resources: Resources, private val mediaUpdateService: MediaUpdateService, private val analytics: AnalyticsTracker) : BaseViewModel<CreateProfileState, CreateProfileViewModelState>() {

    /**
     * Every change below goes through update, which applies each copy atomically, so the media
     * collector and the UI setters do not overwrite each other's fields.
     */
    override val stateFlow = MutableStateFlow(CreateProfileViewModelState())

    init {
        // These four events are tracked once per instance, when it is constructed and before any
        // input.
        analytics.track(FirebaseMixpanelEvent(17))
        analytics.track(FirebaseMixpanelEvent(20))
        analytics.track(FirebaseMixpanelEvent(21))
        analytics.track(FirebaseMixpanelEvent(18))
        launch {
            // Each media event replaces the matching image with its compressed URI, so a later
            // pick of the same kind overwrites an earlier one.
            mediaUpdateService.events.collect {
                when (it) {
                    is MediaEvent.AddAvatarPhoto -> stateFlow.update { state ->
                        state.copy(avatarImage = it.compressedUri)
                    }

                    is MediaEvent.AddHeaderPhoto -> stateFlow.update { state ->
                        state.copy(headerImage = it.compressedUri)
                    }
                }
            }
        }
    }

    fun setBio(bio: TextFieldValue) {
        stateFlow.update { it.copy(bio = bio) }
        // Checks the value just stored. A 161-character bio sets bioError to the limit message,
        // and a 160-character bio clears it to null.
        validateLength(bio, 160, ::withBio)
    }

    fun setDisplayName(displayName: TextFieldValue) {
        stateFlow.update { it.copy(displayName = displayName) }
        // The display name and the location share a 40-character limit.
        validateLength(
            displayName, 40, ::withDisplayName
        )
    }

    fun setLocation(location: TextFieldValue) {
        stateFlow.update { it.copy(location = location) }
        validateLength(
            location, 40, ::withLocation
        )
    }

    fun navigateToSelectAvatarPhoto() {
        // The picker does not return a result here. The picked image arrives through the media
        // events collected in init.
        navHandler.navigate(SelectAvatarPhotoDestination.SelectAvatarPhotoRoute, null)
    }

    fun navigateToSelectHeaderPhoto() {
        navHandler.navigate(SelectHeaderPhotoDestination.SelectHeaderPhotoRoute, null)
    }

    /**
     * The website is not length-checked, so it never gets an error message.
     */
    fun setWebsite(website: TextFieldValue) = stateFlow.update { it.copy(website = website) }

    fun nextStep() {
        launch {
            // getAndUpdate returns the state from before isUploading is set. The update therefore
            // sends what was on screen at this moment, and edits made during the upload are not
            // included.
            val state = stateFlow.getAndUpdate { it.copy(isUploading = true) }
            updateProfileInfo(::skipStep) {
                with(it) {
                    val headerImage = state.headerImage
                    // Uri.EMPTY means no image was picked, so that image is left out of the
                    // update. All four text fields are always sent, empty strings included.
                    if (headerImage != Uri.EMPTY) setValue(ProfileSetting.HEADER, state.headerImage)
                    val avatarImage = state.avatarImage
                    if (avatarImage != Uri.EMPTY) setValue(ProfileSetting.AVATAR, state.avatarImage)
                    setValue(ProfileSetting.DISPLAY_NAME, state.displayName.text)
                    setValue(ProfileSetting.NOTE, state.bio.text)
                    setValue(ProfileSetting.WEBSITE, state.website.text)
                    setValue(ProfileSetting.LOCATION, state.location.text)
                }
            }
            // This runs only after the joined call completes, so the flag stays set for the whole
            // request.
            stateFlow.update { it.copy(isUploading = false) }
        }
    }

    private suspend fun updateProfileInfo(
        onSuccess: suspend () -> Unit,
        block: suspend (AccountUpdate) -> Unit
    ) {
        // The request, its error handler and its success handler are all configured inside
        // apiCalls, and join suspends until that job ends.
        apiCalls(this) {
            setOnErrorFunc {
                val baseError = it.error
                val handledCodes = LinkedHashSet<Any?>()
                // Both sets stay empty here, so no error is excluded.
                val handledTypes = LinkedHashSet<Any?>()
                // Each error kind chooses its own info-bar message. Where no specific text exists,
                // null is passed.
                when (baseError) {
                    is TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            // Only the first error that is not excluded by code or type is shown
                            baseError.errors.firstOrNull { error -> error.errorCode !in handledCodes && error.errorField !in handledTypes }
                                ?.let { error -> infoBarManager.showMessageDefault(error.asStr()) }
                        } else {
                            infoBarManager.showMessageDefault(null)
                        }
                    }

                    is MFAChallengeError -> {
                        infoBarManager.showMessageDefault(null)
                    }

                    is ApiErrorOther -> {
                        infoBarManager.showMessageDefault(null)
                    }

                    is ApiErrorRetry -> {
                        infoBarManager.showMessageDefault(null)
                    }

                    is ExceptionError -> {
                        // If the exception has no message, null is passed instead of a Str.
                        infoBarManager.showMessageDefault(baseError.exception.message?.run { Str(this) })
                    }

                    is GenericError -> {
                        infoBarManager.showMessageDefault(Str(baseError.message))
                    }

                    is RateLimitError -> {
                        // The retry-after value is turned into text and passed as the argument of
                        // the rate-limit message.
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeRateLimit,
                                baseError.retryAfter.toString()
                            )
                        )
                    }

                    is ApiErrorAuth -> {
                        infoBarManager.showMessageDefault(null)
                    }

                    is NewDeviceDetectedError -> {
                        infoBarManager.showMessageDefault(null)
                    }

                    is FileTooLargeError -> {
                        // The size is divided by 1024 twice to express it in megabytes before it
                        // is shown.
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeNetwork,
                                (baseError.size / 1024 / 1024).toString()
                            )
                        )
                    }
                }
            }
            callAsync {
                // block receives the AccountUpdate and fills in the settings chosen in nextStep.
                accountsApiService.updateCurrentAccount(block)
            }
            // In nextStep the success handler is skipStep, so a successful save navigates onward.
            setOnSuccessFunc(onSuccess)
        }.join()
    }

    /**
     * This can also be called directly to leave the screen without saving. It opens the
     * follow-profiles onboarding route.
     */
    fun skipStep() {
        navHandler.navigate(OnboardingDestination.OnboardingFollowProfilesDestination.OnboardingFollowProfilesRoute, null)
    }

    private fun withBio(state: CreateProfileViewModelState, bioError: String?) =
        state.copy(bioError = bioError)

    private fun withDisplayName(
        state: CreateProfileViewModelState,
        displayNameError: String?
    ) = state.copy(displayNameError = displayNameError)

    private fun withLocation(
        state: CreateProfileViewModelState,
        locationError: String?
    ) = state.copy(locationError = locationError)

    /**
     * setErrorMessage is an extension on the state, so it runs with the current state as its
     * receiver. Its result becomes the new state in one atomic update.
     */
    private fun validateLength(
        text: TextFieldValue,
        maxChars: Int,
        setErrorMessage: CreateProfileViewModelState.(String?) -> CreateProfileViewModelState,
    ) = stateFlow.update {
        with(it) {
            // length counts UTF-16 code units, so a character outside the Basic Multilingual
            // Plane, such as many emoji, counts as two. The limit is also inserted into the error
            // text.
            return@update if (text.text.length > maxChars) setErrorMessage(resources.getString(StringResources.characterLimitExceeded, maxChars))
            else setErrorMessage(null)
        }
    }
}
