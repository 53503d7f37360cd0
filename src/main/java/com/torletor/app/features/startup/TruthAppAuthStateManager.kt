/*
 * Tracks the app's sign-in state at startup and keeps every screen-facing flow in step with it.
 * One MutableStateFlow holds the whole state, and startupState, authState and restartRequests are
 * all derived from its appAuthState. switchToAccount is the main path. It checks the minimum app
 * version, picks an account, reads its token and logs it into sessionManager. It then verifies the
 * user and loads the other device accounts through loadAuthenticatedAccounts, publishes the
 * resulting state and shows any queued message. The rest saves and restores state and credentials
 * across Bundles, keeps a synchronized set of deep-link keys, and retries stored token revocations
 * when the object is built.
 */
package com.torletor.app.features.startup

import accounts.SessionAccount
import analytics.AnalyticsTracker
import android.accounts.Account
import android.content.Context
import android.os.Build
import android.os.Bundle
import app.api.deferred.ApiCalls
import app.auth.AuthApi
import app.accounts.service.AccountsMemoryCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torletor.app.common.util.FileCategory
import com.torletor.app.data.repository.CreateAccountRepository
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.TorleTorUser
import dagger.hilt.android.qualifiers.ApplicationContext
import errors.describeError
import analytics.events.FirebaseMixpanelEvent
import app.extension.getDataOrNull
import app.extension.stateInScope
import app.feed.cache.FeedItemCache
import app.feed.cache.FeedItemCacheImpl
import app.contact.FileUtils
import app.group.GroupCache
import app.groups.GroupRelationshipStore
import infobar.InfoBarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.JobLauncher
import app.support2.Logger
import app.data.AccountManagerWrapper
import app.data.MinAppVersionManager
import app.data.MinAppVersionState
import app.data.AuthState
import navigation.BottomNavigationBarBadgeManager as BadgeManager
import app.paging2.ApiResponse
import onboarding.ShouldOnBoardManager
import com.torletor.app.data.preferences.TruthPrefKey.NotRevokedTokens as NotRevokedTokensKey
import app.preferences.PreferencesManager
import relationships.UserRelationshipsCache as AccountRelationshipsCache
import app.data.repository.BookmarksRepository
import app.data.repository.ReactionsRepository
import app.R
import retry.withRetries
import app.keystore.KeystoreCipher
import app.session.SessionManager
import app.status.StatusCacheImpl
import timeline.TimelineRepository
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import accounts.SessionAccount as TruthAccount
import navigation.BottomNavigationBarBadgeManager as BadgeRefresher
import app.common.base.UiState
import app.common.base.ViewModelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles authentication logic at startup.
 */
