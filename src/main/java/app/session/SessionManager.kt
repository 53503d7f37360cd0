/*
 * Holds the current session, which is made of a token, a platform account, an account id and a
 * user StateFlow, and mirrors the user into analytics and crash reporting. A coroutine started at
 * construction in the injected scope collects the user flow and calls reportUser for each value,
 * including null, so setUser, login and clear all reach the reporters. The plain fields are
 * written only by login and clear, while the user changes only through _user. Several getters
 * expose the same state under other names.
 */
package app.session

import accounts.SessionAccount
import analytics.AnalyticsTracker
import android.accounts.Account
import app.support2.CrashReporter
import analytics.UserAnalyticsData
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The user collection started in init lives as long as externalScope does.
 */
public class SessionManager(
    public val crashReporter: CrashReporter,
    public val analytics: AnalyticsTracker,
    @ApplicationScope externalScope: CoroutineScope,
) {

    public var authToken: String? = null

    public var account: Account? = null

    /**
     * StateFlow skips a value equal to the current one, so setting the same user twice reports it
     * once.
     */
    private val _user: MutableStateFlow<TorleTorUser?> = MutableStateFlow(null)

    public val user: StateFlow<TorleTorUser?> = _user.asStateFlow()

    public var accountId: String? = null

    public var lastUserId: String? = null

    /**
     * Falls back to accountId when no user is loaded, so after login alone it already returns the
     * login id.
     */
    public val userId: String?
        get() = _user.value?.id ?: accountId

    public var pendingRestorationState: Map<String, Any> = emptyMap()

    /** The signed-in accounts of the device with their tokens, as startup last loaded them. */
    public var pending: Map<SessionAccount, String> = emptyMap()

    // The same state under the names that its readers use.
    public val currentUser: StateFlow<TorleTorUser?> get() = user

    public val accessToken: String? get() = authToken

    public fun userFlow(): StateFlow<TorleTorUser?> = user

    public fun accessToken(): String? = authToken

    public fun currentUserId(): String? = userId

    public fun currentAccountId(): String? = accountId

    init {
        externalScope.launch {
            // StateFlow hands its current value to a new collector, so the initial null is
            // reported once after construction.
            user.collect { reportUser(it) }
        }
    }

    /**
     * This also runs for a null user, and the "acct" key then holds the literal text "null".
     * Per-dispatcher user data is sent only when a user is present.
     */
    private fun reportUser(u: TorleTorUser?) {
        // Analytics is given an id only when one exists, while the crash reporter also receives
        // null.
        u?.id?.let { analytics.setUserId(it) }
        crashReporter.setUserId(u?.id)
        crashReporter.setCustomKey("acct", u?.acct ?: "null")
        crashReporter.setCustomKey("locale", Locale.getDefault().toString())
        u?.let { user: TorleTorUser ->
            val analyticsData = UserAnalyticsData(
                user.source?.email,
                user.acct,
                Locale.getDefault().country,
                user.createdAt?.let { Date(it.millis) },
                TimeZone.getDefault().id,
                Date(),
            )
            for (dispatcher in analytics.dispatchers) {
                dispatcher.setUserData(analyticsData)
            }
        }
    }

    /**
     * lastUserId, pending and pendingRestorationState are left unchanged by clear.
     */
    public fun clear() {
        accountId = null
        authToken = null
        account = null
        _user.update { null }
        // Analytics is reset after the null user is emitted.
        analytics.reset()
    }

    public fun setUser(user: TorleTorUser) {
        _user.update { user }
    }

    public fun updateCurrentAccountDetails(user: TorleTorUser): Unit = setUser(user)

    /**
     * A login with the same account keeps the loaded user, and a different account emits null
     * first, which reportUser passes to crash reporting.
     */
    public fun login(account: Account, authToken: String, accountId: String) {
        // if it's a different account, clear it first.
        if (this.account != account) _user.update { null }
        // The login accountId becomes the analytics id until a user report replaces it with the
        // user's id.
        analytics.setUserId(accountId)

        this.authToken = authToken
        this.account = account
        // accountId is written last, so until this line userId falls back to the previous
        // accountId.
        this.accountId = accountId
    }
}
