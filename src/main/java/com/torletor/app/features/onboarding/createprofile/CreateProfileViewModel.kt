/*
 * Holds the onboarding profile draft in one state flow and sends it to the server as a single
 * profile update. Text setters store the field value, then set or clear that field's error against
 * a character limit. Image setters load the picked image, compress it for its role, save it and
 * store the saved Uri. nextStep sets loading, builds the update from the state before that change,
 * waits for the request and then clears loading; success goes to the finish route, and failure
 * shows a message chosen by the error's kind.
 */
package com.torletor.app.features.onboarding.createprofile

import analytics.Analytics
import android.content.res.Resources
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import errors.CodeError
import errors.FieldError
import errors.MessageError
import errors.NetworkError
import errors.RequestError
import errors.ServerError
import errors.TimeoutError
import errors.UnauthorizedError
import errors.UnknownError
import events.AnalyticsEvent
import formatting.displayText
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.ImageProcessor
import media.ImageType
import media.UriAccessor
import messages.ErrorMessageMapper
import messages.UiMessage
import navigation.navigate
import profile.CreateProfileEvent
import profile.CreateProfileState
import profileupdate.ProfileUpdateBuilder
import requests.ApiRequest
import routes.Routes
import ui.R

class CreateProfileViewModel(
	private val infoBarManager: InfoBarManager,
	private val uriAccessor: UriAccessor,
	private val imageProcessor: ImageProcessor,
	private val resources: Resources,
	private val analytics: Analytics
) : BaseViewModel<CreateProfileEvent, CreateProfileState>() {
	/**
	 * Each change goes through update, so image coroutines and text setters that run at the same
	 * time keep each other's fields.
	 */
	override val state = MutableStateFlow(CreateProfileState())

	init {
		// Four analytics events are tracked once, when the view model is built.
		analytics.track(AnalyticsEvent(15))
		analytics.track(AnalyticsEvent(18))
		analytics.track(AnalyticsEvent(19))
		analytics.track(AnalyticsEvent(16))
	}

	/**
	 * Runs as its own update after the value is stored, so the error matches the text just set;
	 * setErrorMessage picks which error field gets the message or null. Example: with a limit of
	 * 40, a 41-character name gets the message formatted with 40, and a 40-character name clears
	 * it.
	 */
	private fun setErrorIfTooLong(
		text: TextFieldValue,
		maxChars: Int,
		setErrorMessage: (CreateProfileState, String?) -> CreateProfileState
	) {
		state.update { currentState ->
			if (text.text.length > maxChars) {
				setErrorMessage(
					currentState,
					resources.getString(R.string.max_characters_error, maxChars)
				)
			} else {
				setErrorMessage(currentState, null)
			}
		}
	}

	fun openProfile() {
		navigator.navigate(Routes.Onboarding.Account.Profile)
	}

	fun backStep() {
		navigator.navigate(Routes.Onboarding.Back.Profile)
	}

	fun nextStep() {
		launch {
			// The request is built from the state as it was before loading started
			val currentState = state.getAndUpdate { state ->
				state.copy(isLoading = true)
			}
			// This suspends until the request ends, because updateProfileInfo joins it, so
			// isLoading is cleared only after the success or error handling has run.
			updateProfileInfo(::skipStep) {
				// Images still equal to Uri.EMPTY are left out of the update, but the four text
				// fields are always sent, even when empty.
				if (currentState.avatarImage != Uri.EMPTY) {
					avatar(currentState.avatarImage)
				}
				if (currentState.headerImage != Uri.EMPTY) {
					header(currentState.headerImage)
				}
				displayName(currentState.displayName.text)
				note(currentState.bio.text)
				website(currentState.website.text)
				location(currentState.location.text)
			}
			state.update { current -> current.copy(isLoading = false) }
		}
	}

	fun setAvatarImage(avatarImage: List<Uri>) {
		launch {
			runCatching {
				// Only the first picked Uri is used. An empty list makes first() throw, and
				// runCatching sends that to the info bar like any load, compress or save failure.
				val bitmap = uriAccessor.loadBitmap(avatarImage.first())
				val bytes = imageProcessor.compress(bitmap, ImageType.UserAvatar)
				// A null saved Uri fails requireNotNull and takes the same failure path.
				val uri = requireNotNull(uriAccessor.saveImage(bytes))

				setCompressedImage(uri)
			}.onFailure { e ->
				e.printStackTrace()
				infoBarManager.showInfoBar(message = e.message)
			}
		}
	}

	/**
	 * setAvatarImage calls this once compression has succeeded.
	 */
	fun setCompressedImage(compressedUri: Uri) {
		state.update { state ->
			state.copy(avatarImage = compressedUri)
		}
	}

	fun setBio(bio: TextFieldValue) {
		state.update { currentState ->
			currentState.copy(bio = bio)
		}

		setErrorIfTooLong(bio, 160) { state, error ->
			state.copy(bioError = error)
		}
	}

	fun setDisplayName(displayName: TextFieldValue) {
		state.update { currentState ->
			currentState.copy(displayName = displayName)
		}

		setErrorIfTooLong(displayName, 40) { state, error ->
			state.copy(displayNameError = error)
		}
	}

	fun setHeaderImage(headerImage: List<Uri>) {
		launch {
			runCatching {
				val bitmap = uriAccessor.loadBitmap(headerImage.first())
				// Same path as the avatar, but this compresses for a background image and stores
				// the result as the header.
				val bytes = imageProcessor.compress(bitmap, ImageType.BackgroundImage)
				val uri = requireNotNull(uriAccessor.saveImage(bytes))
				state.update { state ->
					state.copy(
						headerImage = uri
					)
				}
			}.onFailure { e ->
				e.printStackTrace()
				infoBarManager.showInfoBar(message = e.message)
			}
		}
	}

	fun setLocation(location: TextFieldValue) {
		state.update { currentState ->
			currentState.copy(location = location)
		}

		setErrorIfTooLong(location, 40) { state, error ->
			state.copy(locationError = error)
		}
	}

	fun setWebsite(website: TextFieldValue) {
		state.update { currentState ->
			currentState.copy(website = website)
		}
	}

	fun skipStep() {
		navigator.navigate(Routes.Main.Finish)
	}

	/**
	 * block fills a ProfileUpdateBuilder for the request, and onSuccess runs when it succeeds. The
	 * error branch turns each failure into at most one info bar message. join makes the caller
	 * wait until the request is done.
	 */
	private suspend fun updateProfileInfo(
		onSuccess: suspend () -> Unit,
		block: suspend ProfileUpdateBuilder.() -> Unit
	) {
		with(ApiRequest) {
			launchRequest {
				onError { failure ->
					val mapper = ErrorMessageMapper(failure.error)
					when (val error = mapper.error) {
						is ApiError.TruthErrors -> {
							if (error.errors.isEmpty()) {
								// An empty error list still shows the info bar, with a null
								// message.
								infoBarManager.showMessage(null)
							} else {
								// Show the first error that is not filtered out by the mapper
								val shownError = error.errors.firstOrNull {
									!(mapper.ignoredTypes.contains(it.type) || mapper.ignoredFields.contains(it.field))
								}
								// If the mapper filters out every error, no message is shown.
								if (shownError != null) {
									infoBarManager.showMessage(mapper.toMessage(shownError))
								}
							}
						}
						is RequestError.Thrown -> {
							// An exception without a message gives a null message.
							infoBarManager.showMessage(error.exception.message?.let { UiMessage.Text(it) })
						}
						is MessageError -> {
							infoBarManager.showMessage(UiMessage.Text(error.message))
						}
						is FieldError -> {
							infoBarManager.showMessage(UiMessage.Resource(R.string.error_with_details, error.displayText()))
						}
						is CodeError -> {
							infoBarManager.showMessage(UiMessage.Resource(R.string.error_with_code, error.code.toString()))
						}
						is NetworkError,
						is TimeoutError,
						is ServerError,
						is UnauthorizedError,
						is UnknownError,
						is ApiError.MFAChallengeError,
						is ApiError.NewDeviceDetectedError -> {
							// These kinds carry no detail used here, so the info bar gets a null
							// message.
							infoBarManager.showMessage(null)
						}
					}
				}
				request { apiService.updateProfile(block) }
				this.onSuccess(onSuccess)
			}
		}.join()
	}
}
