/*
 * A view model for editing the signed-in user's profile. It fills its state flow with the
 * session's current user. It offers helpers that load, process and save bitmaps through the
 * injected URI accessor and image processor. It sends profile changes to the accounts API: on
 * success the returned account replaces the user in the UI state and a success info bar appears,
 * and on failure the mapped error becomes at most one error info bar. The overridden getters
 * supply the state flow and services that this class reads through them.
 */
package com.torletor.app.features.profile.edit

import B5.BaseViewModel
import Ca.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import app.result.AppError
import L6.CodeError
import L6.DetailedError
import L6.MessageError
import L6.NetworkError
import L6.ServerError
import L6.TimeoutError
import L6.UnauthorizedError
import L6.UnknownError
import P7.toDisplayText
import app.data.GroupsUpdateService
import app.session.SessionManager
import app.data.StatusEventEmitter as StatusUpdateService
import android.graphics.Bitmap
import android.net.Uri
import b7.AccountsApiService
import relationships.UserRelationshipsCache
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import d7.AdImpressionManager
import i6.InfoBarManager
import i7.GroupRelationshipsCache
import i7.GroupsApiService
import j7.ImageProcessor
import j7.ProcessingOptions
import j7.UriAccessor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import t6.ApiErrorMapper
import t6.UiMessage
import t9.EditUserProfileEvent
import t9.EditUserProfileUiState
import u7.RumbleApiService
import z5.ErrorStrings

/**
 * Only the first six parameters are kept as fields; the rest go straight to BaseViewModel in the
 * order its constructor takes them.
 */
class EditUserProfileViewModel(
    private val sessionManager: SessionManager,
    private val accountsApiService: AccountsApiService,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipsCache,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    statusUpdateService: StatusUpdateService,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    videoManager: VideoManager,
    groupsApiService: GroupsApiService,
    infoBarManager: InfoBarManager,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors
) : BaseViewModel<EditUserProfileEvent, EditUserProfileUiState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors
) {
    /**
     * getUiState returns this one instance, so every update below reaches the same observers.
     */
    private val uiState = MutableStateFlow(EditUserProfileUiState())

    init {
        getUiState().update {
            it.copy(
                user = getSessionManager().user.value,
                loadingState = LoadingState.SUCCEEDED
            )
        }
    }

    override fun getUiState(): MutableStateFlow<EditUserProfileUiState> {
        return uiState
    }

    override fun getSessionManager(): SessionManager {
        return sessionManager
    }

    override fun getAccountsApiService(): AccountsApiService {
        return accountsApiService
    }

    override fun getUserRelationshipsCache(): UserRelationshipsCache {
        return userRelationshipsCache
    }

    override fun getGroupRelationshipsCache(): GroupRelationshipsCache {
        return groupRelationshipsCache
    }

    suspend fun loadBitmapFromUri(uri: Uri?, mutable: Boolean): Bitmap? {
        return uriAccessor.load(uri, mutable)
    }

    /**
     * Every call uses the DEFAULT preset; the return type is whatever process returns.
     */
    suspend fun processBitmap(bitmap: Bitmap) = imageProcessor.process(
        bitmap,
        ProcessingOptions.Preset.DEFAULT
    )

    suspend fun saveBitmapToUri(bitmap: Bitmap): Uri? {
        return uriAccessor.save(bitmap)
    }

    fun getImageProcessor(): ImageProcessor {
        return imageProcessor
    }

    fun getUriAccessor(): UriAccessor {
        return uriAccessor
    }

    /**
     * The block configures the update request and is handed unchanged to the accounts API's update
     * call.
     */
    suspend fun updateProfileInfo(block: suspend AccountUpdateCredentialsBuilder.() -> Unit) {
        apiCallsSync {
            // The delegated value is read only inside onSuccess, after the call has produced it.
            val updatedAccount by call { getAccountsApiService().update(block) }
            onSuccess {
                getUiState().update {
                    it.copy(user = updatedAccount)
                }
                getInfoBarManager().show(ErrorStrings.SUCCESS)
            }
            onError { failure ->
                val mapper = ApiErrorMapper(failure.error)
                val infoBarManager = getInfoBarManager()
                when (val error = mapper.error) {
                    is ApiError.TruthErrors -> {
                        // An empty error list still shows an error bar, with null in place of
                        // specific text.
                        if (error.errors.isEmpty()) {
                            infoBarManager.showError(null)
                        } else {
                            // Show the first error the mapper does not ignore
                            val shownError = error.errors.firstOrNull {
                                // An error is skipped when its code or its field is ignored by the
                                // mapper. For example, with [A with an ignored code, B] only B's
                                // message is shown; if every entry is ignored, no bar appears at
                                // all.
                                !(mapper.ignoredCodes.contains(it.code) || mapper.ignoredFields.contains(it.field))
                            }
                            if (shownError != null) {
                                infoBarManager.showError(mapper.toMessage(shownError))
                            }
                        }
                    }

                    is AppError.Unexpected -> {
                        // A throwable without a message passes null, like the generic cases below.
                        val message = error.throwable.message
                        infoBarManager.showError(message?.let { UiMessage.Text(it) })
                    }

                    is MessageError -> {
                        infoBarManager.showError(UiMessage.Text(error.message))
                    }

                    is DetailedError -> {
                        // toDisplayText supplies the argument for the ERROR_DETAILS format string.
                        infoBarManager.showError(UiMessage.Formatted(ErrorStrings.ERROR_DETAILS, error.toDisplayText()))
                    }

                    is CodeError -> {
                        infoBarManager.showError(UiMessage.Formatted(ErrorStrings.ERROR_CODE, error.code.toString()))
                    }

                    is NetworkError,
                    is TimeoutError,
                    is ServerError,
                    is UnauthorizedError,
                    is UnknownError,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> {
                        // These kinds carry no text of their own, so each passes null rather than
                        // a message.
                        infoBarManager.showError(null)
                    }
                }
            }
        }
    }

}
