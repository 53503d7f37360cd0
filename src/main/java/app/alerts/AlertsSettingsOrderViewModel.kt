/*
 * Backs the alert-category ordering screen by mirroring two streams into one state flow: the
 * category list from the filter interactors and the marketing-alerts preference. Both collectors
 * start in init, along with a third that returns to the alerts start route when the app process
 * stops. User actions are forwarded to the interactors without touching the state directly, so the
 * list shown changes only when the categories flow emits. Moving or removing an item is separate
 * from saveListOrder, which runs the save use case.
 */
package app.alerts

import alertdescription.AlertCategoryState
import alerts.usecase.AlertFilterActions
import app.alerts.repository.AlertsRepository
import app.auth.AuthApi
import app.chat.model.ProfileSetting
import app.common.base.BaseViewModel
import app.groups.GroupRelationshipStore
import app.navigation.routes.AlertsGraph.AlertsStartScreen.AlertsStartRoute
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey.ReceiveMarketingMessageAlerts
import app.preferences5.PreferenceViewModelHelpers
import appstate.AppStateManager
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import infobar.InfoBarController as InfoBarManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.eventFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import relationships.UserRelationshipsCache

class AlertsSettingsOrderViewModel(
    val interactors: AlertFilterActions,
    private val alertsRepository: AlertsRepository,
    override val loginApiService: AuthApi,
    private val infoBarManager: InfoBarManager,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val preferencesManager: PreferencesManager,
    override val appStateManager: AppStateManager,
) : BaseViewModel<AlertSettingsOrderUiState, AlertSettingsOrderViewModelState>(), PreferenceViewModelHelpers {

    /**
     * Starts in the loading state with an empty list, and a missing stored preference counts as
     * enabled, which matches the fallback in the preference collector below.
     */
    private val _uiState = MutableStateFlow(
        AlertSettingsOrderViewModelState(
            loadingState = UiLoadingState.LOADING,
            menuItems = mutableListOf(),
            showMarketingAlerts = preferencesManager.getValue(
                ReceiveMarketingMessageAlerts
            ) ?: true
        )
    )

    init {
        launch {
            // The process lifecycle is watched rather than the screen's, so sending the whole app
            // to the background takes the user back to the alerts start route.
            ProcessLifecycleOwner.get().lifecycle.eventFlow.filter { it == Lifecycle.Event.ON_STOP }.collect {
                navHandler.navigate(AlertsStartRoute)
            }
        }
        launch {
            preferencesManager.getStateFlow(ReceiveMarketingMessageAlerts)
                .collectLatest { isEnabled ->
                    _uiState.update { it.copy(showMarketingAlerts = isEnabled ?: true) }
                }
        }
        getAlertFilters()
    }

    private fun getAlertFilters() {
        launch {
            // collectLatest copies each emitted list into a new mutable list, so the stored state
            // does not share the emitted list instance.
            interactors.getAlertFilters().categories.collectLatest { menuItems ->
                _uiState.update { it.copy(menuItems = menuItems.toMutableList()) }
            }
        }
    }

    override val stateFlow: StateFlow<AlertSettingsOrderViewModelState> get() = _uiState

    override val errorChannel: InfoBarManager get() = infoBarManager

    fun onShowMarketingAlertsToggled(isEnabled: Boolean) {
        // The change is sent through the preference helper, and the toggle in state moves only
        // when the preference flow collected in init emits.
        uploadSettingsToServer {
            setValue(ProfileSetting.RECEIVE_MARKETING_MESSAGE_ALERTS, isEnabled)
        }
    }

    fun saveListOrder() {
        launch {
            interactors.saveCategories.execute()
        }
    }

    fun moveItem(fromIndex: Int, toIndex: Int) {
        // The indices are passed through as given, with no range check in this method.
        interactors.filterSwap.swap(fromIndex, toIndex)
    }

    fun removeMenuItem(item: AlertCategoryState) {
        interactors.pinnedFilterToggle.toggle(item)
    }

}
