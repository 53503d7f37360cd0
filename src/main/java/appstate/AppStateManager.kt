package appstate

import app.ui.navigation.PollOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import status.UploadState

/**
 * App-wide state shared by the shell and the screens: the selected bottom navigation item, its
 * reselection and badges, the upload state of the current user's drafts, and whether feeds should
 * refresh. AppStateManagerImpl is the one implementation.
 */
interface AppStateManager {
    fun getNavigationState(): MutableStateFlow<UploadState>

    fun getShouldRefreshState(): MutableStateFlow<Boolean>

    /** Each [setShouldRefresh] as an event (true: with the cache cleared). */
    fun getShouldRefreshEvents(): SharedFlow<Boolean>

    fun setShouldRefresh(shouldRefresh: Boolean)

    /** Whether the app is in the foreground: true at launch and each time the user comes back to it. */
    val isAppInForeground: Flow<Boolean>

    /** A callback set here takes the next selection instead of the normal handling, once. */
    fun setReselectCallback(callback: ((PollOption) -> Unit)?)

    fun onItemSelected(menuItem: PollOption)

    fun setSelectedItem(menuItem: PollOption)

    fun getSelectedItemState(): MutableStateFlow<PollOption>

    fun getNavigationEvents(): MutableSharedFlow<PollOption>

    /** Runs [onReselect] each time [truthMenuItem] is selected again; returns only by cancellation. */
    suspend fun whenItemIsReselected(
        truthMenuItem: PollOption,
        onReselect: suspend () -> Unit,
    )

    fun setBadgeCount(menuItem: PollOption, count: Int)

    fun getBadgeCountState(): StateFlow<Map<PollOption, Int>>
}
