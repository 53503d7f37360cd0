/*
 * Keeps a stack of requests for dark status and navigation bar styling and publishes the current
 * choice through Compose state. The newest request wins, and removing one restores the last
 * remaining request or, when none remain, the constructor defaults.
 */
package app.ui.state

import androidx.compose.runtime.mutableStateOf
import java.util.UUID

class SystemBarsStateHolder(
    private val defaultUseDarkStatusBar: Boolean,
    private val defaultUseDarkNavigationBar: Boolean,
) {
    private val useDarkStatusBarState = mutableStateOf(defaultUseDarkStatusBar)
    private val useDarkNavigationBarState = mutableStateOf(defaultUseDarkNavigationBar)

    private val requests = mutableListOf<Request>()

    fun removeRequest(uuid: UUID) {
        // Removal by id may drop a request from the middle, so the values are recomputed from the
        // last entry. An unknown id leaves the list unchanged but still resets the values.
        requests.removeIf { it.uuid == uuid }

        val request = requests.lastOrNull()
        useDarkStatusBar = request?.useDarkStatusBar ?: defaultUseDarkStatusBar
        useDarkNavigationBar = request?.useDarkNavigationBar ?: defaultUseDarkNavigationBar
    }

    fun addRequest(
        isDarkStatusBar: Boolean,
        isDarkNavigationBar: Boolean,
    ): UUID {
        return UUID.randomUUID()
            .also { requests.add(Request(it, isDarkStatusBar, isDarkNavigationBar)) }
            .also {
                this.useDarkStatusBar = isDarkStatusBar
                this.useDarkNavigationBar = isDarkNavigationBar
            }
    }

    var useDarkNavigationBar: Boolean
        get() = useDarkNavigationBarState.value
        set(value) {
            useDarkNavigationBarState.value = value
        }

    var useDarkStatusBar: Boolean
        get() = useDarkStatusBarState.value
        set(value) {
            useDarkStatusBarState.value = value
        }

    data class Request(
        val uuid: UUID,
        val useDarkStatusBar: Boolean,
        val useDarkNavigationBar: Boolean,
    )
}
