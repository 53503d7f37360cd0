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
import app.preferences.ReceiveMarketingMessageAlerts
import app.preferences5.PreferenceViewModelHelpers
import appstate.AppStateManager
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lifecycle.AppState
import relationships.UserRelationshipsCache

class AlertsSettingsOrderViewModel(
    val interactors: AlertFilterActions,
    private val alertsRepository: AlertsRepository,
    private val loginApiService: AuthApi,
    private val infoBarManager: InfoBarManager,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipStore,
    override val preferencesManager: PreferencesManager,
    val appStateManager: AppStateManager,
) : BaseViewModel<AlertSettingsOrderUiState, AlertSettingsViewModelState>(), PreferenceViewModelHelpers {

    /**
     * Starts loading with no items; the marketing flag is read from stored preferences so the
     * switch shows the saved value before any change arrives.
     */
    private val uiState = MutableStateFlow(
        AlertSettingsViewModelState(
            loadingState = UiLoadingState.LOADING,
            menuItems = listOf(),
            showMarketingAlerts = preferencesManager.getPreferenceValue(
                ReceiveMarketingMessageAlerts
            )
        )
    )

    init {
        launch {
            // Leaves this screen for the alerts start route whenever the app is reported in the
            // background.
            appStateManager.observeAppState(AppState.BACKGROUND) {
                navHandler.navigate(AlertsStartRoute, isRemote = false, isShallowTransition = false)
            }
        }
        launch {
            // The switch follows the stored preference, so uiState changes only when the saved
            // value does, not when the toggle is tapped.
            preferencesManager.observePreferenceChanges(ReceiveMarketingMessageAlerts)
                .collectLatest { isEnabled ->
                    uiState.update { it.copy(showMarketingAlerts = isEnabled) }
                }
        }
        getAlertFilters()
    }

    private fun getAlertFilters() {
        launch {
            // Each emission replaces the whole list, so moves and removals made through the
            // interactors show up here.
            interactors.getAlertFilters().categories.collectLatest { menuItems ->
                uiState.update { it.copy(menuItems = menuItems) }
            }
        }
    }

    override fun getStateFlow(): MutableStateFlow<AlertSettingsViewModelState> = uiState

    override fun getErrorChannel(): InfoBarManager = infoBarManager

    override fun getUserService(): AuthApi = loginApiService

    fun onShowMarketingAlertsToggled(isEnabled: Boolean) {
        uploadSettingsToServer {
            it.setValue(ProfileSetting.RECEIVE_MARKETING_MESSAGE_ALERTS, isEnabled)
        }
    }

    /**
     * Moves only reorder the list through the interactors; this persists the current order.
     */
    fun saveListOrder() {
        launch {
            interactors.saveCategories.execute()
        }
    }

    fun moveItem(fromIndex: Int, toIndex: Int) {
        interactors.filterSwap.swap(fromIndex, toIndex)
    }

    fun removeMenuItem(item: AlertCategoryState) {
        // Removing unpins the category through a toggle, so passing an unpinned item pins it.
        interactors.pinnedFilterToggle.toggle(item)
    }

}
