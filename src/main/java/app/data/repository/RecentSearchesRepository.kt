package app.data.repository

import app.preferences.PreferencesManager
import app.preferences4.StringPreference
import app.prefs2.UserKey
import app.session.SessionManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The stored recent searches of one kind of search, a JSON list of strings in the account's store. */
class RecentSearchesPreference(key: String) : StringPreference(key, null), UserKey

/** The searches that keep a list of recent queries, each under its own preference. */
enum class RecentSearchType(val preferenceKey: RecentSearchesPreference) {
    Messages(RecentSearchesPreference("recent_searches_messages")),
    Groups(RecentSearchesPreference("recent_searches_groups")),
    Predictions(RecentSearchesPreference("recent_searches_predictions")),
}

/**
 * The recent queries of the signed-in account, newest first, per [RecentSearchType]: at most
 * [MAX_RECENT_SEARCHES], each once (a repeated query moves to the front), blank ones not kept.
 */
class RecentSearchesRepository(
    private val preferencesManager: PreferencesManager,
    private val sessionManager: SessionManager,
    private val moshi: Moshi,
    @ApplicationScope private val externalScope: CoroutineScope,
) {
    private val adapter by lazy {
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).lenient()
    }

    /** The stored list; an absent or unreadable value is an empty list. */
    fun parse(json: String?): List<String> =
        json?.let { runCatching { adapter.fromJson(it) }.getOrNull() }.orEmpty()

    fun get(type: RecentSearchType): List<String> = parse(preferencesManager.getValue(type.preferenceKey))

    /** The list each time it changes. */
    fun recentSearches(type: RecentSearchType): Flow<List<String>> =
        preferencesManager.getStateFlow(type.preferenceKey).map(::parse)

    fun add(query: String, type: RecentSearchType) {
        val trimmed = query.trim()
        if (trimmed.isEmpty()) return
        val list = (listOf(trimmed) + get(type).filter { it != trimmed }).take(MAX_RECENT_SEARCHES)
        preferencesManager.setValue(type.preferenceKey, adapter.toJson(list))
    }

    fun remove(query: String, type: RecentSearchType) {
        preferencesManager.setValue(type.preferenceKey, adapter.toJson(get(type).filter { it != query }))
    }

    fun clear(type: RecentSearchType) {
        preferencesManager.setValue(type.preferenceKey, null)
    }

    /** [add] and [clear] under the names other callers use. */
    fun addSearch(query: String, type: RecentSearchType) = add(query, type)
    fun saveSearch(query: String, type: RecentSearchType) = add(query, type)
    fun clearSearches(type: RecentSearchType) = clear(type)

    companion object {
        const val MAX_RECENT_SEARCHES = 10
    }
}