@Suppress("unused")
class TruthAppAuthStateManager(
    @ApplicationScope private val coroutineScope: CoroutineScope,
    private val preferencesManager: PreferencesManager,
    private val loginApiService: AuthApi,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val bottomNavigationBarBadgeManager: BadgeManager,
    private val encryption: KeystoreCipher?,
    @ApplicationContext context: Context,
    private val logger: Logger,
    private val minAppVersionManager: MinAppVersionManager,
    val shouldOnBoardManager: ShouldOnBoardManager,
    val sessionManager: SessionManager,
    private val createAccountRepository: CreateAccountRepository,
    private val infoBarManager: InfoBarController,
    private val analytics: AnalyticsTracker,
    private val accountsMemoryCache: AccountsMemoryCache,
    private val truthStatusMemoryCache: StatusCacheImpl,
    private val userRelationshipsCache: AccountRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipStore,
    private val currentGroupsCache: GroupCache,
    private val feedItemCache: FeedItemCache,
    private val timelineRepository: TimelineRepository,
    private val bookmarksRepository: BookmarksRepository,
    private val reactionsRepository: ReactionsRepository,
) : CoroutineScope by coroutineScope {

    /**
     * Set by the two verification fallbacks just before they force a restart, and read and cleared
     * by showPendingMessage. A message set on a path that returns early from switchToAccount waits
     * until the next switchToAccount or scheduleDelayedRetry shows it.
     */
    @Volatile
    private var pendingMessageResId: Int? = null

    /**
     * The single source of auth state: every exposed flow maps from it, and every change goes
     * through update with copy (or a full replacement on restore).
     */
    private val authStateFlow = MutableStateFlow(TruthAppAuthStateOwnerState())

    /** Lazily-initialized StateFlow of the current [AppAuthState]. */
    private val badgeCountLazy: StateFlow<AppAuthState> by lazy { buildBadgeCountFlow() }

    /** Public accessor for [badgeCountLazy]. */
    val badgeCountFlow: StateFlow<AppAuthState> get() = badgeCountLazy

    /** What the root composable shows: splash, unauthenticated, authenticated or the update prompt. */
    val startupState: StateFlow<StartupState> by lazy {
        // Because this is lazy, the initial value is the state at first read, not at construction.
        authStateFlow.map { it.toUiState() }.stateInScope(coroutineScope, authStateFlow.value.toUiState())
    }

    /** The auth state as TruthActivity reads it: the splash screen stays while it is Unknown. */
    val authState: StateFlow<AppAuthState> get() = badgeCountFlow

    /** The current session (account and token) as TruthActivity reads it. */
    val authData: SessionManager get() = sessionManager

    /** Each request to restart the activity, with the account to restart into (or none). */
    val restartRequests: Flow<Account?> get() = authStateFlow
        .map { it.appAuthState }
        .filterIsInstance<AppAuthState.NotAuthenticated.RestartActivity>()
        .map { it.account }

    /** Known accounts, seeded from the account manager without user data. */
    private val accountsFlow: MutableStateFlow<List<SessionAccount>> =
        MutableStateFlow(accountManagerWrapper.getAllAccountTokens().map { SessionAccount(it.first, null) })

    /** Public read-only view of the account flow (same object as [accountsFlow]). */
    val sessionAccounts: StateFlow<List<SessionAccount>> = accountsFlow

    /** Deep-link keys registered at runtime. */
    private val deepLinkKeys = mutableSetOf<String>()

    private val processingFlag = AtomicBoolean(false)

    /**
     * The order is revocation (launched in the background), then synchronous file work on the
     * constructing thread, then the badge collector. Reading badgeCountFlow here builds the lazy
     * flow during construction.
     */
    init {
        revokeNotRevokedTokens()
        cacheDirectories(context)
        watchForBottomSheetBadgeChanges()
    }

    /**
     * Returns true when a cached user for the account exists and has been put into the session and
     * the account list. Returns false after it clears the session and requests a restart, so the
     * caller must stop. The Crashlytics keys record which branch ran.
     */
    private fun handleNullResponse(crashlytics: FirebaseCrashlytics, currentAccount: Account): Boolean {
        crashlytics.log("Max retries reached for null response, attempting to load cached data")
        crashlytics.setCustomKey("fallback_reason", "null_response_after_retries")

        val cachedUser = findCachedUser(currentAccount)

        if (cachedUser != null) {
            crashlytics.log("Using cached account data for user: ${cachedUser.acct}")
            crashlytics.setCustomKey("used_cached_data", true)
            crashlytics.setCustomKey("cached_user_acct", cachedUser.acct)

            sessionManager.setUser(cachedUser)
            updateAccountsFlow(SessionAccount(currentAccount, cachedUser))
            return true
        } else {
            crashlytics.log("No cached data available, invalidating auth")
            crashlytics.setCustomKey("used_cached_data", false)
            crashlytics.setCustomKey("forced_auth_invalidation", true)

            crashlytics.recordException(
                TruthAppAuthException("CRITICAL: VerifyCredentials returned null after retries AND no cached data available - forcing logout")
            )

            setPendingMessage(R.string.we_have_a_problem_with_your_session)
            clearSessionAndRestart()
            return false
        }
    }

    /**
     * Same fallback as handleNullResponse, but also records the final error's text and class name.
     * The forced-logout exception carries describeError of that error.
     */
    private fun handleErrorResponse(
        crashlytics: FirebaseCrashlytics,
        currentAccount: Account,
        errorResponse: ApiResponse.Error
    ): Boolean {
        crashlytics.log("Max retries reached for error response, attempting to load cached data")
        crashlytics.setCustomKey("fallback_reason", "error_response_after_retries")
        crashlytics.setCustomKey("final_error_code", errorResponse.error.toString())
        crashlytics.setCustomKey("final_error_type", errorResponse.error::class.simpleName ?: "Unknown")

        val cachedUser = findCachedUser(currentAccount)

        if (cachedUser != null) {
            crashlytics.log("Using cached account data for user: ${cachedUser.acct}")
            crashlytics.setCustomKey("used_cached_data", true)
            crashlytics.setCustomKey("cached_user_acct", cachedUser.acct)

            sessionManager.setUser(cachedUser)
            updateAccountsFlow(SessionAccount(currentAccount, cachedUser))
            return true
        } else {
            crashlytics.log("No cached data available, invalidating auth")
            crashlytics.setCustomKey("used_cached_data", false)
            crashlytics.setCustomKey("forced_auth_invalidation", true)

            crashlytics.recordException(
                TruthAppAuthException("CRITICAL: VerifyCredentials failed after retries (${describeError(errorResponse.error)}) AND no cached data available - forcing logout")
            )

            setPendingMessage(R.string.we_have_a_problem_with_your_session)
            clearSessionAndRestart()
            return false
        }
    }

    /**
     * Looks up by account name only; a null account or a name with nothing cached gives null,
     * which sends the callers into forced logout.
     */
    private fun findCachedUser(currentAccount: Account?): TorleTorUser? {
        return currentAccount?.name?.let { accountName ->
            accountsMemoryCache.getCachedUser(accountName)
        }
    }

    private fun setPendingMessage(resId: Int) {
        pendingMessageResId = resId
    }

    /**
     * Retries revocation of tokens saved in preferences by earlier runs. All tokens are sent at
     * once, and any token whose response is not Success is kept. For example, with three stored
     * tokens of which one fails, only that one is written back and the event is tracked.
     */
    private fun revokeNotRevokedTokens() {
        @Suppress("UNCHECKED_CAST")
        val tokens = preferencesManager.getValue(NotRevokedTokensKey)
        if (!tokens.isNullOrEmpty()) {
            launch {
                // Tokens whose revocation still failed
                val remainingTokens = kotlinx.coroutines.coroutineScope {
                    // The inner coroutineScope waits for every async. If a revokeToken call
                    // throws, the others are cancelled and the preference is left as it was.
                    tokens.map { token ->
                        async { token.takeIf { loginApiService.revokeToken(it) !is ApiResponse.Success } }
                    }.awaitAll().filterNotNull().toSet()
                }
                if (remainingTokens.isNotEmpty()) {
                    analytics.track(FirebaseMixpanelEvent(28))
                }
                // Written even when empty, which removes the tokens that were revoked.
                preferencesManager.setValue(NotRevokedTokensKey, remainingTokens)
            }
        }
    }

    /**
     * Clears the field before enqueueing so the same message is not queued twice by later calls.
     */
    private fun showPendingMessage() {
        pendingMessageResId?.let { resId ->
            pendingMessageResId = null
            infoBarManager.enqueueInfoBar(resId)
        }
    }

    /**
     * Exposes only appAuthState, seeded from the value current when the lazy property is first
     * read.
     */
    private fun buildBadgeCountFlow() = authStateFlow
        .map { it.appAuthState }
        .stateInScope(coroutineScope, authStateFlow.value.appAuthState)

    /**
     * collectLatest cancels an unfinished onAuthStateChanged when a newer state arrives. The
     * returned Job is not kept, so the collector lives as long as the application scope.
     */
    private fun watchForBottomSheetBadgeChanges(): Job = launch {
        badgeCountFlow.collectLatest { appAuthState ->
            bottomNavigationBarBadgeManager.onAuthStateChanged(appAuthState)
        }
    }

    /**
     * Fills the memory cache that findCachedUser reads, so a later failed verification can fall
     * back to this user.
     */
    private fun updateCachedUser(user: TorleTorUser) {
        accountsMemoryCache.put(user)
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("Successfully cached account data for user: ${user.acct}")
        crashlytics.setCustomKey("last_cached_user", user.acct)
    }

    /**
     * mkdirs makes sure both directories exist before FileUtils.deleteRecursively is given them,
     * on every construction.
     */
    private fun cacheDirectories(context: Context) {
        val imageDir = File(context.filesDir, "tmp_${FileCategory.Image}_dir").apply { mkdirs() }
        val videoDir = File(context.filesDir, "tmp_${FileCategory.Video}_dir").apply { mkdirs() }
        FileUtils.deleteRecursively(imageDir, logger)
        FileUtils.deleteRecursively(videoDir, logger)
    }

    /**
     * Returns null when the input is null or no cipher was injected.
     */
    private fun decryptToken(value: String?): String? {
        return value?.let { encryption?.decrypt(it) }
    }

    /**
     * Returns null for a null input or a missing cipher, which makes saveCredentials write
     * nothing.
     */
    private fun encryptToken(value: String?): String? {
        return value?.let { encryption?.encrypt(it) }
    }

    /**
     * join makes the country-code job finish before the sign-up session request starts. The state
     * moves to CreateNewAccount only through the onSuccess block, with the step that
     * startCreateAccountSession returned.
     */
    fun navigateToCreateNewAccount() {
        coroutineScope.launch {
            with(JobLauncher) {
                this@launch.launchJob {
                    createAccountRepository.loadCountryCodes()
                }
            }.join()
            // The sign-up session starts as the welcome screen starts it; the unauthenticated host
            // opens its first step.
            ApiCalls.apiCalls(this) {
                onError { infoBarManager.showMessageDefault(null) }
                val step = with(createAccountRepository) { startCreateAccountSession() }
                onSuccess {
                    authStateFlow.update { it.copy(appAuthState = AppAuthState.NotAuthenticated.CreateNewAccount(step)) }
                }
            }
        }
    }

    /**
     * The account is read before sessionManager.clear() so its token can still be invalidated. The
     * RestartActivity state has no account, so restartRequests emits null.
     */
    fun clearSessionAndRestart() {
        sessionManager.account?.let { accountManagerWrapper.invalidateToken(it) }
        sessionManager.clear()
        authStateFlow.update { it.copy(appAuthState = AppAuthState.NotAuthenticated.RestartActivity()) }
    }

    /**
     * Uses the instance lock shared with addDeepLinkKey and clearDeepLinkKeys, which keeps the
     * plain mutable set consistent across threads.
     */
    @Synchronized
    fun isDeepLinkKeyPresent(deepLinkKey: String): Boolean {
        return deepLinkKey in deepLinkKeys
    }

    /**
     * Starts one fetchCurrentUser per device account at once, then stores results in account
     * order. Accounts whose response gives no data keep their stored user data.
     */
    suspend fun loadAndSetTPlusData() {
        kotlinx.coroutines.coroutineScope {
            val accounts = accountManagerWrapper.getAllAccountTokens()
            val userRequests = accounts.map { (account, authToken) ->
                account to async { loginApiService.fetchCurrentUser(authToken) }
            }
            for ((account, userRequest) in userRequests) {
                userRequest.await().getDataOrNull()?.let { tsUser ->
                    accountManagerWrapper.storeUserData(account, tsUser)
                }
            }
        }
    }

    /**
     * Returns false when the session has no account, or when verification fails with no cached
     * user; in that second case the session is already cleared and a restart requested. Otherwise
     * it refreshes the current user and rebuilds the account list and sessionManager.pending from
     * every device account.
     */
    suspend fun loadAuthenticatedAccounts(): Boolean {
        val currentAccount = sessionManager.account ?: return false
        val authToken = sessionManager.authToken
        val allAccounts = accountManagerWrapper.getAllAccountTokens()

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("auth_flow", "loadAuthenticatedAccounts")
        crashlytics.setCustomKey("has_current_account", true)
        crashlytics.setCustomKey("has_auth_token", authToken != null)
        crashlytics.setCustomKey("account_name", currentAccount.name)

        // The block reports success by returning whether the response is Success. verifyResponse
        // keeps the last response the block received.
        val maxRetries = 3
        var verifyResponse: ApiResponse<TorleTorUser>? = null
        withRetries(maxRetries) {
            verifyResponse = loginApiService.fetchCurrentUser(authToken)
            verifyResponse is ApiResponse.Success
        }

        // There are three outcomes: Success updates the session, cache and list. A null or Error
        // response goes to the cache fallback, which either substitutes the cached user or ends
        // this call with false.
        when (val response = verifyResponse) {
            is ApiResponse.Success -> {
                sessionManager.setUser(response.data)
                updateCachedUser(response.data)
                val sessionAccount = SessionAccount(currentAccount, response.data)
                accountsFlow.update { currentList ->
                    val mutableList = currentList.toMutableList()
                    // Matched with Account equality (name and type), while updateAccountsFlow
                    // matches by name alone.
                    val existingIndex = mutableList.indexOfFirst { it.account == currentAccount }
                    if (existingIndex >= 0) {
                        mutableList[existingIndex] = sessionAccount
                    } else {
                        mutableList.add(sessionAccount)
                    }
                    mutableList
                }
            }
            null -> if (!handleNullResponse(crashlytics, currentAccount)) return false
            is ApiResponse.Error -> if (!handleErrorResponse(crashlytics, currentAccount, response)) return false
        }

        // Builds a map from a user-bearing SessionAccount to its token for every device account. A
        // user already in accountsFlow (matched by name) is reused, and the rest are fetched at
        // once. For example, with current account A verified and account B unknown, only B is
        // fetched. If that fetch fails, B is dropped from both the list and the pending map.
        val truthAccountToAuthToken = kotlinx.coroutines.coroutineScope {
            // If two entries share a name, the later one's user wins.
            val knownUsers = accountsFlow.value.associateBy({ it.account.name }, { it.user })
            // toMap keeps the last token for a repeated Account; distinctBy then keeps the first
            // of any equal SessionAccounts.
            val accountsWithUsers = allAccounts.toMap().mapKeys { (account, _) ->
                SessionAccount(account, knownUsers[account.name])
            }
            accountsWithUsers.map { entry ->
                async {
                    val user = entry.key.user ?: loginApiService.fetchCurrentUser(entry.value).getDataOrNull()
                    user to entry
                }
            }.awaitAll()
                .mapNotNull { (user, entry) -> user?.let { SessionAccount(entry.key.account, it) to entry.value } }
                .distinctBy { it.first }
                .toMap()
        }

        // Replaces the list wholesale, so accounts whose user could not be loaded disappear from
        // sessionAccounts.
        accountsFlow.update { truthAccountToAuthToken.keys.toList() }

        sessionManager.pending = truthAccountToAuthToken
        return true
    }

    /**
     * Replaces the entry whose account name matches, or appends when none does.
     */
    private fun updateAccountsFlow(sessionAccount: SessionAccount) {
        accountsFlow.update { currentList ->
            val mutableList = currentList.toMutableList()
            val existingIndex = mutableList.indexOfFirst { it.account.name == sessionAccount.account.name }
            if (existingIndex >= 0) {
                mutableList[existingIndex] = sessionAccount
            } else {
                mutableList.add(sessionAccount)
            }
            mutableList
        }
    }

    /**
     * Account removal runs in a child coroutine, so the restart state and the analytics reset do
     * not wait for it. The restart carries no account.
     */
    fun logoutCurrentUser() {
        launch {
            val account = sessionManager.account
            if (account != null) {
                launch { accountManagerWrapper.removeAccount(account) }
            }
            authStateFlow.update { currentState ->
                currentState.copy(appAuthState = AppAuthState.NotAuthenticated.RestartActivity())
            }
            analytics.dispatchers.forEach { it.reset() }
        }
    }

    @Synchronized
    fun addDeepLinkKey(deepLinkKey: String) {
        deepLinkKeys.add(deepLinkKey)
    }

    /**
     * Stores the whole state object, which restoreStateFromBundle reads back under the same key.
     */
    fun saveStateToBundle(outState: Bundle) {
        outState.putParcelable(TruthAppAuthStateKey, authStateFlow.value)
    }

    /**
     * Every value is checked before anything is written, so a missing token, id or account (or a
     * missing cipher) writes none of the four keys. runCatching swallows the resulting
     * IllegalArgumentException.
     */
    fun saveCredentials(outState: Bundle) {
        runCatching {
            val encryptedToken = encryptToken(sessionManager.authToken)
            val accountId = sessionManager.accountId
            val accountName = sessionManager.account?.name
            val accountType = sessionManager.account?.type

            requireNotNull(encryptedToken)
            requireNotNull(accountId)
            requireNotNull(accountName)
            requireNotNull(accountType)

            outState.putString(AuthTokenKey, encryptedToken)
            outState.putString(AccountIdKey, accountId)
            outState.putString(AccountNameKey, accountName)
            outState.putString(AccountTypeKey, accountType)
        }
    }

    fun hasValidSession(): Boolean {
        return accountManagerWrapper.isAccountLimitReached()
    }

    /**
     * API 33 and up use the class-typed getParcelable, and older versions use the deprecated form.
     * A missing or unreadable entry leaves the current state untouched.
     */
    fun restoreStateFromBundle(savedInstanceState: Bundle) {
        val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelable(TruthAppAuthStateKey, TruthAppAuthStateOwnerState::class.java)
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState.getParcelable<TruthAppAuthStateOwnerState>(TruthAppAuthStateKey)
        }
        state?.let {
            authStateFlow.update { _ -> it }
        }
    }

    /**
     * Reads literal keys equal to the companion constants. Any missing value, or an exception from
     * decryption, ends inside runCatching without logging in.
     */
    fun restoreCredentials(savedInstanceState: Bundle) {
        runCatching {
            val authToken = decryptToken(savedInstanceState.getString("authToken"))
            val accountId = savedInstanceState.getString("accountId")
            val accountName = savedInstanceState.getString("accountName")
            val accountType = savedInstanceState.getString("accountType")

            requireNotNull(authToken)
            requireNotNull(accountId)
            requireNotNull(accountName)
            requireNotNull(accountType)

            val account = Account(accountName, accountType)
            // Rebuilds the Account from its stored name and type and logs in with the decrypted
            // token.
            sessionManager.login(account, authToken, accountId)
        }
    }

    /**
     * skipUpdate is called before the re-check so that the new getMinAppVersionState call can see
     * the skip; the check re-runs for the current session account.
     */
    fun revokeNotRevokedTokensNow() {
        minAppVersionManager.skipUpdate()
        switchToAccount(sessionManager.account)
    }

    /**
     * Every cache and repository is emptied, and the session cleared, synchronously before
     * switchToAccount launches. The new account therefore never sees the previous account's data.
     */
    fun clearDataAndSwitchToAccount(account: Account) {
        accountsMemoryCache.clear()
        truthStatusMemoryCache.clear()
        userRelationshipsCache.clear()
        groupRelationshipsCache.clear()
        currentGroupsCache.clear()
        (feedItemCache as FeedItemCacheImpl).itemsById.clear()
        timelineRepository.clear()
        bookmarksRepository.reset()
        reactionsRepository.reset()
        sessionManager.clear()
        switchToAccount(account)
    }

    /**
     * Each call launches its own coroutine, and the last one to finish writes the state. A Failure
     * or a missing account leads to AddAccount. After a successful login the state is set before
     * showPendingMessage so the message appears over the new host.
     */
    fun switchToAccount(accountToUse: Account?) {
        launch {
            // The server's minimum version comes first: while it is above this app's version only
            // the update prompt shows, until the user skips it (skipMinAppVersion).
            val minAppVersionState = minAppVersionManager.getMinAppVersionState()
            if (minAppVersionState is MinAppVersionState.UpdateAvailable) {
                authStateFlow.update { it.copy(appAuthState = AppAuthState.UpdateAvailable(minAppVersionState.minAppVersion)) }
                return@launch
            }
            // The given account, else the one stored as current, else the first on the device.
            val account = accountManagerWrapper.findPreferredAccount(accountToUse)
            // Returns early without publishing a state when loadAuthenticatedAccounts has already
            // requested a restart.
            val appAuthState = when (val authState = account?.let { accountManagerWrapper.getAuthToken(it) }) {
                is AuthState.Authenticated -> {
                    sessionManager.login(authState.account, authState.authToken, authState.accountId)
                    // False means the session was cleared and a restart already requested.
                    if (!loadAuthenticatedAccounts()) return@launch
                    AppAuthState.Authenticated(authState.accountId)
                }
                // The account is there but its token is not: sign in to it again.
                is AuthState.NeedsAuthentication -> AppAuthState.NotAuthenticated.ReAuthenticate(account)
                // No account on the device (or it could not be read): the welcome screen.
                AuthState.Failure, null -> AppAuthState.NotAuthenticated.AddAccount()
            }
            authStateFlow.update { it.copy(appAuthState = appAuthState) }
            showPendingMessage()
        }
    }

    /** Checks the current session again (a launch, or a 401 from the service). */
    fun refreshAuthState() = switchToAccount(sessionManager.account)

    /** The first check of a fresh start, for the account an intent named (or the preferred one). */
    fun initialize(account: Account?) = switchToAccount(account)

    /** Another signed-in account was chosen: its data replaces the current account's. */
    fun switchAccount(account: Account) = clearDataAndSwitchToAccount(account)

    /** Shows sign-in: again for [account] when given, else for an account already on the service. */
    fun startLogin(account: Account?) {
        // A given account goes to ReAuthenticate, and null goes to AddExistingAccount.
        val state = account?.let { AppAuthState.NotAuthenticated.ReAuthenticate(it) }
            ?: AppAuthState.NotAuthenticated.AddExistingAccount()
        authStateFlow.update { it.copy(appAuthState = state) }
    }

    /**
     * The save and restore pairs must be used with the same Bundle: one holds the parcelled state,
     * the other the encrypted credentials.
     */
    fun saveAuthState(outState: Bundle) = saveStateToBundle(outState)

    fun savePendingState(outState: Bundle) = saveCredentials(outState)

    fun restoreAuthState(savedInstanceState: Bundle) = restoreStateFromBundle(savedInstanceState)

    fun restorePendingState(savedInstanceState: Bundle) = restoreCredentials(savedInstanceState)

    /** Checks the session of [account] (or the preferred one) and shows the host that fits. */
    fun checkAuthAndLoadAppropriateNavHost(account: Account?) {
        // Same path as initialize and refreshAuthState.
        switchToAccount(account)
    }

    /** The user chose to keep this version: the update prompt is not shown again this run. */
    fun skipMinAppVersion() {
        revokeNotRevokedTokensNow()
    }

    /**
     * Setting Unknown first brings the splash back while the check runs. switchToAccount starts
     * its own coroutine, so this one finishes right after starting it.
     */
    fun forceAuthCheck(account: Account?) {
        launch {
            authStateFlow.update { it.copy(appAuthState = AppAuthState.Unknown) }
            switchToAccount(account)
        }
    }

    /**
     * Uses the same lock as the other deep-link methods.
     */
    @Synchronized
    fun clearDeepLinkKeys() {
        deepLinkKeys.clear()
    }

    /**
     * Shows a message left queued by a path that skipped showPendingMessage. With the default of
     * zero the delay returns at once, but the message is still shown from a launched coroutine
     * rather than inline.
     */
    fun scheduleDelayedRetry(delayMs: Long = 0L) {
        launch {
            delay(delayMs)
            showPendingMessage()
        }
    }

    /**
     * The Bundle keys; restoreCredentials uses string literals with the same values.
     */
    companion object {
        private const val TruthAppAuthStateKey = "truthAppAuthState"
        private const val AuthTokenKey = "authToken"
        private const val AccountIdKey = "accountId"
        private const val AccountNameKey = "accountName"
        private const val AccountTypeKey = "accountType"
    }

    /**
     * Wraps one credential check with its Crashlytics reporting. The counter and result live in
     * the instance, so repeated calls on the same object count attempts.
     */
    private inner class VerifyCredentialsAttempt(
        private val pendingToken: String?,
        var resultHolder: ApiResponse<TorleTorUser>?,
        var attemptCount: Int,
        private val crashlytics: FirebaseCrashlytics,
        private val maxAttempts: Int
    ) {
        // Returns true when the attempt did not succeed.
        suspend fun verifyCredentialsAttempt(): Boolean {
            // The counter is raised before the call, so the first attempt is logged as 1 of
            // maxAttempts. A null token skips the call and takes the null branch. With maxAttempts
            // 3, only the third Error records an exception.
            attemptCount++
            resultHolder = pendingToken?.let { loginApiService.fetchCurrentUser(it) }
            val result = resultHolder

            return result.also {
                when (it) {
                    is ApiResponse.Error -> {
                        crashlytics.setCustomKey("verify_attempt", attemptCount)
                        crashlytics.setCustomKey("error_code", it.httpCode.toString())
                        crashlytics.setCustomKey(
                            "error_type",
                            it.error::class.simpleName ?: "Unknown"
                        )
                        crashlytics.log("verifyCredentialsApiResponse failed - error: ${it.error}, code: ${it.httpCode}, attempt: $attemptCount/$maxAttempts")
                        if (attemptCount >= maxAttempts) {
                            crashlytics.recordException(
                                TruthAppAuthException("VerifyCredentials failed after $maxAttempts attempts: ${describeError(it.error)}")
                            )
                        }
                    }

                    null -> {
                        crashlytics.setCustomKey("verify_attempt", attemptCount)
                        crashlytics.setCustomKey("result_was_null", true)
                        crashlytics.log("verifyCredentialsApiResponse returned null - currentAuthToken exists: ${pendingToken != null}, attempt: $attemptCount/$maxAttempts")
                    }
                    is ApiResponse.Success -> Unit
                }
            } !is ApiResponse.Success
        }
    }

    /**
     * Gives the user already on the entry's account, or else fetches it with the entry's token. A
     * failed fetch returns null alongside the unchanged entry.
     */
    private class AccountTokenLookup(
        private val entry: Map.Entry<TruthAccount, String>,
        private val manager: TruthAppAuthStateManager
    ) {
        suspend fun lookup(): Pair<TorleTorUser?, Map.Entry<TruthAccount, String>> {
            var user = entry.key.truthUser

            if (user == null) {
                user = manager.loginApiService.fetchCurrentUser(entry.value).getDataOrNull()
            }

            return user to entry
        }
    }

    /**
     * Starts every revocation before awaiting any, then awaits them in input order. Only tokens
     * whose response is ApiResponse.Error are returned, so other non-success responses are not
     * kept.
     */
    private class CollectNotRevokedTokens(private val tokens: Set<String>, private val manager: TruthAppAuthStateManager) {
        suspend fun collect(scope: CoroutineScope): Set<String> {
            return tokens
                .map { token -> scope.async { RevokeTokenDeferred(manager, token).revoke() } to token }
                .mapNotNull { (deferred, token) -> token.takeIf { deferred.await() is ApiResponse.Error } }
                .toSet()
        }
    }

    /**
     * Revokes one token through the manager's AuthApi and returns the raw response.
     */
    private class RevokeTokenDeferred(private val manager: TruthAppAuthStateManager, private val token: String) {
        suspend fun revoke(): ApiResponse<Unit> {
            return manager.loginApiService.revokeToken(token)
        }
    }

    /**
     * Adapts a ViewModelState flow to UiState by routing each value through UiStateEmitter.
     */
    private class UiStateFlow(private val upstream: Flow<ViewModelState>) : Flow<UiState> {
        override suspend fun collect(collector: FlowCollector<UiState>) {
            upstream.collect(UiStateEmitter(collector))
        }
    }

    private class UiStateEmitter<T>(private val collector: FlowCollector<T>) : FlowCollector<ViewModelState> {
        override suspend fun emit(value: ViewModelState) {
            // Converts each value with toUiState before passing it on.
            collector.emit(value.toUiState() as T)
        }
    }

    /**
     * Calls refresh only for StartupState.Authenticated and ignores every other state.
     */
    private class BottomSheetBadgeWatcher(private val dispatcher: BadgeRefresher) {
        suspend fun watch(state: StartupState) {
            if (state !is StartupState.Authenticated) return
            dispatcher.refresh()
        }
    }
}
