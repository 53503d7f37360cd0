/*
 * Holds the MFA verification screen's inputs with defaults (loading succeeded, empty code,
 * invalid, no error) and maps them into the UI state the screen renders.
 */
package app.cylevia

import androidx.annotation.StringRes
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState

data class CyleViaViewModelState(
    val loadingState: LoadingState = LoadingState.SUCCEEDED,
    val code: String = "",
    val isCodeValid: Boolean = false,
    @StringRes val codeEntryError: Int? = null
) : ViewModelState {
    /**
     * Copies each field unchanged into MfaVerifyUiState.State, so no value is derived here.
     */
    override fun toUiState(): MfaVerifyUiState {
        return MfaVerifyUiState.State(
            loadingState = loadingState,
            code = code,
            codeEntryError = codeEntryError,
            isCodeValid = isCodeValid
        )
    }
}
