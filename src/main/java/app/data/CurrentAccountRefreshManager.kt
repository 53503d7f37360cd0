/*
 * Refreshes the signed-in user's profile each time the observed lifecycle starts. It verifies the
 * stored auth token and stores the returned user in SessionManager. Three atomics are shared with
 * the launched coroutine and gate each attempt: an in-progress flag, the time of the last finished
 * attempt, and a counter of attempts made while no real account is loaded, capped at
 * DEFAULT_LIMIT.
 */
package app.data

import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.session.SessionManager
import app.auth.AuthApi
import app.paging2.ApiResponse

class CurrentAccountRefreshManager(private val loginApiService: AuthApi, private val sessionManager: SessionManager, @ApplicationScope private val externalScope: CoroutineScope) : DefaultLifecycleObserver {

    /**
     * Starts at construction time, so a real account is not refreshed within 30 seconds of
     * creation.
     */
    private val lastRefreshTime: AtomicLong = AtomicLong(System.currentTimeMillis())
    private val refreshInProgress = AtomicBoolean(false)
    private val failedRefreshCount: AtomicInteger = AtomicInteger(0)

    private fun reloadCurrentAccountData() {
        val user = sessionManager.user.value
        if (refreshInProgress.get()) {
            // A refresh is already running.
        } else if ((user == null || user.isPlaceholderProfile()) && failedRefreshCount.get() >= DEFAULT_LIMIT) {
            // No real account loaded and the attempts are used up.
        } else if (!(user == null || user.isPlaceholderProfile()) && (lastRefreshTime.get() + 30000 > System.currentTimeMillis())) {
            // A real account was refreshed less than 30 seconds ago.
        } else {
            while (!refreshInProgress.compareAndSet(refreshInProgress.get(), true)) {
            }
            if (user == null || user.isPlaceholderProfile()) {
                // Only attempts made with a missing or placeholder user count toward
                // DEFAULT_LIMIT.
                failedRefreshCount.incrementAndGet()
            }
            externalScope.launch {
                var currentUser: TorleTorUser? = null
                sessionManager.authToken?.let { token ->
                    val response = loginApiService.verifyCredentialsApiResponse(token)
                    // A non-Success response, like a missing token, leaves currentUser null and
                    // the stored user unchanged.
                    currentUser = (response as? ApiResponse.Success)?.data
                }

                currentUser?.let {
                    sessionManager.setUser(it)
                }
                if (currentUser != null && !currentUser.isPlaceholderProfile()) {
                    failedRefreshCount.set(0)
                }
                // Stamped after every attempt, successful or not, so the 30-second window restarts
                // each time.
                while (!lastRefreshTime.compareAndSet(lastRefreshTime.get(), System.currentTimeMillis())) {
                }
                while (!refreshInProgress.compareAndSet(refreshInProgress.get(), false)) {
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        reloadCurrentAccountData()
    }

    companion object {
        private const val DEFAULT_LIMIT = 3
    }
}
