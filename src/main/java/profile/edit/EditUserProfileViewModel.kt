package profile.edit

import accounts.AccountsApiService
import android.graphics.Bitmap
import android.net.Uri
import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import app.errors.ResId
import app.errors.Str
import app.groups.GroupRelationshipStore
import app.images.ImageProcessor
import app.images.ImageSizeConfig
import app.images.UriAccessor
import app.profile.AccountUpdate
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.LimitExceededError
import app.result.GenericError
import app.session.SessionManager
import app.R.string as StringResources
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.Error
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import app.errors.toErrorMessage as toStringResource
import errorstrings.ErrorStrings
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import relationships.UserRelationshipsCache

/**
 *
 * ViewModel for the edit profile screen
 * @property sessionManager [SessionManager]
 * @property accountsApiService [AccountsApiService]
 * @property userRelationshipsCache [UserRelationshipsCache]
 * @property groupRelationshipsCache [GroupRelationshipStore]
 * @property uriAccessor [UriAccessor]
 * @property imageProcessor [ImageProcessor]
 * @property infoBarManager [InfoBarManager]
 *
 */
class EditUserProfileViewModel(
    override val sessionManager: SessionManager,
    override val accountsApiService: AccountsApiService,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    val uriAccessor: UriAccessor,
    val imageProcessor: ImageProcessor,
    private val infoBarManager: InfoBarManager
) : BaseViewModel<EditProfileState, EditUserProfileViewModelState>() {

    override val stateFlow: MutableStateFlow<EditUserProfileViewModelState> = MutableStateFlow(
        EditUserProfileViewModelState()
    )

    /**
     * The state is seeded once from the session's current user and marked SUCCEEDED at once, with
     * no fetch. Later changes to sessionManager.user are not picked up here.
     */
    init {
        stateFlow.update { uiState ->
            uiState.copy(
                account = sessionManager.user.value,
                loadingState = LoadingState.SUCCEEDED
            )
        }
    }

    /**
     * Process a given bitmap with the appropriate config values
     *
     * @param bitmap the bitmap to process
     * @return the processed bitmap
     */
    suspend fun processBitmap(bitmap: Bitmap) = imageProcessor.toCompressedBitmapWithScale(
        bitmap = bitmap,
        imageSizeConfig = ImageSizeConfig.Avatar
    )

    /**
     * Updates profile info
     *
     * @param block the lambda to execute to update account
     */
    suspend fun updateProfileInfo(block: suspend AccountUpdate.() -> Unit) {
        apiCallsSync {
            // This delegated value is read only inside onSuccess, where the call has produced an
            // account.
            val updatedAccount by callAsync {
                // The caller's block runs with AccountsApiService as its receiver, so the caller
                // chooses which update request is sent.
                accountsApiService.updateCurrentAccount(block)
            }


            // We get the modified account on success, so update our state and info bar
            onSuccess {
                stateFlow.update {
                    // The server-returned account replaces the held one, so the screen shows what
                    // was saved rather than the local edits.
                    it.copy(account = updatedAccount)
                }
                // The info bar is queued only after the state holds the new account.
                infoBarManager.enqueueInfoBar(StringResources.profileUpdated)
            }


            onFailure {

                when (val baseError = baseError) {
                    is ApiError.TruthErrors -> {
                        // Any errors to ignore
                        val errorFieldsToIgnore = mutableSetOf<Any?>()
                        val errorCodesToIgnore = mutableSetOf<Any?>()

                        // The first error not matched by either ignore set is shown. While both
                        // sets are empty, that is simply the first error in the list.
                        val firstFilteredError = baseError.errors
                            .firstOrNull { error ->
                                error.errorField !in errorFieldsToIgnore && error.errorCode !in errorCodesToIgnore
                            }

                        // An empty error list, or one where every entry is ignored, falls back to
                        // the no-argument default message.
                        firstFilteredError
                            ?.let { error: Error ->
                                infoBarManager.showMessageDefault(error.toStringResource())
                            }
                            ?: infoBarManager.showMessageDefault()
                    }

                    is ExceptionError -> {
                        // A null exception message passes null rather than an empty Str.
                        infoBarManager.showMessageDefault(baseError.exception.message?.let { Str(it) })
                    }

                    is GenericError -> {
                        infoBarManager.showMessageDefault(Str(baseError.message))
                    }

                    is FileTooLargeError -> {
                        // Size is shown in megabytes
                        infoBarManager.showMessageDefault(
                            ResId(ErrorStrings.fileTooLarge, (baseError.size / 1024L / 1024L).toString())
                        )
                    }

                    is LimitExceededError -> {
                        // The limit is shown as a bare number inside the limitExceeded string.
                        infoBarManager.showMessageDefault(
                            ResId(ErrorStrings.limitExceeded, baseError.limit.toString())
                        )
                    }

                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther -> {
                        // These error types all get the generic default message.
                        infoBarManager.showMessageDefault()
                    }
                }
            }
        }
    }

    /**
     * Load a user selected image from a given uri
     *
     * @param uri the Uri we got back from the system
     * @param mutable whether the loaded bitmap should be mutable
     */
    suspend fun loadBitmapFromUri(uri: Uri, mutable: Boolean) =
        uriAccessor.uriToBitmap(uri, mutable)

    /**
     * Save the given bitmap and get back a Uri for it
     *
     * @param bitmap the bitmap to save
     */
    suspend fun saveBitmapToUri(bitmap: Bitmap) =
        uriAccessor.bitmapToUri(bitmap)

    /** Runs [block]'s calls on this ViewModel's scope and returns when they are done. */
    private suspend fun apiCallsSync(block: suspend ApiCalls.() -> Unit) = ApiCalls.apiCalls(this, builder = block).join()
}
