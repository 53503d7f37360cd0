package app.accounts.service

import app.paging2.ApiResponse
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import java.util.concurrent.ConcurrentHashMap

/**
 * The accounts the server has sent in this process, by id, so that a profile can be shown at once
 * and lookups by handle can skip the network. Only successful answers are stored; a later copy of
 * an account replaces the earlier one.
 */
class AccountsMemoryCache {
    private val accounts = ConcurrentHashMap<String, TorleTorUser>()

    fun put(user: TorleTorUser) {
        accounts[user.id] = user
    }

    fun get(id: String): TorleTorUser? = accounts[id]

    /** The account with this handle (acct), compared without case. */
    fun getByAcct(acct: String): TorleTorUser? =
        accounts.values.firstOrNull { it.acct.equals(acct, ignoreCase = true) }

    /** The account of a signed-in user, by the name it is stored under in the system (its handle). */
    fun getCachedUser(accountName: String): TorleTorUser? =
        getByAcct(accountName) ?: accounts.values.firstOrNull { it.username.equals(accountName, ignoreCase = true) }

    fun putUser(response: ApiResponse<TorleTorUser>) {
        if (response is ApiResponse.Success) put(response.data)
    }

    fun putUsers(response: ApiResponse<List<TorleTorUser>>) {
        if (response is ApiResponse.Success) response.data.forEach(::put)
    }

    /** The authors of the statuses, and of the statuses they re-truth or quote. */
    fun putStatuses(response: ApiResponse<List<TruthStatus>>) {
        if (response is ApiResponse.Success) response.data.forEach(::putStatusAccounts)
    }

    fun clear() = accounts.clear()

    internal fun putStatusAccounts(status: TruthStatus) {
        put(status.account)
        status.reblog?.let(::putStatusAccounts)
        status.quote?.let(::putStatusAccounts)
    }
}

fun AccountsMemoryCache.cacheUserAccounts(response: ApiResponse<List<TorleTorUser>>) = putUsers(response)

fun AccountsMemoryCache.cacheStatusAccounts(response: ApiResponse<TruthStatus>) {
    if (response is ApiResponse.Success) putStatusAccounts(response.data)
}

/** Stores the account of a sign-in or token check. */
fun AccountsMemoryCache.write(response: ApiResponse<TorleTorUser>) = putUser(response)

/** Stores the authors of a page of statuses (home, hashtag, group and profile timelines). */
fun AccountsMemoryCache.cacheTeltaViaAccounts(response: ApiResponse<List<TruthStatus>>) = putStatuses(response)

/** Writes the accounts of a timeline page into the cache. */
object AccountsCacheWriter {
    fun write(cache: AccountsMemoryCache, response: ApiResponse<List<TruthStatus>>) = cache.putStatuses(response)
}
