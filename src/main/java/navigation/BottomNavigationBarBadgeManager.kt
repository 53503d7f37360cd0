package navigation

import app.alerts.repository.AlertsRepository
import app.chat.functions.ChatRepository
import app.ui.navigation.PollOption
import app.valvolin.FeedService
import appstate.AppStateManager
import com.torletor.app.features.startup.AppAuthState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the badges of the bottom navigation bar: the unread alerts on Alerts and the unread
 * messages on Chat, for the signed-in account only.
 */
class BottomNavigationBarBadgeManager(
    private val appStateManager: AppStateManager,
    private val feedsRepository: FeedService,
    private val alertsRepository: AlertsRepository,
    private val chatRepository: ChatRepository,
) {
    /**
     * Called for each auth state, under collectLatest: while signed in it follows the counts until
     * the next state cancels it; any other state clears the badges.
     */
    suspend fun onAuthStateChanged(appAuthState: AppAuthState) {
        if (appAuthState !is AppAuthState.Authenticated) {
            clear()
            return
        }
        coroutineScope {
            launch { refresh() }
            launch {
                alertsRepository.badgeCountFlowProperty.collect { appStateManager.setBadgeCount(PollOption.Alerts, it) }
            }
            launch {
                chatRepository.unreadCountFlow.collect { appStateManager.setBadgeCount(PollOption.Chat, it) }
            }
        }
    }

    /** Asks the service for the current alerts count; a failure keeps the badge as it is. */
    suspend fun refresh() {
        alertsRepository.getAlertsBadgeCount()
    }

    private fun clear() {
        appStateManager.setBadgeCount(PollOption.Alerts, 0)
        appStateManager.setBadgeCount(PollOption.Chat, 0)
    }
}
