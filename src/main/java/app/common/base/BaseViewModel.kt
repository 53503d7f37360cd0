package app.common.base

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accounts.AccountsApiService
import app.extension.stateInScope
import app.groups.GroupRelationshipStore
import app.navhost.NavHandler
import app.preferences.PreferencesManager
import relationships.UserRelationshipsCache
import app.session.SessionManager
import appstate.AppStateManager
import app.common.base.UiState
import com.torletor.core.data.models.UserRelationship
import app.common.base.ViewModelState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.result.ApiError
import app.errors.toErrorMessage
import infobar.InfoBarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseViewModel<UIState : UiState, VMState : ViewModelState> : ViewModel(), CoroutineScope {
    // Injected fields (ViewModelInjector writes them); a subclass may override each property with
    // what its own constructor receives.
    lateinit var preferencesManagerField: PreferencesManager
    open val preferencesManager: PreferencesManager get() = preferencesManagerField

    lateinit var sessionManagerField: SessionManager
    open val sessionManager: SessionManager get() = sessionManagerField

    lateinit var userRelationshipsCacheField: UserRelationshipsCache
    open val userRelationshipsCache: UserRelationshipsCache get() = userRelationshipsCacheField
    /** The cached relationships by account id, as they are now. */
    val userRelationships: Map<String, UserRelationship> get() = userRelationshipsCache.relationshipsFlow.value

    lateinit var groupRelationshipsCacheField: GroupRelationshipStore
    open val groupRelationshipsCache: GroupRelationshipStore get() = groupRelationshipsCacheField

    lateinit var accountsApiServiceField: AccountsApiService
    open val accountsApiService: AccountsApiService get() = accountsApiServiceField

    lateinit var appStateManagerField: AppStateManager
    open val appStateManager: AppStateManager get() = appStateManagerField

    // Handler that ignores every call, returned when navHandler is read before injection
    private val fallbackNavHandler: NavHandler by lazy { newNoOpNavHandler() }
    /**
     * Lazy because stateFlow is abstract and set by the subclass, whose initializers run after
     * this class's; building the flow during base construction would read it before assignment.
     */
    open val uiState: StateFlow<UIState> by lazy { createUiState() }

    lateinit var navHandlerField: NavHandler
    abstract val stateFlow: StateFlow<VMState>
    /**
     * Coroutines launched on this scope are cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Before injection every read logs a non-fatal exception and returns a handler that drops
     * navigation calls rather than throwing.
     */
    open val navHandler: NavHandler
        get() = if (!::navHandlerField.isInitialized) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException(
                    "navHandler accessed before injection in ${this.javaClass.kotlin.simpleName}"
                )
            )
            fallbackNavHandler
        } else {
            navHandlerField
        }

    @Suppress("UNCHECKED_CAST")
    private fun createUiState(): StateFlow<UIState> {
        // Seeding with the current state's mapping gives a value before the first emission; the
        // cast is unchecked, so a mismatched toUiState result surfaces only where a value is used.
        return stateFlow.map { it.toUiState() as UIState }
            .toStateFlow(stateFlow.value.toUiState() as UIState)
    }

    fun <T> Flow<T>.toStateFlow(initialValue: T): StateFlow<T> {
        return stateInScope(viewModelScope, initialValue)
    }

    /**
     * Shows a failed call in [infoBarManager]: the server's first error, the failure's own text, or
     * the default error text for failures that carry none.
     */
    protected fun handleApiError(error: ApiError, infoBarManager: InfoBarController) {
        infoBarManager.showMessageDefault(error.toErrorMessage())
    }

    private fun newNoOpNavHandler(): NavHandler {
        // Nothing collects this handler's events, so each navigation call is dropped.
        return NavHandler(CoroutineScope(EmptyCoroutineContext))
    }

}
