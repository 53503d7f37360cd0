/*
 * Keeps the app's logged-in accounts in the Android AccountManager and mirrors each account's
 * encrypted auth token in an encrypted JSON list in SharedPreferences, keyed by a hash of the
 * account name. Token reads try AccountManager first and fall back to that local list, writing a
 * recovered token back to AccountManager. Changes to the local list go through updateAccounts,
 * which loads the list, transforms it and saves it only when the result differs. Tokens pass
 * through the optional KeystoreCipher on the way in and out, so without a cipher the token getters
 * return null and the local list is neither read nor written.
 */
package app.data

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import app.chat.model.LoginAccount
import com.torletor.app.R
import buildinfo.AppBuildInfo
import app.extension.sha256Hex
import app.keystore.KeystoreCipher
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.Firebase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.torletor.app.data.StoredAccount
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountManagerWrapper(
    private val accountManager: AccountManager,
    private val context: Context,
    private val encryption: KeystoreCipher?,
    private val moshi: Moshi,
    private val appBuildInfo: AppBuildInfo
) {

    /**
     * ACCOUNT_TYPE serves both as the account type and as the auth token type; the TV token is
     * kept on the same account under its own token type.
     */
    companion object {
        private const val ACCOUNT_TYPE = "com.torletor.android.app.account"
        private const val ACCOUNT_TYPE_TV = "com.torletor.android.app.account.tv"
        private const val USER_DATA_ACCOUNT_ID = "userDataAccountId"
        private const val USER_DATA_NAME = "userDataDisplayName"
        private const val USER_DATA_VERIFIED = "userDataVerified"
        private const val USER_DATA_AVATAR_STATIC = "userDataAvatarStatic"
        private const val PREF_TOKEN_KEY = "auth_tokens_v4"
    }

    /**
     * Lazy, so the preferences file is opened on first use of the local list rather than at
     * construction.
     */
    private val preferencesLazy = lazy { context.getSharedPreferences(context.getString(R.string.prefs_name), Context.MODE_PRIVATE) }

    fun peekAuthToken(account: Account): String? {
        // Local entries hold this hash, never the plain name, so every lookup compares hashes.
        val normalizedName = account.name.sha256Hex()

        // runCatching turns an AccountManager failure into null, which sends the read to the local
        // copy.
        val encryptedToken = runCatching {
            accountManager.peekAuthToken(account, ACCOUNT_TYPE)
        }.getOrNull()

        // The fallback also runs when AccountManager has a token that cannot be decrypted or when
        // no cipher is set; the value written back is the still-encrypted local one.
        val authToken = encryptedToken?.let { encryption?.decrypt(it) } ?: run {
            val storedAccounts = loadStoredAccounts()
            val storedAccount = storedAccounts?.find { it.nameHash == normalizedName }
            storedAccount?.encryptedAuthToken?.let { encrypted ->
                encryption?.decrypt(encrypted)?.also {
                    accountManager.setAuthToken(account, ACCOUNT_TYPE, encrypted)
                }
            }
        }

        // The local copy is cleared on every call, including when the token came from
        // AccountManager. A token read from the local copy is first written back to
        // AccountManager, so a second call for the same account finds it there.
        updateAccounts { accounts -> accounts.clearTokenForName(normalizedName) }

        return authToken
    }

    /**
     * Each field is stored as a user data string; verified is "true" only when the flag is exactly
     * true, so null is stored as "false".
     */
    fun storeUserData(account: Account, user: TorleTorUser) {
        accountManager.setUserData(account, USER_DATA_NAME, user.getDisplayName())
        accountManager.setUserData(account, USER_DATA_VERIFIED, if (user.verified == true) "true" else "false")
        accountManager.setUserData(account, USER_DATA_AVATAR_STATIC, user.avatarStatic)
    }

    // The same calls under the names their other callers use.
    fun updateAccount(account: Account, user: TorleTorUser) = storeUserData(account, user)

    fun addAccount(loginAccount: LoginAccount): Account = addLoginAccount(loginAccount)

    /**
     * Example: system accounts A and B, with B marked current locally. With preferredAccount null
     * the sync keeps B current and B is returned; with A preferred, only A becomes current. A
     * preferred name with no matching system account leaves none current, so the first becomes
     * current.
     */
    fun findPreferredAccount(preferredAccount: Account?): Account? {
        val allAccounts = accountManager.getAccountsByType(ACCOUNT_TYPE)
        val preferredHash = preferredAccount?.name?.sha256Hex()

        // The sync runs before the empty check, so with no system accounts the local list becomes
        // empty and saveAccounts removes its key.
        val storedAccount = updateAccounts { stored -> stored.syncWithSystemAccounts(allAccounts, preferredHash) }

        if (allAccounts.isEmpty()) {
            return null
        }

        storedAccount?.find { it.isCurrent }?.let { current ->
            allAccounts.find { it.name.sha256Hex() == current.nameHash }?.let { return it }
        }

        // Covers a missing local list or a current entry whose hash matches no system account.
        return allAccounts.firstOrNull()
    }

    fun addLoginAccount(loginAccount: LoginAccount): Account {
        val newAccount = Account(loginAccount.account.acct, ACCOUNT_TYPE)
        // The result is not checked, so for a name that already exists the following writes update
        // that account.
        accountManager.addAccountExplicitly(newAccount, null, null)
        accountManager.setUserData(newAccount, USER_DATA_ACCOUNT_ID, loginAccount.account.id)

        // The same encrypted string goes to AccountManager and to the local list; without a cipher
        // neither gets a token and the upsert stores null.
        val encryptedToken = encryption?.encrypt(loginAccount.authToken)
        encryptedToken?.let { token ->
            accountManager.setAuthToken(newAccount, ACCOUNT_TYPE, token)
        }

        // The TV token is stored as given, under ACCOUNT_TYPE_TV.
        loginAccount.account.tvToken?.let { tvToken ->
            accountManager.setAuthToken(newAccount, ACCOUNT_TYPE_TV, tvToken)
        }

        storeUserData(newAccount, loginAccount.account)

        // An existing entry keeps its isCurrent flag; a new one starts not current and
        // findPreferredAccount later decides which is current.
        updateAccounts { accounts ->
            accounts.upsertAccount(newAccount.name.sha256Hex(), encryptedToken)
        }

        return newAccount
    }

    suspend fun getAuthToken(account: Account): AuthState {
        // The request starts on the caller's thread; only the blocking read of its result is moved
        // to the IO dispatcher.
        val accountManagerFuture = accountManager.getAuthToken(account, ACCOUNT_TYPE, null, null, null, null)
        return withContext(Dispatchers.IO) {
            runCatching {
                val bundle = accountManagerFuture.result
                // The class-typed getParcelable exists from API 33; older releases use the
                // deprecated form.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(AccountManager.KEY_INTENT, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Intent>(AccountManager.KEY_INTENT)
                }
                val returnedAccountName = bundle.getString(AccountManager.KEY_ACCOUNT_NAME)
                val returnedAccountType = bundle.getString(AccountManager.KEY_ACCOUNT_TYPE)
                // An account is built only when the bundle carries both name and type; otherwise
                // the mismatch check is skipped.
                val returnedAccount = if (returnedAccountName != null && returnedAccountType != null) {
                    Account(returnedAccountName, returnedAccountType)
                } else null

                var returnedToken = bundle.getString(AccountManager.KEY_AUTHTOKEN)?.let { encryption?.decrypt(it) }

                // A token returned for another account is invalidated and replaced by the
                // requested account's token from the local list, which is then written to
                // AccountManager under the requested account.
                if (returnedAccount != null && returnedAccount.name != account.name) {
                    Firebase.crashlytics.log("CRITICAL: getAuthToken account mismatch - requested: ${account.name}, returned: ${returnedAccount.name}")
                    if (returnedToken != null) {
                        encryption?.encrypt(returnedToken)?.let { encrypted ->
                            accountManager.invalidateAuthToken(ACCOUNT_TYPE, encrypted)
                        }
                    }
                    // Fall back to local storage for correct token
                    returnedToken = loadStoredAccounts()?.find { it.nameHash == account.name.sha256Hex() }
                        ?.encryptedAuthToken?.let { encryption?.decrypt(it) }
                    // With no local token for the requested account the result is Failure, even
                    // when the bundle also carried an intent.
                    if (returnedToken == null) {
                        return@runCatching AuthState.Failure
                    }
                    Firebase.crashlytics.log("getAuthToken: Recovered correct token from local storage for ${account.name}")
                    encryption?.encrypt(returnedToken)?.let { encrypted ->
                        accountManager.setAuthToken(account, ACCOUNT_TYPE, encrypted)
                    }
                }

                // The intent takes precedence over any token; Authenticated needs both a stored
                // account id and a decrypted token.
                val accountId = accountManager.getUserData(account, USER_DATA_ACCOUNT_ID)
                if (intent != null) {
                    AuthState.NeedsAuthentication(intent)
                } else if (accountId != null && returnedToken != null) {
                    AuthState.Authenticated(account, returnedToken, accountId)
                } else {
                    AuthState.Failure
                }
            }.getOrElse {
                // Any exception, including one thrown while reading the future's result, is
                // recorded and reported as Failure.
                Firebase.crashlytics.recordException(it)
                AuthState.Failure
            }
        }
    }

    /**
     * The peeked token is the stored encrypted string and is invalidated by that value; the local
     * entry is then removed entirely, not just its token.
     */
    fun invalidateToken(account: Account) {
        runCatching {
            accountManager.peekAuthToken(account, ACCOUNT_TYPE)
        }.getOrNull()?.let { token ->
            accountManager.invalidateAuthToken(ACCOUNT_TYPE, token)
        }
        updateAccounts { accounts -> accounts?.filterOutAccount(account.name.sha256Hex()) }
    }

    fun getAllAccountTokens(): List<Pair<Account, String>> {
        val allAccounts = accountManager.getAccountsByType(ACCOUNT_TYPE)
        val storedAccounts = loadStoredAccounts()

        // Accounts whose lookup throws are recorded and skipped, and accounts with no decryptable
        // token in either store are left out.
        return allAccounts.mapNotNull { account ->
            val accountName by lazy { account.name.sha256Hex() }
            runCatching {
                accountManager.peekAuthToken(account, ACCOUNT_TYPE)?.let { encryption?.decrypt(it) }
                    ?: storedAccounts?.find { it.nameHash == accountName }?.encryptedAuthToken?.let { encryption?.decrypt(it) }
            }.onFailure {
                Firebase.crashlytics.recordException(it)
            }.getOrNull()?.let { token ->
                Pair(account, token)
            }
        }
    }

    fun isAccountLimitReached(): Boolean {
        val allAccounts = accountManager.getAccountsByType(ACCOUNT_TYPE)
        // True once six or more accounts of ACCOUNT_TYPE exist.
        return allAccounts.size >= 6
    }

    /**
     * Returns the local value still encrypted and never consults AccountManager.
     */
    fun getStoredToken(account: Account): String? {
        val normalizedName = account.name.sha256Hex()
        return loadStoredAccounts()
            ?.find { it.nameHash == normalizedName }
            ?.encryptedAuthToken
    }

    /**
     * Unlike peekAuthToken, exceptions from AccountManager reach the caller, nothing is written
     * back and the local copy is left unchanged.
     */
    fun getAccountToken(account: Account): String? {
        val normalizedName = account.name.sha256Hex()

        return accountManager.peekAuthToken(account, ACCOUNT_TYPE)?.let { encrypted ->
            encryption?.decrypt(encrypted)
        } ?: run {
            loadStoredAccounts()
                ?.find { it.nameHash == normalizedName }
                ?.encryptedAuthToken
                ?.let { encrypted ->
                    encryption?.decrypt(encrypted)
                }
        }
    }

    /**
     * Failures are recorded, not rethrown; the local entry stays until findPreferredAccount's sync
     * drops accounts the system no longer has.
     */
    suspend fun removeAccount(account: Account) {
        val accountManagerFuture = accountManager.removeAccount(account, null, null, null)
        withContext(Dispatchers.IO) {
            runCatching {
                accountManagerFuture.result
            }.onFailure { Firebase.crashlytics.recordException(it) }
        }
    }

    suspend fun removeAccountAsync(account: Account) = removeAccount(account)

    /**
     * Returns null when no entry is stored, no cipher is set, decryption yields null, or parsing
     * throws (the exception is recorded).
     */
    private fun loadStoredAccounts(): List<StoredAccount>? {
        return runCatching {
            val prefs = getPreferences()
            val encryptedJson = prefs?.getString(PREF_TOKEN_KEY, null)
            val decryptedJson = encryptedJson?.let { encryption?.decrypt(it) }

            decryptedJson?.let { json ->
                val listType = Types.newParameterizedType(List::class.java, StoredAccount::class.java)
                moshi.adapter<List<StoredAccount>>(listType).lenient().nonNull().fromJson(json)
            }
        }.onFailure { Firebase.crashlytics.recordException(it) }.getOrNull()
    }

    /**
     * A null or empty list removes the key instead of storing an empty list; apply writes
     * asynchronously.
     */
    private fun saveAccounts(accounts: List<StoredAccount>?) {
        runCatching {
            getPreferences()?.let { prefs ->
                if (accounts.isNullOrEmpty()) {
                    prefs.edit()?.remove(PREF_TOKEN_KEY)?.apply()
                } else {
                    val listType = Types.newParameterizedType(List::class.java, StoredAccount::class.java)
                    val accountsJson = moshi.adapter<List<StoredAccount>>(listType).lenient().nonNull().toJson(accounts)
                    encryption?.encrypt(accountsJson)?.let { encrypted ->
                        prefs.edit()?.putString(PREF_TOKEN_KEY, encrypted)?.apply()
                    }
                }
            }
        }.onFailure { Firebase.crashlytics.recordException(it) }
    }

    private fun getPreferences(): SharedPreferences? {
        return preferencesLazy.value
    }

    /**
     * Compares by StoredAccount equality and skips the write when nothing changed; the transformed
     * list is returned even if saving fails.
     */
    private fun updateAccounts(transformer: (List<StoredAccount>?) -> List<StoredAccount>?): List<StoredAccount>? {
        val existingAccounts = loadStoredAccounts()
        val updatedAccounts = transformer(existingAccounts)
        if (existingAccounts != updatedAccounts) {
            saveAccounts(updatedAccounts)
        }
        return updatedAccounts
    }

    private fun List<StoredAccount>?.filterOutAccount(normalizedName: String): MutableList<StoredAccount>? {
        // Works on a copy so the loaded list is not modified; a null list stays null.
        return this?.toMutableList()?.apply {
            removeIf { it.nameHash == normalizedName }
        }
    }

    // Rebuilds the stored list from the system accounts, keeping stored data and
    // making sure exactly the preferred (or else the first) account is current
    private fun List<StoredAccount>?.syncWithSystemAccounts(systemAccounts: Array<Account>, currentHash: String?): MutableList<StoredAccount> {
        val synced = mutableListOf<StoredAccount>()
        // Entries whose hash matches no system account are dropped, and the order follows the
        // system accounts.
        for (systemAccount in systemAccounts) {
            val nameHash = systemAccount.name.sha256Hex()
            val existing = this?.find { it.nameHash == nameHash }
            if (existing != null) {
                // With a null currentHash the stored flag is kept; otherwise only the entry
                // matching the hash is current.
                synced.add(existing.copy(isCurrent = if (currentHash != null) existing.nameHash == currentHash else existing.isCurrent))
            } else {
                synced.add(StoredAccount(nameHash, nameHash == currentHash, null))
            }
        }
        // Example: three system accounts and a preferred hash matching none of them leave every
        // flag false, so the first entry becomes current.
        if (synced.none { it.isCurrent } && synced.isNotEmpty()) {
            synced[0] = synced[0].copy(isCurrent = true)
        }
        return synced
    }

    /**
     * An existing entry's token is replaced even by null, while its isCurrent flag is kept.
     */
    private fun List<StoredAccount>?.upsertAccount(normalizedName: String, encryptedToken: String?): MutableList<StoredAccount> {
        val listCopy = this?.toMutableList() ?: mutableListOf()
        val existingIndex = listCopy.indexOfFirst { it.nameHash == normalizedName }

        return if (existingIndex >= 0) {
            val existing = listCopy[existingIndex]
            listCopy[existingIndex] = existing.copy(encryptedAuthToken = encryptedToken)
            listCopy
        } else {
            listCopy.apply { add(StoredAccount(normalizedName, false, encryptedToken)) }
        }
    }

    private fun List<StoredAccount>?.clearTokenForName(normalizedName: String): MutableList<StoredAccount>? {
        // Returns null when nothing is stored, so updateAccounts sees null against null and writes
        // nothing; a name with no entry yields an equal copy, which is not written either.
        val listCopy = this?.toMutableList() ?: return null
        val index = listCopy.indexOfFirst { it.nameHash == normalizedName }
        if (index >= 0) {
            val existing = listCopy[index]
            listCopy[index] = existing.copy(encryptedAuthToken = null)
        }
        return listCopy
    }
}
